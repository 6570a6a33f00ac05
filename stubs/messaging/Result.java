// Stand-in for Flutter's MethodChannel.Result: the reply is [value] on
// success, [code, message, details] on error and null when the method is not implemented.
package messaging;

import callbacks.Reply;

import java.util.Arrays;
import java.util.Collections;

public class Result {
    private final Reply reply;

    public Result(Reply reply) {
        this.reply = reply;
    }

    public void notImplemented() {
        reply.send(null);
    }

    public void error(String code, String message, Object details) {
        reply.send(Arrays.asList(code, message, details));
    }

    public void success(Object value) {
        reply.send(Collections.singletonList(value));
    }
}
