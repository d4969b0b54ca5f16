// Stand-in for the task library's completion listener (in-app review flow).
package tasks;

public interface CompletionListener {
    void onComplete(ResultTask task);
}
