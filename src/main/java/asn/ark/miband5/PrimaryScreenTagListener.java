/*
 * Adapts PrimaryScreen to TagFilterAdapter's listener type by holding a reference to it; the class
 * adds no methods of its own.
 */
package asn.ark.miband5;

/**
 * Hands the main screen to the feature-tag chips, whose clicks edit its tag filters.
 */
public final class PrimaryScreenTagListener implements TagFilterAdapter.TagFilterListener {
    public final PrimaryScreen primaryScreen;

    public PrimaryScreenTagListener(PrimaryScreen primaryScreen) {
        this.primaryScreen = primaryScreen;
    }
}
