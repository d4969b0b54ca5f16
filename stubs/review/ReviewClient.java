// Stand-in for the Play in-app review manager: launching the flow shows nothing and completes.
package review;

import android.app.Activity;

import com.google.android.play.core.review.ReviewInfo;

import reviewservice.ReviewService;
import tasks.ResultTask;

public final class ReviewClient {
    public final Object service;

    public ReviewClient(ReviewService service) {
        this.service = service;
    }

    /**
     * Ignores both arguments, where Play may show a review card over the activity.
     */
    public ResultTask<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
        ResultTask<Void> task = new ResultTask<>();
        task.complete(null);
        return task;
    }
}
