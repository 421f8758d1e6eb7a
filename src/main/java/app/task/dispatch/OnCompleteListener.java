package app.task.dispatch;

/**
 * Called once a task has completed, whether with a result, a failure or as cancelled.
 */
public interface OnCompleteListener<TResult> {
  /**
   * With TaskImpl, runs on the completing thread, or at once when added after completion.
   */
  void onComplete(Task<TResult> task);
}
