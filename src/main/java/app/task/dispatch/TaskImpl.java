/*
 * Holds one task's outcome and the listeners waiting for it. setResult, setException and cancel
 * all go through complete, which sets the state under lock and then calls each queued listener
 * with this task. A listener added after completion is not queued; it is called straight away on
 * the adding thread.
 */
package app.task.dispatch;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.concurrent.GuardedBy;

/**
 * A task completed once, by setResult, setException or cancel; later calls are ignored and return
 * false. Listeners run on the completing thread, or at once when added after completion.
 */
public final class TaskImpl<TResult> extends Task<TResult> {
  public final Object lock = new Object();

  @GuardedBy("lock")
  public boolean complete;
  @GuardedBy("lock")
  public boolean canceled;
  @GuardedBy("lock")
  public TResult result;
  @GuardedBy("lock")
  public Exception exception;
  @GuardedBy("lock")
  public final List<OnCompleteListener<TResult>> listeners = new ArrayList<>();

  public void addOnCompleteListener(OnCompleteListener<TResult> listener) {
    synchronized (lock) {
      if (!complete) {
        listeners.add(listener);
        return;
      }
    }
    // Called outside the lock, so a listener may call this task's getters without blocking.
    listener.onComplete(this);
  }

  public boolean setResult(TResult value) {
    return complete(value, null, false);
  }

  public boolean setException(Exception e) {
    return complete(null, e, false);
  }

  public boolean cancel() {
    return complete(null, null, true);
  }

  /**
   * Only the first caller sees complete false and stores its outcome. Every later call returns
   * false and leaves result, exception and canceled as they were.
   */
  private boolean complete(TResult value, Exception e, boolean cancel) {
    synchronized (lock) {
      if (complete) {
        return false;
      }
      complete = true;
      result = value;
      exception = e;
      canceled = cancel;
    }
    // The lock is released before the listeners run, so a listener that reads this task does not
    // wait on it.
    for (OnCompleteListener<TResult> listener : listeners) {
      listener.onComplete(this);
    }
    return true;
  }

  @Override
  public boolean isSuccessful() {
    synchronized (lock) {
      // A task finished with setResult(null) still counts as successful, with a null result.
      return complete && !canceled && exception == null;
    }
  }

  @Override
  public boolean isCanceled() {
    synchronized (lock) {
      return canceled;
    }
  }

  @Override
  public TResult getResult() {
    synchronized (lock) {
      return result;
    }
  }

  @Override
  public Exception getException() {
    synchronized (lock) {
      return exception;
    }
  }
}
