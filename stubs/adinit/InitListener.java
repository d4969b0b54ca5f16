// Stand-in for the ad SDK's initialization listener: no network, no real ads.
package adinit;

public interface InitListener {
    void onInitialized();
}
