/*
 * Opens SingleWatchFaceActivity on rows read from the server through ParseQuery and checks three
 * paths. First, the fields and tag chips a face shows, with a long-pressed tag leading to
 * SearchActivity on the faces that carry it. Second, downloading the three files, comparing each
 * byte for byte with server/files, then the install button raising the server's download count.
 * Third, a row whose files do not exist, which must give one toast per file and no install button.
 * open passes the face under "object" and runs the activity's setup.
 */
package asn.ark.miband5;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.parse.ParseObject;
import com.parse.ParseQuery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.stream.Collectors;

import adsdk.ContentCallback;
import app.watchface.WatchFace;

/** The watch face screen on the local server's seeded faces: its data, its tags, its files and its count. */
@RunWith(RobolectricTestRunner.class)
public class WatchFaceScreenTest {
    static SingleWatchFaceActivity open(WatchFace face) {
        return Robolectric.buildActivity(SingleWatchFaceActivity.class, new Intent().putExtra("object", face)).setup().get();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void aFaceShowsItsDataAndALongPressedTagListsTheFacesCarryingIt() throws Exception {
        // getFirst blocks on the test thread, so the row is read before the screen opens; face03
        // is expected as german, 350 downloads, 1 KB.
        SingleWatchFaceActivity screen = open(new WatchFace(ParseQuery.getQuery("watch_face").whereEqualTo("file_name", "face03.bin").getFirst()));
        View root = screen.getWindow().getDecorView();
        assertEquals(Arrays.asList("german", "350", "1 KB", screen.watchFace.dateAdded), Arrays.asList(text(root, R.id.singleLanguage),
                text(root, R.id.singleDownloads), text(root, R.id.singleSize), text(root, R.id.singleDate)));

        RecyclerView tags = screen.findViewById(R.id.singleTagsRecycler);
        MainScreenTest.layout(tags);
        // Three tags, the first labelled Date.
        assertEquals(3, tags.getAdapter().getItemCount());
        View date = tags.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Date", ((TextView) date).getText().toString());
        // A long press finishes this screen and records a search intent; Robolectric does not
        // launch it, so the intent is built into a SearchActivity by hand.
        date.performLongClick();
        assertTrue(screen.isFinishing());

        Intent search = shadowOf(screen).getNextStartedActivity();
        SearchActivity results = Robolectric.buildActivity(SearchActivity.class, search).setup().get();
        // Waits only for a non-empty list; the next assert then demands exactly face01, face03,
        // face07, face12 in that order.
        Wait.until(() -> !results.watchFaces.isEmpty());
        assertEquals(Arrays.asList("face01.bin", "face03.bin", "face07.bin", "face12.bin"),
                results.watchFaces.stream().map(f -> f.fileName).collect(Collectors.toList()));
        RecyclerView grid = results.findViewById(R.id.searchRecycler);
        MainScreenTest.layout(grid);
        // Position 2 is face07 in that order; the click goes to the row's R.id.layout child, not
        // to the row view itself.
        grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.layout).performClick();
        assertEquals("face07.bin", ((WatchFace) shadowOf(results).getNextStartedActivity().getSerializableExtra("object")).fileName);
    }

    @Test
    public void theThreeFilesArriveThenTheInstallButtonRaisesTheCountOnTheServer() throws Exception {
        // A filler row (face01's files): its count and date are read by no other test.
        ParseObject row = ParseQuery.getQuery("watch_face").whereLessThan("downloads", 6).setSkip(100).getFirst();
        SingleWatchFaceActivity screen = open(new WatchFace(row));
        // A one-element array lets the anonymous callback set a flag that the lambda below reads.
        boolean[] interstitial = new boolean[1];
        // Replaces the interstitial's callback; LoadedAd.show posts onAdShowedFullScreenContent on
        // the main looper, which the polls in Wait.until run.
        screen.adManager.interstitialAd.contentCallback = new ContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                interstitial[0] = true;
            }
        };
        screen.findViewById(R.id.downloadButton).performClick();
        // The sheet opens at once on the click, before any file has arrived.
        assertTrue(screen.downloadSheet.isShowing());

        String[][] files = {{"bin", "bin/face01.bin"}, {"infos", "infos/face01.bin"}, {"preview", "preview/face01.png"}};
        // Done only when the ad has shown and each local bin, infos and preview file equals its
        // server copy; a file still missing throws, and one still being written differs, and both
        // simply mean poll again.
        Wait.until(() -> interstitial[0] && Arrays.stream(files).allMatch(f -> {
            try {
                return Arrays.equals(Files.readAllBytes(Paths.get("server/files", f[1])), Files.readAllBytes(screen.faceFile(f[0]).toPath()));
            } catch (Exception e) {
                return false;
            }
        }));
        assertEquals(View.VISIBLE, screen.gotoFitButton.getVisibility());
        assertEquals(View.VISIBLE, screen.youtubeInstallButton.getVisibility());

        int before = row.getInt("downloads");
        screen.gotoFitButton.performClick();
        // Install puts the bin file's bytes in watchFaceFile.
        assertArrayEquals(Files.readAllBytes(Paths.get("server/files/bin/face01.bin")), screen.watchFaceFile);
        Wait.until(() -> {
            try {
                // fetch rereads the row from the server; the wait ends when the count has grown by
                // exactly randomCount, e.g. 5 becomes 8 when randomCount is 3.
                return row.fetch().getInt("downloads") == before + screen.randomCount;
            } catch (Exception e) {
                return false;
            }
        });
        // pendingCount keeps the count as it was before the increase.
        assertEquals(before, (int) screen.pendingCount);
    }

    @Test
    public void eachMissingFileGivesItsOwnToastAndNoInstallButton() {
        // Built locally and never saved; its file names point at nothing on the server, so each of
        // the three downloads fails.
        ParseObject row = ParseObject.create("watch_face");
        for (String[] field : new String[][]{{"date_added", "01-01-2024"}, {"animated_file_name", "no.gif"}, {"downloads", "0"},
                {"file_name", "no.bin"}, {"language", "english"}, {"preview_file_name", "no.png"}}) {
            row.put(field[0], field[1]);
        }
        SingleWatchFaceActivity screen = open(new WatchFace(row));

        screen.findViewById(R.id.downloadButton).performClick();
        // Waits for three toasts, one for each failed file, each with its own message.
        Wait.until(() -> ShadowToast.shownToastCount() == 3);
        for (int id : new int[]{R.string.error_occurred_while_downloading_bin, R.string.error_occurred_while_downloading_infos,
                R.string.error_occurred_while_downloading_preview}) {
            assertTrue(ShadowToast.showedToast(screen.getString(id)));
        }
        // No install button appears, and no bin file is left on disk.
        assertEquals(View.GONE, screen.gotoFitButton.getVisibility());
        assertFalse(screen.faceFile("bin").exists());
    }
}
