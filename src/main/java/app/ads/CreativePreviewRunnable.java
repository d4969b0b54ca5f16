/*
 * Debug-menu action that opens the ad's landing page URL in a viewer, or shows an error toast when
 * no URL is set.
 */
package app.ads;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * "Creative Preview": opens the ad's landing page.
 */
public final class CreativePreviewRunnable implements Runnable {
    public final DebugInfo info;

    public CreativePreviewRunnable(DebugInfo info) {
        this.info = info;
    }

    @Override
    public void run() {
        if (TextUtils.isEmpty(info.landingPageUrl)) {
            DebugLinker.showMessage(info.context, "There is no creative to preview.", true, true);
            return;
        }
        // NEW_TASK lets the view intent start from info.context even when that context is not an
        // Activity.
        info.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.landingPageUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
