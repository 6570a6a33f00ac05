// Stand-in for Flutter's MethodChannel.Result under its renamed name: the reply is [value] on
// success, [code, message, details] on error and null when the method is not implemented.
package x1;

import callbacks.Reply;

import java.util.Arrays;
import java.util.Collections;

public class q_2 {
    private final Reply reply;

    public q_2(Reply reply) {
        this.reply = reply;
    }

    public void a() {
        reply.send(null);
    }

    public void b(String code, String message, Object details) {
        reply.send(Arrays.asList(code, message, details));
    }

    public void c(Object value) {
        reply.send(Collections.singletonList(value));
    }
}
