/*
 * Builds WatchFace objects from watch_face rows fetched live from the Parse server and checks how
 * their fields are filled, including the tag list and the analog and digital flags that go with
 * it. Each test looks up one row by file name, so the expected values depend on the server's
 * seeded data.
 */
package app.watchface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.parse.ParseObject;
import com.parse.ParseQuery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WatchFaceTest {
    @Test
    public void buildsFromARowTheServerSends() throws Exception {
        ParseObject row = ParseQuery.getQuery("watch_face").whereEqualTo("file_name", "face04.bin").getFirst();

        WatchFace face = new WatchFace(row);

        assertEquals("multi", face.language);
        assertEquals(2400, (int) face.downloads);
        assertEquals(1, (int) face.fileSize);
        assertEquals("face04.gif", face.animatedFileName);
        assertEquals(Arrays.asList("Animation", "Calories", "Distance", "Analog", "Digital"), face.tagList);
        assertTrue(face.hasAnalogTag && face.hasDigitalTag);
        // Only the format is checked, digits in groups of two, two and four separated by dashes,
        // and not the actual date.
        assertTrue(face.dateAdded.matches("\\d\\d-\\d\\d-\\d{4}"));
        assertEquals(row.getObjectId(), face.objectId);
    }

    @Test
    public void aFaceWithoutTagsHasNeitherType() throws Exception {
        WatchFace face = new WatchFace(ParseQuery.getQuery("watch_face").whereEqualTo("file_name", "face08.bin").getFirst());

        assertTrue(face.tagList.isEmpty());
        assertFalse(face.hasAnalogTag || face.hasDigitalTag);
    }
}
