// Stand-in for the review service's error: the review flow is unavailable.
package reviewservice;

public final class ReviewUnavailableException extends Exception {
    public ReviewUnavailableException() {
        super("In-app review is unavailable");
    }
}
