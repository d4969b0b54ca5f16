/*
 * Drives the menu that DebugInfo.showDebugDialog opens, checking each item's dialogs, toasts,
 * started intents and queued work. setUp gives each test a fresh DebugInfo with fixed ids and
 * landing page, resets the shared linked state and swaps fa0.a and fa0.e for lists, so work handed
 * there is stored rather than run; tearDown restores both. pick runs one item and returns what it
 * queued, in run order.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.internal.ads.ea0;
import com.google.android.gms.internal.ads.fa0;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import core.AdServices;

@RunWith(RobolectricTestRunner.class)
public class DebugMenuTest {
    /**
     * What an opened troubleshooting page must equal: the landing page with the link and request
     * ids from setUp added as query parameters.
     */
    private static final String PAGE = "https://example.test/page?link_id=link&request_id=req";
    /**
     * Field initializers run before setUp, so these keep the values that tearDown puts back.
     */
    private final ea0 background = fa0.a;
    private final ea0 main = fa0.e;
    private final List<Runnable> onA = new ArrayList<>();
    private final List<Runnable> onE = new ArrayList<>();
    private Activity activity;
    private DebugInfo info;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        info = new DebugInfo(activity);
        info.requestId = "req";
        info.linkId = "link";
        info.landingPageUrl = "https://example.test/page";
        // debugLinker lives in the process-wide AdServices.instance, so without this reset one
        // test's linking would carry into the next.
        AdServices.instance.debugLinker.linked = false;
        fa0.a = onA::add;
        fa0.e = onE::add;
    }

    @After
    public void tearDown() {
        fa0.a = background;
        fa0.e = main;
    }

    /** Picks the item in the menu that showDebugDialog opens and runs what it queues; returns what ran, in order. */
    private List<String> pick(int item) {
        info.showDebugDialog(activity);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        List<String> ran = new ArrayList<>();
        // onA is drained first, and a run item may queue more, so the loop ends only with both
        // lists empty; when unlinked, pick(3) yields FallbackRunnable then LinkRunnable.
        while (!onA.isEmpty() || !onE.isEmpty()) {
            Runnable next = onA.isEmpty() ? onE.remove(0) : onA.remove(0);
            ran.add(next.getClass().getSimpleName());
            next.run();
        }
        // Flushes what the run items posted to the main looper, such as toasts and activity
        // starts.
        shadowOf(Looper.getMainLooper()).idle();
        return ran;
    }

    @Test
    public void adInformationShowsTheQueryAndShares() {
        // Item 0 splits the query at &, shows each pair as key = value with + decoded to a space,
        // and separates pairs by a blank line.
        info.debugQuery = "slot=top+banner&size=320x50";
        pick(0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Ad Information", shadowOf(dialog).getTitle().toString());
        assertEquals("slot = top banner\n\nsize = 320x50", shadowOf(dialog).getMessage().toString());

        // Positive shares the same text through a chooser wrapping ACTION_SEND; negative then
        // closes the dialog.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("slot = top banner\n\nsize = 320x50", send.getStringExtra(Intent.EXTRA_TEXT));

        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void troubleshootingLinksTheDevice() {
        // Item 2 queues only ActionRunnable, which links the device, opens the page and reports
        // success.
        assertEquals(List.of("ActionRunnable"), pick(2));
        assertTrue(AdServices.instance.debugLinker.isLinked());
        assertEquals(PAGE, shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals("The device is successfully linked for troubleshooting.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checkLinkAndTheTroubleshootingPageFollowTheLinkState() {
        // Not linked: the state is read back, or the device linked again, before the item runs.
        assertEquals(List.of("FallbackRunnable", "LinkRunnable"), pick(3));
        assertEquals("The device is not linked for troubleshooting.", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("RetryRunnable", "TroubleshootRunnable"), pick(4));
        assertEquals(PAGE, shadowOf(activity).getNextStartedActivity().getDataString());

        // The device now reads as linked, so each item runs without the extra first step.
        assertEquals(List.of("LinkRunnable"), pick(3));
        assertEquals("The device is linked for troubleshooting.", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("TroubleshootRunnable"), pick(4));
        assertEquals(PAGE, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void anAdWithoutALandingPageOpensNone() {
        info.landingPageUrl = null;
        assertEquals(List.of("RetryRunnable", "TroubleshootRunnable"), pick(4));
        assertEquals("There is no troubleshooting page to open.", ShadowToast.getTextOfLatestToast());
        pick(1);
        assertEquals("There is no creative to preview.", ShadowToast.getTextOfLatestToast());
        pick(2);
        assertEquals("The device is successfully linked for troubleshooting.", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity returns null here, so none of the three picks started an
        // activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
