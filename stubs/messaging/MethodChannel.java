// Stand-in for Flutter's MethodChannel: a message [method, argument] in, the q_2 reply out.
package messaging;

import java.util.List;

import L0.c_2;

import x1.f_2;
import x1.o_2;
import x1.q_2;

public final class MethodChannel {
    public interface Handler {
        void onMethodCall(o_2 call, q_2 result) throws Exception;
    }

    private final c_2 channel;

    public MethodChannel(f_2 messenger, String name) {
        channel = new c_2(messenger, name, new StandardCodec(), null);
    }

    public void setMethodCallHandler(Handler handler) {
        channel.h((message, reply) -> {
            List call = (List) message;
            q_2 result = new q_2(reply);
            try {
                handler.onMethodCall(new o_2((String) call.get(0), call.get(1)), result);
            } catch (Exception error) {
                result.b("error", error.getMessage(), null);
            }
        });
    }
}
