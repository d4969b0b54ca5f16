// Stand-in for the task library's queued completion listener: a listener and the executor it runs on.
package tasks;

public final class CompletionEntry<T> {
    public final CallbackExecutor executor;
    public final CompletionListener listener;

    public CompletionEntry(CallbackExecutor executor, CompletionListener listener) {
        this.executor = executor;
        this.listener = listener;
    }
}
