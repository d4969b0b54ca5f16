/*
 * Opens TrendingActivity, waits for its spinner to hide and lays out its chip and face lists. It
 * then checks the face order that each chip and the week and month buttons load. Every step that
 * reloads goes through awaitLoad, since results arrive from other threads and the lists may only
 * be read once loading ends. Other tests cover a first load made while offline, opening a face and
 * going back, and the banner vanishing once remove-ads has been bought on the main screen.
 */
package asn.ark.miband5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.watchface.WatchFace;
import monetization.BillingManager;

/** The trending screen on the seeded faces' dates and downloads (server/seed.js). */
@RunWith(RobolectricTestRunner.class)
public class TrendingTest {
    /**
     * Rebuilt by open() before every test; the banner test calls open() again to get a fresh
     * activity that reads the bought state.
     */
    TrendingActivity trending;

    @Before
    public void open() {
        trending = Robolectric.buildActivity(TrendingActivity.class).setup().visible().get();
        awaitLoad();
        // Laid out here so the lists have bound children that later clicks,
        // findViewHolderForAdapterPosition and getChildAt can reach.
        MainScreenTest.layout(trending.tagsRecycler);
        MainScreenTest.layout(trending.trendRecycler);
    }

    void awaitLoad() {
        // Wait.until tests the condition before any wait, so this returns at once if the spinner
        // is already GONE when called.
        Wait.until(() -> trending.loadingSpinner.getVisibility() == View.GONE);
    }

    List<String> shown() {
        List<String> names = new ArrayList<>();
        for (WatchFace face : trending.watchFaces) {
            // Strips the extension so expected lists read as "face02" rather than "face02.bin".
            names.add(face.fileName.replace(".bin", ""));
        }
        return names;
    }

    List<String> afterChip(int position) {
        // Clicks the chip's own view, then requires it to be the one and only enabled filter, so
        // chips behave as a single choice.
        trending.tagsRecycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        awaitLoad();
        assertTrue(trending.filters.get(position).enabled);
        assertEquals(1, trending.filters.stream().filter(filter -> filter.enabled).count());
        return shown();
    }

    @Test
    public void opensOnTheMostRecentlyUpdatedFacesAndEachChipSelectsItsWindowAndOrder() {
        // The opening load holds 40 faces; only the relative order of face07, face11 and face02 is
        // fixed here.
        assertEquals(40, trending.watchFaces.size());
        List<String> updated = shown();
        assertTrue(updated.indexOf("face07") < updated.indexOf("face11") && updated.indexOf("face11") < updated.indexOf("face02"));

        // Chips 1 to 4 must give these exact lists from the seeded data; chip 5 is compared on its
        // first five faces only, and chip 0 must bring back the opening list's first three.
        assertEquals(Arrays.asList("face02", "face01", "face03"), afterChip(1));
        assertEquals(Arrays.asList("face04", "face05"), afterChip(2));
        assertEquals(Arrays.asList("face02", "face07", "face04", "face01", "face06", "face03", "face05"), afterChip(3));
        assertEquals(Arrays.asList("face09", "face08"), afterChip(4));
        assertEquals(Arrays.asList("face02", "face07", "face04", "face09", "face01"), afterChip(5).subList(0, 5));
        assertEquals(updated.subList(0, 3), afterChip(0).subList(0, 3));
    }

    @Test
    public void weekAndMonthButtonsReloadByDownloadsFromTheFirstTap() {
        trending.weekButton.performClick();
        awaitLoad();
        // The very first tap on week already loads by downloads: face02, face01, face03.
        assertEquals(Arrays.asList("face02", "face01", "face03"), shown());

        trending.monthButton.performClick();
        awaitLoad();
        // Month gives 7 faces; tapping week after month must give the week list again, not keep
        // month's.
        assertEquals(7, trending.watchFaces.size());
        trending.weekButton.performClick();
        awaitLoad();
        assertEquals(Arrays.asList("face02", "face01", "face03"), shown());
    }

    @Test
    public void afterAFailedFirstLoadMonthStillFillsTheList() throws Exception {
        // Offline is switched on before the activity exists so its first load fails; the finally
        // switches it back even when the wait times out, so later tests are not left offline.
        MainScreenTest.offline(true);
        try {
            trending = Robolectric.buildActivity(TrendingActivity.class).setup().visible().get();
            Wait.until(() -> ShadowToast.getLatestToast() != null);
        } finally {
            MainScreenTest.offline(false);
        }
        // The failed load must still hide the spinner.
        assertEquals(View.GONE, trending.loadingSpinner.getVisibility());

        trending.monthButton.performClick();
        awaitLoad();
        // Both the activity's list and the adapter's count are checked, so the loaded data must
        // also reach what is shown.
        assertEquals(7, trending.watchFaces.size());
        assertEquals(7, trending.trendRecycler.getAdapter().getItemCount());
    }

    @Test
    public void aFaceOpensAndBackReturns() {
        trending.trendRecycler.getChildAt(0).performClick();
        // getNextStartedActivity also removes the intent from the shadow's queue.
        Intent opened = shadowOf(trending).getNextStartedActivity();
        assertEquals(SingleWatchFaceActivity.class.getName(), opened.getComponent().getClassName());
        // The face travels whole under "object" and is matched by objectId.
        assertEquals(trending.watchFaces.get(0).objectId, ((WatchFace) opened.getSerializableExtra("object")).objectId);

        trending.backButton.performClick();
        assertTrue(trending.isFinishing());
    }

    @Test
    public void theBannerGoesOnceAdsAreBought() throws Exception {
        assertEquals(View.VISIBLE, trending.bannerAdContainer.getVisibility());

        // The purchase is simulated by calling onPurchaseResult with granted true, since
        // BillingClient.launchPurchase always reports not granted; open() then builds a new
        // trending activity, which must hide its banner.
        MainScreenTest.open().billingManager.onPurchaseResult(BillingManager.REMOVE_ADS, true);
        open();
        assertEquals(View.GONE, trending.bannerAdContainer.getVisibility());
    }
}
