// Stand-in for Flutter's BinaryReply / BasicMessageChannel.Reply: takes one answer.
package callbacks;

public interface Reply {
    void send(Object value);
}
