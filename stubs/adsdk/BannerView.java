// Stand-in for the ad SDK's banner view: a blank view of the banner's height, no network, no ad.
package adsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public final class BannerView extends View {
    public BannerView(Context context, int heightPx) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx));
    }
}
