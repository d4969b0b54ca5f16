/*
 * Receives the completed review-info request. On success, it launches the review flow for the
 * stored screen and attaches a ReviewFlowListener to the flow task through the main-thread
 * callback executor. Any exception along the way is swallowed, so a failed review never disrupts
 * the screen.
 */
package app.watchface;

import asn.ark.miband5.PrimaryScreen;

import com.google.android.play.core.review.ReviewInfo;

import review.ReviewClient;
import tasks.CallbackExecutor;
import tasks.CallbackExecutors;
import tasks.CompletionEntry;
import tasks.CompletionListener;
import tasks.ResultTask;

/**
 * Requests the review flow only when the review task succeeded.
 */
public final class ReviewCompleteListener implements CompletionListener {
    public final PrimaryScreen screen;
    public final ReviewClient reviewManager;

    @Override
    public final void onComplete(ResultTask task) {
        ReviewClient reviewManager = this.reviewManager;
        PrimaryScreen screen = this.screen;
        // failures while launching the review flow are ignored
        try {
            if (task.isSuccessful()) {
                // The task's result is cast to ReviewInfo; a result of another type throws
                // ClassCastException, which the catch below absorbs.
                ResultTask flowTask = reviewManager.launchReviewFlow(screen, (ReviewInfo) task.getResult());
                ReviewFlowListener listener = new ReviewFlowListener();
                // ReviewFlowListener is run through the executor held in
                // CallbackExecutors.mainThread, not on the thread that delivered this completion.
                CallbackExecutor executor = CallbackExecutors.mainThread;
                CompletionEntry completeListener = new CompletionEntry<>(executor, listener);
                // The listener is registered before the callbacks are notified.
                flowTask.callbacks.add(completeListener);
                flowTask.notifyCallbacks();
            }
        } catch (Exception e) {
        }
    }

    public ReviewCompleteListener(PrimaryScreen primaryScreen, ReviewClient manager) {
        this.screen = primaryScreen;
        this.reviewManager = manager;
    }
}
