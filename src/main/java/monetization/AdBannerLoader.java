/*
 * Converts the fixed banner height to pixels with the display density and attaches a new
 * BannerView to the layout's container.
 */
package monetization;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import adsdk.BannerView;
import asn.ark.miband5.R;

/**
 * Puts a banner of the standard 50 dp height into the activity's R.id.banner_ad.
 */
public final class AdBannerLoader {
    public final Activity activity;

    public AdBannerLoader(Activity activity) {
        this.activity = activity;
    }

    public int getAdHeight(Context context) {
        // For example, density 2.75 gives 137.5, rounded to 138 pixels.
        return Math.round(50 * context.getResources().getDisplayMetrics().density);
    }

    public void load() {
        // The layout must contain a FrameLayout with this id, or addView fails on null.
        FrameLayout container = activity.findViewById(R.id.banner_ad);
        container.addView(new BannerView(activity, getAdHeight(activity)));
    }
}
