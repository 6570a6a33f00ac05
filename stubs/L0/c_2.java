// Stand-in for Flutter's BasicMessageChannel under its renamed name.
package L0;

import callbacks.Reply;

import java.nio.ByteBuffer;

import messaging.ChannelHandler;

import x1.f_2;
import x1.n_2;

public final class c_2 {
    private final f_2 messenger;
    private final String name;
    private final n_2 codec;

    public c_2(f_2 messenger, String name, n_2 codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    /** Registers the handler on the channel, or removes it with null. */
    public void h(ChannelHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> handler.handle(
                codec.decodeMessage((ByteBuffer) message), value -> reply.send(codec.encodeMessage(value))));
    }

    /** The Dart side's send. */
    public void send(Object message, Reply callback) {
        messenger.send(name, codec.encodeMessage(message),
                reply -> callback.send(codec.decodeMessage((ByteBuffer) reply)));
    }
}
