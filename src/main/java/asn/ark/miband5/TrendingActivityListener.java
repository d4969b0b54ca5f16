/*
 * Implements the filter listener interface and keeps the trending screen in a public final field
 * for its callbacks.
 */
package asn.ark.miband5;

/**
 * Hands the trending screen to its filter chips, whose clicks reload its list.
 */
public final class TrendingActivityListener implements TrendingFilterAdapter.TrendingFilterListener {
    public final TrendingActivity activity;

    public TrendingActivityListener(TrendingActivity activity) {
        this.activity = activity;
    }
}
