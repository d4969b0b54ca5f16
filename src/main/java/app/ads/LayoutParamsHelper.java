/*
 * Sets the cutout mode field; callers must still call Window.setAttributes.
 */
package app.ads;

import android.view.WindowManager;

public final class LayoutParamsHelper {

    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams params, int v) {
        params.layoutInDisplayCutoutMode = v;
    }
}
