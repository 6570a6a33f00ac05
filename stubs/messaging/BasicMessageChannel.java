// Stand-in for Flutter's BasicMessageChannel.
package messaging;

import callbacks.Reply;

import java.nio.ByteBuffer;

public final class BasicMessageChannel {
    private final BinaryMessenger messenger;
    private final String name;
    private final MessageCodec codec;

    public BasicMessageChannel(BinaryMessenger messenger, String name, MessageCodec codec, Object taskQueue) {
        // The task queue is ignored here; in Flutter, a handler set with a task queue runs on that
        // queue.
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    /** Registers the handler on the channel, or removes it with null. */
    public void setMessageHandler(ChannelHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> handler.handle(
                codec.decodeMessage((ByteBuffer) message), value -> reply.send(codec.encodeMessage(value))));
    }

    /** The Dart side's send. */
    public void send(Object message, Reply callback) {
        messenger.send(name, codec.encodeMessage(message),
                reply -> callback.send(codec.decodeMessage((ByteBuffer) reply)));
    }
}
