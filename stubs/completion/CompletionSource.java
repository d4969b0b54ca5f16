// Stand-in for the task library's completion source: owns the task a request completes or fails.
package completion;

import tasks.ResultTask;

public final class CompletionSource<T> {
    public final ResultTask<T> task = new ResultTask<>();

    /** The number is ignored; callers pass one. */
    public CompletionSource(int kind) {
    }
}
