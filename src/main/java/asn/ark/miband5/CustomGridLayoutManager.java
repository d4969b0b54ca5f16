/*
 * A GridLayoutManager fixed at two columns with predictive item animations turned off, used by
 * watch-face grids such as SearchActivity's.
 */
package asn.ark.miband5;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * The two-column grid of watch faces.
 */
public final class CustomGridLayoutManager extends GridLayoutManager {
    public CustomGridLayoutManager() {
        // GridLayoutManager keeps no reference to the context it is given.
        super(null, 2);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        // The lists are refilled in place and notified as a whole.
        return false;
    }
}
