// Stand-in for the review service's request: no remote service exists, so the request fails.
package reviewservice;

import completion.CompletionSource;

public final class ReviewRequest implements Runnable {
    public final ReviewService service;
    public final CompletionSource<?> source;
    public final CompletionSource<?> second;

    public ReviewRequest(ReviewService service, CompletionSource<?> source, CompletionSource<?> second) {
        this.service = service;
        this.source = source;
        this.second = second;
    }

    @Override
    public void run() {
        source.task.fail(new ReviewUnavailableException());
    }
}
