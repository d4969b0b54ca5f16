/*
 * Decides whether an activity counts as multi-window. With flag R2 off it gives false, and with
 * flag T2 on it uses the platform's answer. Otherwise it compares the configuration's screen size,
 * passed through p90.e, with the full display size. It reports true when either dimension differs
 * by more than a margin set by flag P2.
 */
package app.ads;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.google.android.gms.internal.ads.co;
import com.google.android.gms.internal.ads.do_;
import com.google.android.gms.internal.ads.p90;
import com.google.android.gms.internal.ads.xr;
import com.google.android.gms.internal.ads.zr;

@TargetApi(Build.VERSION_CODES.N)
public class MultiWindowConfigChecker extends CookieManagerProvider {
    @Override
    public final boolean isMultiWindowEnabled(Activity activity, Configuration config) {
        do_ d = do_.d;
        if(!(d.c.a(zr.R2).booleanValue())) {
            return false;
        }

        xr c = d.c;
        if((c.a(zr.T2).booleanValue())) {
            return activity.isInMultiWindowMode();
        }

        int y;
        int x;
        p90 p90 = co.f.a;

        int height = p90.e(activity, config.screenHeightDp);
        int width = p90.e(activity, config.screenWidthDp);

        WindowManager windowManager = (WindowManager) activity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = UrlParamParser.getDisplayMetrics(windowManager);

        y = displayMetrics.heightPixels;
        x = displayMetrics.widthPixels;

        // The status bar height is added to the configuration height before comparing; it stays 0
        // when the resource is not found.
        int systemResourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = 0;
        if(systemResourceId > 0) {
            statusBarHeight = activity.getResources().getDimensionPixelSize(systemResourceId);
        }

        long density = Math.round(activity.getResources().getDisplayMetrics().density + 0.5);
        // Example: with P2 = 10 and density 2.625, round(3.125) = 3, so dpDiff = 30 pixels.
        int dpDiff = c.a(zr.P2).intValue() * (int) density;

        // Whatever the names say, each value is true when the gap exceeds dpDiff: display height
        // 2000, configuration height 1800 and status bar 80 give a gap of 120, which is more than
        // 30, so the result is true.
        boolean isYWithinRange = Math.abs(y - (height + statusBarHeight)) > dpDiff;
        boolean isXWithinRange = Math.abs(x - width) > dpDiff;

        return isYWithinRange || isXWithinRange;
    }
}
