package app.task.dispatch;

/**
 * The outcome of some work that completes later: a result, a failure or a cancellation.
 */
public abstract class Task<TResult> {
  /** True once completed with a result. */
  public abstract boolean isSuccessful();

  /**
   * True once cancelled. A cancelled task is neither successful nor failed, and its result and
   * failure are null.
   */
  public abstract boolean isCanceled();

  /** The result, or null when the task has not succeeded. */
  public abstract TResult getResult();

  /** The failure, or null when the task has not failed. */
  public abstract Exception getException();
}
