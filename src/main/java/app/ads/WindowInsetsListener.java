/*
 * Insets listener for an Activity's window that drops a non-default cutout mode when the delivered
 * insets carry no display cutout, then lets the view apply the insets as usual.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

/**
 * Keeps the short-edges cutout mode only while the insets report a display cutout; without one the
 * window goes back to the default mode.
 */
public final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {
    public final Activity activity;

    public WindowInsetsListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        final WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        // The mode check avoids calling setAttributes again once the window is already in the
        // default mode.
        if (insets.getDisplayCutout() == null && attributes.layoutInDisplayCutoutMode != WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT) {
            LayoutParamsHelper.setLayoutInDisplayCutoutMode(attributes, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT);
            activity.getWindow().setAttributes(attributes);
        }
        // Returns the view's own handling of the insets, so they are applied as they would be
        // without this listener.
        return view.onApplyWindowInsets(insets);
    }
}
