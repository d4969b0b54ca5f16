// Stand-in for the ad SDK's load error: a message only.
package adsdk;

public final class LoadFailure {
    public final String message;

    public LoadFailure(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "LoadFailure: " + message;
    }
}
