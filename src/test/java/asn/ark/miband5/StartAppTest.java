/*
 * Drives the splash screen under Robolectric until it finishes. It then checks three things: the
 * app-open ad reported being shown, the started intent targets PrimaryScreen with thirty faces
 * under "data", and the main screen's grid renders the first face's language, downloads, size and
 * date. The second test skips the real queries: it completes the splash's query callback by hand
 * with an empty list and a two-second countdown. It then checks that PrimaryScreen starts only
 * after that time has passed on the looper clock.
 */
package asn.ark.miband5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;

import app.watchface.WatchFace;

/**
 * Starts the app as Android does: the launcher's SplashScreen, then the main screen it opens. Prints
 * what the main screen shows (README: the start command).
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {
    @Test
    public void splashShowsTheAdThenOpensTheMainScreenWithTheNewestFaces() {
        // setup() runs create, start and resume, so the splash has begun its work before the loop
        // below polls it.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // The countdown runs on the looper's clock, the queries on the server's time.
        Wait.until(() -> {
            // Each pass moves the main looper's clock on by 200 ms and runs whatever falls due,
            // such as the countdown's ticks; Wait.until also sleeps 20 ms between passes so
            // answers from other threads can land.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return splash.isFinishing();
        });

        // The ad's display is checked only through this exact log message under the
        // AppOpenAdManager tag.
        assertTrue(ShadowLog.getLogsForTag("AppOpenAdManager").stream().anyMatch(l -> l.msg.equals("onAdShowedFullScreenContent.")));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(PrimaryScreen.class.getName(), next.getComponent().getClassName());
        // Unchecked cast: the extra comes back as whatever Serializable the splash put there.
        ArrayList<WatchFace> faces = (ArrayList<WatchFace>) next.getSerializableExtra("data");
        // Thirty faces arrive, ordered so that face01 leads and face12 sits at index 11.
        assertEquals(30, faces.size());
        assertEquals("face01.bin", faces.get(0).fileName);
        assertEquals("face12.bin", faces.get(11).fileName);

        PrimaryScreen main = Robolectric.buildActivity(PrimaryScreen.class, next).setup().visible().get();
        RecyclerView grid = main.mainRecycler;
        // Measuring and laying out by hand gives the grid a 1080x1920 frame so it binds rows;
        // without it getChildCount stays 0 and getChildAt(0) below is null.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        System.out.println("Main screen: " + grid.getAdapter().getItemCount() + " watch faces");
        for (int i = 0; i < grid.getChildCount(); i++) {
            System.out.println("  " + text(grid.getChildAt(i), R.id.show_language) + ", " + text(grid.getChildAt(i), R.id.show_downloads)
                    + " downloads, " + text(grid.getChildAt(i), R.id.show_size) + ", added " + text(grid.getChildAt(i), R.id.show_date));
        }
        assertEquals("English", text(grid.getChildAt(0), R.id.show_language));
        assertEquals("1200", text(grid.getChildAt(0), R.id.show_downloads));
        assertEquals("1 KB", text(grid.getChildAt(0), R.id.show_size));
        // The date cell holds only the first five characters of dateAdded, e.g. "01-01" from
        // "01-01-2024".
        assertEquals(faces.get(0).dateAdded.substring(0, 5), text(grid.getChildAt(0), R.id.show_date));
    }

    @Test
    public void theSplashStaysOnlyForWhatIsLeftOfItsFiveSeconds() {
        // get() without setup() gives an activity whose onCreate has not run, so the fields the
        // callback needs are set by hand.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).get();
        splash.watchFaces = new ArrayList<>();
        splash.countdownSeconds = 2;
        // An empty result with no error goes straight to the countdown; with 2 seconds left the
        // next screen is due at 2000 ms.
        new SplashQueryCallback(new SplashScreenListener(splash), new ArrayList<>()).done(new ArrayList<>(), null);

        // At 1900 ms nothing has started; another 200 ms, reaching 2100 ms, must start
        // PrimaryScreen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        // peek leaves the intent queue untouched, so the getNextStartedActivity below still finds
        // an intent if one was started.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(PrimaryScreen.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Casts straight to TextView, so an id missing from the row fails with an exception rather
     * than an assert message.
     */
    private static String text(android.view.View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
