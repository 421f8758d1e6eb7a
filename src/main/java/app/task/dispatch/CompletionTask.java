package app.task.dispatch;

/**
 * Runs on ExecutorDispatcher's executor: a cancelled task cancels the next one; otherwise the
 * continuation's answer completes it, and an exception from the continuation fails it.
 */
public final class CompletionTask<TResult, TContinuationResult> implements Runnable {
  public final ExecutorDispatcher<TResult, TContinuationResult> owner;
  public final Task<TResult> task;

  public CompletionTask(ExecutorDispatcher<TResult, TContinuationResult> owner, Task<TResult> task) {
    this.owner = owner;
    this.task = task;
  }

  @Override
  public final void run() {
    // Cancellation is checked first, so the continuation never runs for a cancelled task and next
    // is cancelled instead.
    if (task.isCanceled()) {
      owner.next.cancel();
      return;
    }
    TContinuationResult value;
    try {
      value = owner.listener.a(task);
    } catch (Exception e) {
      owner.next.setException(e);
      return;
    }
    // Reached only when the continuation returned normally, so a failure never leaves next with a
    // result.
    owner.next.setResult(value);
  }
}
