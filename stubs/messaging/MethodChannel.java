// Stand-in for Flutter's MethodChannel: a message [method, argument] in, the Result reply out.
package messaging;

import java.util.List;

public final class MethodChannel {
    public interface Handler {
        void onMethodCall(MethodCall call, Result result) throws Exception;
    }

    private final BasicMessageChannel channel;

    public MethodChannel(BinaryMessenger messenger, String name) {
        channel = new BasicMessageChannel(messenger, name, new StandardCodec(), null);
    }

    public void setMethodCallHandler(Handler handler) {
        channel.setMessageHandler((message, reply) -> {
            List call = (List) message;
            Result result = new Result(reply);
            try {
                handler.onMethodCall(new MethodCall((String) call.get(0), call.get(1)), result);
            } catch (Exception error) {
                // Details are null here, whereas Flutter's MethodChannel puts the stack trace in
                // this error reply.
                result.error("error", error.getMessage(), null);
            }
        });
    }
}
