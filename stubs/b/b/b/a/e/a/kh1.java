/* Stand-in for the ad SDK's task continuation (the SDK is not shipped here). */
package b.b.b.a.e.a;

import app.task.dispatch.Task;

public interface kh1<TResult, TContinuationResult> {
    /** Takes the completed task and returns the next task's result; it may throw. */
    TContinuationResult a(Task<TResult> task) throws Exception;
}
