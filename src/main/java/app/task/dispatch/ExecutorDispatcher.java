/*
 * Completion listener that holds an executor, a kh1 and the next TaskImpl. onComplete does no work
 * on the calling thread; it submits a CompletionTask, built from itself and the finished task, to
 * the executor.
 */
package app.task.dispatch;

import b.b.b.a.e.a.kh1;

import java.util.concurrent.Executor;

public final class ExecutorDispatcher<TResult, TContinuationResult>
    implements OnCompleteListener<TResult> {
  public final Executor executor;
  public final kh1<TResult, TContinuationResult> listener;
  public final TaskImpl<TContinuationResult> next;

  public ExecutorDispatcher(Executor executor,
               kh1<TResult, TContinuationResult> listener, TaskImpl<TContinuationResult> task) {
    this.executor = executor;
    this.listener = listener;
    next = task;
  }

  @Override
  public final void onComplete(Task<TResult> task) {
    executor.execute(new CompletionTask(this,task));
  }
}
