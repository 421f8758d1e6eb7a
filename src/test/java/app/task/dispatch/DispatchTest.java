/*
 * Tests task completion and two dispatchers using an executor that only queues runnables. This
 * lets each test choose when dispatched work runs and check state before and after. continued
 * chains a String task onto an Integer task through ExecutorDispatcher. The GuardedDispatcher
 * tests read what xh1 records on client.c.
 */
package app.task.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import b.b.b.a.e.a.kh1;
import b.b.b.a.e.a.wh1;
import b.b.b.a.e.a.xh1;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class DispatchTest {
    /** Holds what is handed to it until the test runs it. */
    private final List<Runnable> queued = new ArrayList<>();
    /**
     * Nothing runs on submit; work waits in queued until runQueued is called.
     */
    private final Executor executor = queued::add;
    private final wh1 client = new wh1();

    /**
     * Runs queued work in submission order, then empties the list so a later call runs nothing
     * twice.
     */
    private void runQueued() {
        for (Runnable runnable : queued) {
            runnable.run();
        }
        queued.clear();
    }

    private TaskImpl<String> continued(TaskImpl<Integer> first) {
        TaskImpl<String> next = new TaskImpl<>();
        // A failed task rethrows its own exception, which should then reach next. For a cancelled
        // task, the test expects next to be cancelled instead.
        kh1<Integer, String> continuation = task -> {
            if (!task.isSuccessful()) {
                throw task.getException();
            }
            return "got " + task.getResult();
        };
        first.addOnCompleteListener(new ExecutorDispatcher<>(executor, continuation, next));
        return next;
    }

    @Test
    public void continuationRunsOnExecutorAndCompletesNextTask() {
        TaskImpl<Integer> first = new TaskImpl<>();
        TaskImpl<String> next = continued(first);
        first.setResult(41);
        // Still incomplete after setResult, because the listener only queued work on the executor.
        assertFalse(next.complete);
        runQueued();
        assertTrue(next.isSuccessful());
        // 41 reaches the continuation and comes out as "got " + 41.
        assertEquals("got 41", next.getResult());
    }

    @Test
    public void failureAndCancellationReachNextTask() {
        TaskImpl<Integer> failed = new TaskImpl<>();
        TaskImpl<String> afterFailure = continued(failed);
        Exception boom = new IllegalStateException("boom");
        failed.setException(boom);
        TaskImpl<Integer> canceled = new TaskImpl<>();
        TaskImpl<String> afterCancel = continued(canceled);
        canceled.cancel();
        runQueued();
        // The same exception object, not a wrapper, reaches the next task.
        assertSame(boom, afterFailure.getException());
        assertTrue(afterCancel.isCanceled());
    }

    @Test
    public void taskCompletesOnceAndLateListenersRunAtOnce() {
        TaskImpl<Integer> first = new TaskImpl<>();
        first.setResult(1);
        // The first completion wins: the later setException and cancel return false, and the
        // result 1 stays.
        assertFalse(first.setException(new Exception()));
        assertFalse(first.cancel());
        // The listener is added after completion, so the dispatcher is called at once and queues
        // the continuation.
        TaskImpl<String> next = continued(first);
        runQueued();
        assertEquals("got 1", next.getResult());
    }

    @Test
    public void failureIsReportedOnExecutor() {
        TaskImpl<String> task = new TaskImpl<>();
        task.addOnCompleteListener(new GuardedDispatcher<>(executor, new xh1(client)));
        Exception boom = new Exception("boom");
        task.setException(boom);
        // Nothing is recorded until the queued work runs.
        assertNull(client.c.exception);
        runQueued();
        assertEquals(2025, client.c.code);
        assertEquals(-1L, client.c.value);
        assertSame(boom, client.c.exception);
    }

    @Test
    public void successCancellationAndClearedListenerAreNotReported() {
        GuardedDispatcher<String> dispatcher = new GuardedDispatcher<>(executor, new xh1(client));
        TaskImpl<String> succeeded = new TaskImpl<>();
        succeeded.addOnCompleteListener(dispatcher);
        succeeded.setResult("fine");
        TaskImpl<String> canceled = new TaskImpl<>();
        canceled.addOnCompleteListener(dispatcher);
        canceled.cancel();
        // Success and cancellation queue no work at all.
        assertTrue(queued.isEmpty());

        TaskImpl<String> failed = new TaskImpl<>();
        failed.addOnCompleteListener(dispatcher);
        failed.setException(new Exception());
        // Cleared after the failure was queued but before it ran. Nothing is recorded, and the
        // later failure queues nothing.
        dispatcher.guardedListener = null;
        runQueued();
        TaskImpl<String> failedLater = new TaskImpl<>();
        failedLater.addOnCompleteListener(dispatcher);
        failedLater.setException(new Exception());
        assertTrue(queued.isEmpty());
        assertNull(client.c.exception);
    }

    @Test
    public void interruptedFailureKeepsInterruptFlag() {
        TaskImpl<String> task = new TaskImpl<>();
        task.addOnCompleteListener(new GuardedDispatcher<>(executor, new xh1(client)));
        task.setException(new InterruptedException());
        runQueued();
        // Thread.interrupted also clears the flag, so it does not carry over into later tests on
        // this thread.
        assertTrue(Thread.interrupted());
    }
}
