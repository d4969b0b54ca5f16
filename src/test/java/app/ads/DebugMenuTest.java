package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
    private final ea0 background = fa0.a;
    private final ea0 main = fa0.e;
    private final List<Runnable> onA = new ArrayList<>();
    private final List<Runnable> onE = new ArrayList<>();
    private Activity activity;
    private DebugInfo info;
    private DebugDialogListener menu;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        info = new DebugInfo(activity);
        info.requestId = "req";
        info.linkId = "link";
        info.landingPageUrl = "https://example.test/page";
        menu = new DebugDialogListener(info, 0, 1, 2, 3, 4);
        AdServices.instance.debugLinker.linked = false;
        fa0.a = onA::add;
        fa0.e = onE::add;
    }

    @After
    public void tearDown() {
        fa0.a = background;
        fa0.e = main;
    }

    @Test
    public void adInformationShowsTheQueryAndShares() {
        info.debugQuery = "slot=top+banner&size=320x50";
        menu.onClick(null, 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Ad Information", shadowOf(dialog).getTitle().toString());
        assertEquals("slot = top banner\n\nsize = 320x50", shadowOf(dialog).getMessage().toString());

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
        menu.onClick(null, 2);
        onA.get(0).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AdServices.instance.debugLinker.isLinked());
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://example.test/page?link_id=link&request_id=req", page.getDataString());
        assertEquals("The device is successfully linked for troubleshooting.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void otherItemsRunOnTheirExecutors() {
        menu.onClick(null, 1);
        assertTrue(onA.remove(0) instanceof CreativePreviewRunnable);

        info.controller = () -> true;
        menu.onClick(null, 3);
        menu.onClick(null, 4);
        assertTrue(onE.remove(0) instanceof LinkRunnable);
        assertTrue(onE.remove(0) instanceof TroubleshootRunnable);

        // Without a current link state, the background pool links first, then hands over.
        info.controller = () -> false;
        menu.onClick(null, 4);
        onA.remove(0).run();
        assertTrue(AdServices.instance.debugLinker.isLinked());
        onE.remove(0).run();
        assertEquals("https://example.test/page?link_id=link&request_id=req", shadowOf(activity).getNextStartedActivity().getDataString());
        menu.onClick(null, 3);
        onA.remove(0).run();
        assertTrue(onE.get(0) instanceof LinkRunnable);
    }
}
