// Stand-in for the Flutter engine's BinaryMessenger: keeps a handler per
// channel and delivers each message at once on the caller's thread.
package messaging;

import callbacks.Reply;

import java.nio.ByteBuffer;
import java.util.HashMap;

public class BinaryMessenger {
    private final HashMap<String, ChannelHandler> handlers = new HashMap<>();

    /** A background task queue; messages for it are delivered at once too. */
    public Object makeBackgroundTaskQueue(TaskQueueOptions options) {
        return new Object();
    }

    public void setMessageHandler(String channel, ChannelHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** The Dart side's send: a channel with no handler answers null. */
    public void send(String channel, ByteBuffer message, Reply callback) {
        ChannelHandler handler = handlers.get(channel);
        if (handler == null) {
            callback.send(null);
        } else {
            handler.handle(message, callback);
        }
    }
}
