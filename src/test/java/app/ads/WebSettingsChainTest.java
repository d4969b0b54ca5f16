/*
 * Drives DisplayCutoutActivityHandler against Robolectric's WebView, process and window shadows.
 * It covers WebSettings configuration, the uid check before a cookie manager is handed out, the
 * multi-window decision and the display-cutout mode applied to a window. The handler's behaviour
 * depends on static zr values, so tests set them directly and tearDown restores them. The cutout
 * tests call AdsSdk.initialize first, and one of them stores a preference before that call.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.zr;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

import adsdk.AdsSdk;

@RunWith(RobolectricTestRunner.class)
public class WebSettingsChainTest {
    /**
     * JUnit creates a new instance for every test, so each test gets a freshly set-up activity and
     * handler.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final DisplayCutoutActivityHandler chain = new DisplayCutoutActivityHandler();

    /**
     * The zr values are static and outlive a test, so they are put back here to keep the tests
     * independent of run order.
     */
    @After
    public void tearDown() {
        zr.s0.value = false;
        zr.T2.value = true;
        zr.P2.value = 10;
    }

    @Test
    public void configureAppliesTheSettings() {
        WebSettings settings = new WebView(activity).getSettings();
        // Zoom is set to 150 first, so the later check proves that configure resets it to 100
        // rather than finding 100 already there.
        settings.setTextZoom(150);
        zr.s0.value = true;
        chain.configure(activity, settings);
        assertFalse(settings.getAllowFileAccessFromFileURLs());
        assertFalse(settings.getAllowUniversalAccessFromFileURLs());
        assertFalse(settings.getMediaPlaybackRequiresUserGesture());
        assertFalse(settings.getAllowContentAccess());
        assertTrue(settings.getDomStorageEnabled());
        assertTrue(settings.getDatabaseEnabled());
        assertTrue(settings.getBuiltInZoomControls());
        assertFalse(settings.getDisplayZoomControls());
        assertEquals(100, settings.getTextZoom());
        assertFalse(chain.getCachedGmsValue(activity).isEmpty());
    }

    @Test
    public void cookieManagerIsWithheldFromSystemUids() {
        assertNotNull(chain.getCookieManager());
        // 1000 is Android's system uid, and once the process reports it the handler returns null.
        ShadowProcess.setUid(1000);
        assertNull(chain.getCookieManager());
    }

    @Test
    public void multiWindowCheckFollowsTheFlags() {
        // This is a copy, so shrinking its width below leaves the activity's own configuration
        // untouched.
        Configuration config = new Configuration(activity.getResources().getConfiguration());
        shadowOf(activity).setInMultiWindowMode(true);
        assertTrue(chain.isMultiWindowEnabled(activity, config));
        zr.R2.value = false;
        assertFalse(chain.isMultiWindowEnabled(activity, config));
        zr.R2.value = true;
        // Without T2 the configured size is compared with the display, within P2.
        zr.T2.value = false;
        zr.P2.value = 1000;
        assertFalse(chain.isMultiWindowEnabled(activity, config));
        // Worked case: with P2 at 1000 the full-size copy still counts as matching the display.
        // Halving the width with P2 at 0 leaves no tolerance, so multi-window is reported.
        config.screenWidthDp /= 2;
        zr.P2.value = 0;
        assertTrue(chain.isMultiWindowEnabled(activity, config));
    }

    @Test
    public void cutoutModeIsShortEdgesOutsideMultiWindow() {
        AdsSdk.initialize(activity, null);
        chain.applyDisplayCutoutMode(activity);
        // 1 is the platform's short-edges cutout mode; the multi-window activity below stays at 0,
        // the default.
        assertEquals(1, activity.getWindow().getAttributes().layoutInDisplayCutoutMode);

        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(other).setInMultiWindowMode(true);
        chain.applyDisplayCutoutMode(other);
        assertEquals(0, other.getWindow().getAttributes().layoutInDisplayCutoutMode);
    }

    @Test
    public void aStoredCutoutModeIsKept() {
        // commit() writes synchronously, so the stored "0" is already saved when AdsSdk.initialize
        // runs.
        activity.getSharedPreferences("ads_settings", Context.MODE_PRIVATE).edit().putString("cutout_mode", "0").commit();
        AdsSdk.initialize(activity, null);
        chain.applyDisplayCutoutMode(activity);
        assertEquals(0, activity.getWindow().getAttributes().layoutInDisplayCutoutMode);
    }
}
