/*
 * Exercises the main screen's help sheet and its start-up behaviour against the seeded server
 * data. Taps are judged by the intents the screen starts, its toasts and its log output. openHelp
 * drains the intents queued at start-up so that each started() call sees only the intent its own
 * tap produced. Billing, review and notification state come from the BillingClient registry, the
 * "times" preferences and granted permissions, each set before a fresh screen is opened.
 */
package asn.ark.miband5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import adsdk.BannerView;
import app.watchface.WatchFace;
import billing.BillingClient;
import billing.Product;
import monetization.AdBlockChecker;
import monetization.BillingManager;

/** The main screen's help sheet, remove-ads purchase, review prompt, notification permission and banner. */
@RunWith(RobolectricTestRunner.class)
public class HelpSheetTest {
    PrimaryScreen main;

    View openHelp() throws Exception {
        main = MainScreenTest.open();
        main.mainMenuButton.performClick();
        assertTrue(main.helpSheet.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes what it returns, so this empty loop discards queued
        // intents until none remain.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the notification permission's request
        }
        return main.helpSheetView;
    }

    String started(View help, int item) {
        help.findViewById(item).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // An explicit intent reports its target class; a link intent has no component, so it
        // reports its data string.
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString();
    }

    @Test
    public void itemsOpenTheTutorialTheScreensAndTheStore() throws Exception {
        View help = openHelp();
        assertEquals("https://www.youtube.com/watch?v=pFlU2Hcs29w", started(help, R.id.openLinkYT));
        assertEquals(AboutUsActivity.class.getName(), started(help, R.id.openAboutUs));
        assertEquals(ContactActivity.class.getName(), started(help, R.id.openContactUs));
        assertEquals("market://details?id=asn.ark.miband5", started(help, R.id.openRateUs));

        // With nothing installed to open a link, each says so.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // After checkActivities(true), Robolectric will not start intents that nothing resolves,
        // so each tap ends in a toast instead of a started screen.
        help.findViewById(R.id.openLinkYT).performClick();
        assertEquals(main.getString(R.string.unable_to_find_browser), ShadowToast.getTextOfLatestToast());
        help.findViewById(R.id.openRateUs).performClick();
        assertEquals(main.getString(R.string.unable_to_find_market), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void randomFaceOpensOneFromTheServer() throws Exception {
        openHelp().findViewById(R.id.randomWatchface).performClick();
        // The random face arrives from an asynchronous server query, so the test polls until an
        // intent is queued.
        Wait.until(() -> shadowOf(main).peekNextStartedActivity() != null);

        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(SingleWatchFaceActivity.class.getName(), opened.getComponent().getClassName());
        assertNotNull(((WatchFace) opened.getSerializableExtra("object")).objectId);
    }

    @Test
    public void removeAdsIsUnavailableUntilTheStoreKnowsItAndAPurchaseIsNeverGrantedHere() throws Exception {
        View help = openHelp();
        help.findViewById(R.id.removeAllAds).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getString(R.string.product_unavailable), ShadowToast.getTextOfLatestToast());

        // Until a remove-ads product with a one-time offer is registered, the click only reports
        // product_unavailable.
        Product product = new Product();
        product.productId = BillingManager.REMOVE_ADS;
        product.oneTime = new Product.OneTimeOffer();
        product.oneTime.offerToken = "token";
        BillingClient.registerProduct(product, false);
        help = openHelp();
        // Earlier toasts are cleared, so the null check reflects only this click.
        ShadowToast.reset();
        help.findViewById(R.id.removeAllAds).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getLatestToast());
        // With the product known, the click shows no toast and ads stay unblocked, because
        // starting a purchase grants nothing by itself.
        assertFalse(AdBlockChecker.isBlocked(main));
    }

    @Test
    public void theReviewIsAskedForFromTheFifthStartAndFailsQuietlyWithoutAStore() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainScreenTest.open();
        assertTrue(ShadowLog.getLogsForTag("ReviewService").isEmpty());

        // apply() updates the in-memory preferences immediately, so the next screen reads a start
        // count of 5.
        app.getSharedPreferences("times", 0).edit().putInt("noOfTimes", 5).apply();
        MainScreenTest.open();
        shadowOf(Looper.getMainLooper()).idle();
        // Without a store app the review request fails and is only logged under ReviewService; the
        // screen still opens normally.
        assertTrue(ShadowLog.getLogsForTag("ReviewService").stream()
                .anyMatch(log -> log.msg.startsWith("Play Store app is either not installed")));
    }

    @Test
    public void notificationsAreAskedForUnlessGranted() throws Exception {
        main = MainScreenTest.open();
        assertEquals(1020, shadowOf(main).getLastRequestedPermission().requestCode);

        // Permissions granted to the application hold for every screen opened afterwards, so the
        // second screen skips the request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        main = MainScreenTest.open();
        assertNull(shadowOf(main).getLastRequestedPermission());
    }

    @Test
    public void theBannerKeepsItsHeightAndGoesOnceAdsAreBought() throws Exception {
        main = MainScreenTest.open();
        FrameLayout banner = main.findViewById(R.id.banner_ad);
        // The placeholder text is sized to the ad height, and the banner view is the container's
        // last child.
        assertEquals(main.adHelper.getAdHeight(main), main.bannerAdText.getLayoutParams().height);
        assertTrue(banner.getChildAt(banner.getChildCount() - 1) instanceof BannerView);

        // The purchase result outlives this screen, so the next screen opened reads it and hides
        // the banner.
        main.billingManager.onPurchaseResult(BillingManager.REMOVE_ADS, true);
        main = MainScreenTest.open();
        banner = main.findViewById(R.id.banner_ad);
        assertEquals(View.GONE, banner.getVisibility());
        assertFalse(banner.getChildAt(banner.getChildCount() - 1) instanceof BannerView);
    }
}
