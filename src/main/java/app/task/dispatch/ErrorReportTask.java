/*
 * Runs on a GuardedDispatcher's executor for a failed task. Under the dispatcher's lock it
 * rechecks guardedListener, reads the task's exception under the task's own lock, and passes it
 * with 2025 and -1 to listener.a.c.b.
 */
package app.task.dispatch;

import b.b.b.a.e.a.wh1;
import b.b.b.a.e.a.xh1;

public final class ErrorReportTask implements Runnable {
    public final GuardedDispatcher owner;
    public final Task task;
    @Override
    public final void run() {
        // Locks are taken dispatcher first, then task; any code holding both must use the same
        // order.
        synchronized (owner.lock) {
            if (owner.guardedListener != null) {
                xh1 listener = owner.guardedListener;
                TaskImpl ref = (TaskImpl) task;
                Exception exception;
                synchronized (ref.lock){
                    exception = ref.exception;
                }
                wh1 client = listener.a;
                // keep the thread's interrupt flag when the task was interrupted
                if (exception instanceof InterruptedException) {
                    Thread.currentThread().interrupt();
                }
                client.c.b(2025, -1L, exception);
            }
        }
    }

    public ErrorReportTask(GuardedDispatcher own, Task tsk){
        owner = own;
        task = tsk;
    }

}
