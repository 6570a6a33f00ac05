/*
 * Checks HandlerExecutor and ThreadPoolExceptionHandler on Robolectric. For both executor kinds, a
 * task posted to the main looper runs once the looper idles, a null task throws
 * NullPointerException, and a looper that has quit rejects work. An uncaught worker exception
 * reaches the default handler if one is set, and otherwise becomes one error line in Logger.
 */
package app.executor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.torlanex.trusttunnel.Logger;
import com.torlanex.trusttunnel.utils.concurrent.thread.ThreadPoolExceptionHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** HandlerExecutor on Robolectric loopers, and the handler for uncaught worker exceptions. */
@RunWith(RobolectricTestRunner.class)
public class WorkerJobsTest {

    @Test
    public void handlerExecutorPostsToItsLooper() {
        HandlerThread quitting = new HandlerThread("quitting");
        quitting.start();
        Looper quitLooper = quitting.getLooper();
        // Quit before any executor uses it, so posting to it fails and execute rejects.
        quitLooper.quit();
        for (int kind = 0; kind < 2; kind++) {
            HandlerExecutor executor = new HandlerExecutor(new Handler(Looper.getMainLooper()), kind);
            boolean[] ran = {false};
            executor.execute(() -> ran[0] = true);
            // Robolectric's main looper runs queued tasks only when idled.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(ran[0]);
            assertThrows(NullPointerException.class, () -> executor.execute(null));
            HandlerExecutor rejecting = new HandlerExecutor(new Handler(quitLooper), kind);
            assertThrows(RejectedExecutionException.class, () -> rejecting.execute(() -> { }));
        }
    }

    @Test
    public void uncaughtWorkerExceptionGoesToTheDefaultHandlerOrTheLog() throws Exception {
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        RuntimeException failure = new RuntimeException("boom");
        try {
            List<Throwable> caught = new ArrayList<>();
            Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> caught.add(throwable));
            runFailingWorker(failure);
            assertEquals(List.of(failure), caught);

            // With no default handler the exception has to be logged instead; clearing first
            // leaves that single line to compare.
            Thread.setDefaultUncaughtExceptionHandler(null);
            Logger.Companion.clearLogs();
            runFailingWorker(failure);
            // Error level, the handler's tag, the thread name, then the exception's toString after
            // a newline.
            assertEquals(List.of("E/ThreadPoolExceptionHandler: Uncaught exception in thread worker\n" + failure),
                    Logger.Companion.exportLogs());
        } finally {
            // Restored so other tests keep the runner's handler.
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }

    private static void runFailingWorker(RuntimeException failure) throws InterruptedException {
        Thread worker = new Thread(() -> {
            throw failure;
        }, "worker");
        worker.setUncaughtExceptionHandler(new ThreadPoolExceptionHandler());
        worker.start();
        // join returns after the dying thread's handler has run, so the checks see its effect.
        worker.join();
    }
}
