// Stand-in for the task library's task (in-app review flow): completes or fails once, then hands
// itself to each queued listener on that listener's executor.
package tasks;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class ResultTask<T> {
    /**
     * Entries added after completion wait for another notifyCallbacks, where Play's
     * addOnCompleteListener runs at once on a finished task.
     */
    public final Queue<CompletionEntry<T>> callbacks = new ConcurrentLinkedQueue<>();
    private boolean complete;
    private T result;
    private Exception exception;

    public void complete(T value) {
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            result = value;
            complete = true;
        }
        notifyCallbacks();
    }

    public void fail(Exception e) {
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            exception = e;
            complete = true;
        }
        notifyCallbacks();
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized T getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        // A failure comes wrapped in a plain RuntimeException, where Play tasks throw
        // RuntimeExecutionException.
        if (exception != null) {
            throw new RuntimeException(exception);
        }
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    /** Once complete, hands each queued listener this task on its executor and empties the queue. */
    public void notifyCallbacks() {
        if (!isComplete()) {
            return;
        }
        CompletionEntry<T> entry;
        while ((entry = callbacks.poll()) != null) {
            CompletionListener listener = entry.listener;
            entry.executor.execute(() -> listener.onComplete(this));
        }
    }
}
