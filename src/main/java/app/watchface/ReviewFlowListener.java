/*
 * Passed where a completion listener is required; the task's result, success or failure, is not
 * inspected.
 */
package app.watchface;

import tasks.CompletionListener;
import tasks.ResultTask;

/**
 * Listens for the end of the review flow, and does nothing then.
 */
public final class ReviewFlowListener implements CompletionListener {
    @Override
    public void onComplete(ResultTask task) {
    }
}
