// Stand-in for the ad SDK's show error: a message only.
package adsdk;

public final class AdFailure {
    public final String message;

    public AdFailure(String message) {
        this.message = message;
    }
}
