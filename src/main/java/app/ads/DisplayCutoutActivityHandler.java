package app.ads;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import core.AdServices;

import com.google.android.gms.internal.ads.do_;
import com.google.android.gms.internal.ads.zr;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Manages display cutouts on API level 28+ by allowing activities to span
 * the full-screen window and display within cutout areas.
 */
@ParametersAreNonnullByDefault
@TargetApi(Build.VERSION_CODES.P)
public final class DisplayCutoutActivityHandler extends ActivityHandlerBase {
    @Override
    public final void applyDisplayCutoutMode(Activity activity) {
        if (do_.d.c.a(zr.I0).booleanValue()) {
            SettingsCache settings = AdServices.instance.runtime.getSettings();
            // Waits for loading so storedValue is read after it, under the settings lock.
            settings.awaitLoaded();
            String oV;
            synchronized (settings.lock) {
                oV = settings.storedValue;
            }
            // Cutout mode changes only with no stored value and outside multi-window mode.
            if (oV == null && !activity.isInMultiWindowMode()) {
                Window window = activity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                // setAttributes is skipped when already set.
                if (WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES != attributes.layoutInDisplayCutoutMode) {
                    LayoutParamsHelper.setLayoutInDisplayCutoutMode(attributes, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
                    window.setAttributes(attributes);
                }

                // The insets listener is installed even when the mode was already short-edges.
                activity.getWindow().getDecorView().setOnApplyWindowInsetsListener(new WindowInsetsListener(activity));
            }
        }
    }
}
