// Stand-in for the task library's queued completion listener: a listener and the executor it runs on.
package tasks;

public final class CompletionEntry<T> {
    public final CallbackExecutor executor;
    public final z7.a_2 listener;

    public CompletionEntry(CallbackExecutor executor, z7.a_2 listener) {
        this.executor = executor;
        this.listener = listener;
    }
}
