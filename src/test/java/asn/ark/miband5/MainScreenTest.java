/*
 * Drives PrimaryScreen against a live local Parse server. open() fetches the newest 30 faces,
 * passes them in as the first page and lays out the grid so that taps and scrolls reach real rows.
 * Tests wait on the loading indicator after each scroll, refresh, sort or filter, then compare the
 * file names shown with the seeded data. offline() points Parse's requests at a closed port to
 * force failures, and it must be reversed, as the refresh-failure test does in a finally block.
 */
package asn.ark.miband5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.parse.ParseObject;
import com.parse.ParseQuery;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.watchface.WatchFace;

/** The main screen on the local server's seeded faces (server/seed.js lists them). */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    PrimaryScreen main;

    @Before
    public void openWithTheFirstPage() throws Exception {
        main = open();
    }

    /**
     * It is static so other test classes can open a main screen preloaded with the same first
     * page.
     */
    static PrimaryScreen open() throws Exception {
        ArrayList<WatchFace> page = new ArrayList<>();
        for (ParseObject row : ParseQuery.getQuery("watch_face").setLimit(30).orderByDescending("createdAt").find()) {
            page.add(new WatchFace(row));
        }
        // The page travels in the "data" extra, so the screen starts with 30 faces and a query
        // offset of 30, as the cancel test confirms.
        Intent intent = new Intent().putExtra("data", page);
        PrimaryScreen screen = Robolectric.buildActivity(PrimaryScreen.class, intent).setup().visible().get();
        layout(screen.mainRecycler);
        return screen;
    }

    /**
     * Robolectric runs no real layout pass, so the recycler is measured and laid out at 1080 by
     * 1920 to bind its visible rows.
     */
    static void layout(RecyclerView recycler) {
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
    }

    /** Sends Parse's requests to a closed port, as when there is no network, or back to the server. */
    static void offline(boolean offline) throws Exception {
        Class<?> command = Class.forName("com.parse.ParseRESTCommand");
        URL server = new URL(RuntimeEnvironment.getApplication().getString(R.string.parse_server_url));
        // Nothing listens on port 1 of the loopback address, so every request fails straight away.
        ReflectionHelpers.setStaticField(command, "server", offline ? new URL("http://127.0.0.1:1/parse/") : server);
        // The initial retry delay drops to 1 while offline so that failures surface quickly, and
        // returns to 1000 once the server is restored.
        ReflectionHelpers.callStaticMethod(command.getSuperclass(), "setDefaultInitialRetryDelay",
                ClassParameter.from(long.class, offline ? 1L : 1000L));
    }

    List<String> shown() {
        List<String> names = new ArrayList<>();
        for (WatchFace face : main.watchFaces) {
            // Names are compared without the .bin suffix to keep the expected lists short.
            names.add(face.fileName.replace(".bin", ""));
        }
        return names;
    }

    void awaitLoad() {
        // Wait.until polls until the indicator reaches GONE, which marks the end of a load.
        Wait.until(() -> main.loadingIndicator.getVisibility() == View.GONE);
    }

    @Test
    public void scrollingToTheEndAppendsTheNextPageAndPullToRefreshReloadsTheFirst() {
        // Scrolling far past the end reaches the last row, which makes the screen fetch and append
        // the next page: 30 + 30 = 60.
        main.mainRecycler.scrollBy(0, 100000);
        awaitLoad();
        assertEquals(60, main.watchFaces.size());
        assertEquals(60, main.mainRecycler.getAdapter().getItemCount());

        // SwipeRefreshLayout keeps its listener in a private field, which is read by reflection to
        // trigger a refresh without a swipe gesture.
        SwipeRefreshLayout.OnRefreshListener refresh = ReflectionHelpers.getField(main.swipeRefresh, "mListener");
        // The spinner is turned on first, so the final assertion proves the screen turns it off.
        main.swipeRefresh.setRefreshing(true);
        refresh.onRefresh();
        awaitLoad();
        assertEquals(30, main.watchFaces.size());
        assertEquals("face01", shown().get(0));
        assertFalse(main.swipeRefresh.isRefreshing());
    }

    @Test
    public void aPullToRefreshThatFailsStopsTheRefreshSpinner() throws Exception {
        SwipeRefreshLayout.OnRefreshListener refresh = ReflectionHelpers.getField(main.swipeRefresh, "mListener");
        main.swipeRefresh.setRefreshing(true);
        // Offline mode is undone in finally, so a failing wait cannot leave later tests cut off
        // from the server.
        offline(true);
        try {
            refresh.onRefresh();
            Wait.until(() -> ShadowToast.getLatestToast() != null);
        } finally {
            offline(false);
        }
        assertFalse(main.swipeRefresh.isRefreshing());
        assertEquals(30, main.watchFaces.size());
    }

    @Test
    public void tappingAFaceOpensIt() {
        // Child 1 is the second-newest face, so the intent carries face02.
        main.mainRecycler.getChildAt(1).performClick();

        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(SingleWatchFaceActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("face02.bin", ((WatchFace) opened.getSerializableExtra("object")).fileName);
    }

    @Test
    public void sortingByDownloadsReloadsAndTheSameChoiceOnlyCloses() {
        main.bottomNavigation.setSelectedItemId(R.id.sortMenu);
        assertTrue(main.sortSheet.isShowing());
        main.sortRadioGroup.check(R.id.sort_by_downloads);
        main.sortSheetView.findViewById(R.id.applySort).performClick();
        awaitLoad();
        // Sorting by downloads replaces the whole grid, which now starts with these four faces.
        assertEquals(Arrays.asList("face02", "face07", "face04", "face09"), shown().subList(0, 4));
        assertFalse(main.sortSheet.isShowing());

        main.bottomNavigation.setSelectedItemId(R.id.sortMenu);
        main.sortSheetView.findViewById(R.id.applySort).performClick();
        // Applying the same sort again starts no reload, so no wait is needed and the offset is
        // still 30.
        assertEquals(30, main.queryOffset);
        assertFalse(main.sortSheet.isShowing());
    }

    void openFilter() {
        main.bottomNavigation.setSelectedItemId(R.id.filterMenu);
        assertTrue(main.filterSheet.isShowing());
        // Both chip lists are laid out so that their view holders exist for chip() to tap.
        layout(main.languageRecycler);
        layout(main.tagsRecycler);
    }

    View chip(RecyclerView recycler, int position) {
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    void apply() {
        main.filterSheetView.findViewById(R.id.applyFilter).performClick();
        awaitLoad();
        assertFalse(main.filterSheet.isShowing());
    }

    @Test
    public void languagesIncludedAndExcludedTagsAndWatchTypesNarrowTheGrid() {
        openFilter();
        chip(main.languageRecycler, 2).performClick(); // french
        apply();
        assertEquals(Arrays.asList("face02", "face04", "face06"), shown());
        assertEquals(Arrays.asList("french"), main.selectedLanguages);

        openFilter();
        // Tapping french again clears it. A tap includes a tag and a long press excludes one, so
        // Steps is required and Date is ruled out.
        chip(main.languageRecycler, 2).performClick();
        chip(main.tagsRecycler, 6).performClick(); // Steps
        chip(main.tagsRecycler, 3).performLongClick(); // Date
        apply();
        assertEquals(Arrays.asList("face02", "face05"), shown());

        openFilter();
        // With Steps tapped off, Date tapped twice and the analog type chosen, four faces remain.
        chip(main.tagsRecycler, 6).performClick();
        chip(main.tagsRecycler, 3).performClick();
        chip(main.tagsRecycler, 3).performClick();
        main.analogChip.performClick();
        apply();
        assertEquals(Arrays.asList("face02", "face04", "face06", "face09"), shown());

        openFilter();
        // Adding the digital type on top of analog leaves only face04, which WatchFaceTest shows
        // carries both tags.
        main.digitalChip.performClick();
        apply();
        assertEquals(Arrays.asList("face04"), shown());
        assertEquals(View.GONE, main.notFoundText.getVisibility());

        openFilter();
        // No face matches once Battery is added, so the grid empties and the not-found text
        // appears.
        chip(main.tagsRecycler, 1).performClick(); // Battery
        apply();
        assertTrue(main.watchFaces.isEmpty());
        assertEquals(View.VISIBLE, main.notFoundText.getVisibility());
    }

    @Test
    public void cancelOnlyClosesTheFilterSheet() {
        openFilter();
        main.analogChip.performClick();
        main.filterSheetView.findViewById(R.id.cancelFilter).performClick();

        assertFalse(main.filterSheet.isShowing());
        // The offset and the list stay at the first page's 30, so cancelling started no reload.
        assertEquals(30, main.queryOffset);
        assertEquals(30, main.watchFaces.size());
    }

    @Test
    public void trendingOpensItsScreenAndNoVisibleItemShowsSelected() {
        main.bottomNavigation.setSelectedItemId(R.id.trendingMenu);

        assertEquals(TrendingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(main.bottomNavigation.getMenu().findItem(R.id.impossibleMenu).isEnabled());
        // Only the hidden placeholder under the FAB holds the selection.
        for (int id : new int[]{R.id.sortMenu, R.id.filterMenu, R.id.trendingMenu}) {
            assertFalse(main.bottomNavigation.getMenu().findItem(id).isChecked());
        }
    }
}
