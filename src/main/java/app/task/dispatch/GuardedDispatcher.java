/*
 * Completion listener that forwards only failures. Successful or canceled tasks are dropped, and a
 * failed one is queued on the executor as an ErrorReportTask only while guardedListener is set.
 */
package app.task.dispatch;

import b.b.b.a.e.a.xh1;

import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

public final class GuardedDispatcher<TResult> implements OnCompleteListener<TResult> {
  public final Object lock = new Object();
  public final Executor executor;

  @GuardedBy("lock")
  public xh1 guardedListener;

  public GuardedDispatcher(
      Executor executor, xh1 listener) {
    this.executor = executor;
    guardedListener = listener;
  }

  @Override
  public final void onComplete(Task<TResult> task) {
    // The cast assumes the task is a TaskImpl, since the canceled flag lives there.
    if (task.isSuccessful() || ((TaskImpl) task).canceled) {
      return;
    }

    synchronized (lock) {
      if (guardedListener == null) {
        return;
      }
    }

    executor.execute(new ErrorReportTask(this,task));
  }


}
