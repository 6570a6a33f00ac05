// Stand-in for Flutter's message handler: answers a message through its reply.
package messaging;

import callbacks.Reply;

public interface ChannelHandler {
    void handle(Object message, Reply reply);
}
