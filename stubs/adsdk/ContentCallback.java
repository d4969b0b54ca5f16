// Stand-in for the ad SDK's full-screen content callback: no network, no real ads.
package adsdk;

public abstract class ContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdFailure failure) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
