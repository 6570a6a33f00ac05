/*
 * Adapts an Android Handler to the Executor interface, so each submitted task is posted to that
 * handler's message queue and runs on its thread. Both kind branches do the same thing: a null
 * task throws NullPointerException.
 */
package app.executor;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class HandlerExecutor implements Executor {
    public final int kind;

    public HandlerExecutor(Handler handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                if (runnable == null) {
                    throw new NullPointerException();
                }

                // Handler.post returns false when the handler's looper is quitting; that refusal
                // is raised as RejectedExecutionException rather than dropping the task silently.
                if (handler.post(runnable)) {
                    return;
                }
                throw new RejectedExecutionException(this.handler + " is shutting down");
            default:
                if (runnable == null) {
                    throw new NullPointerException();
                }
                if (handler.post(runnable)) {
                    return;
                }
                throw new RejectedExecutionException(this.handler + " is shutting down");
        }
    }

    public final Handler handler;
}
