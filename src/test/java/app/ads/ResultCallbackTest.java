/*
 * Checks ResultCallback in the two modes its constructor's first argument selects. In value mode
 * it keeps a string or a byte array and hands it back. In load mode it swaps kk0 instances inside
 * an mj1 manager. Each test builds its own objects, so the tests share no state.
 */
package app.ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.JsonWriter;

import com.google.android.gms.internal.ads.bg2;
import com.google.android.gms.internal.ads.kk0;
import com.google.android.gms.internal.ads.mj1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.StringWriter;

@RunWith(RobolectricTestRunner.class)
public class ResultCallbackTest {
    @Test
    public void valueModeStoresAndWritesThePayload() throws Exception {
        ResultCallback callback = new ResultCallback();
        callback.c("timeout");
        StringWriter out = new StringWriter();
        JsonWriter writer = new JsonWriter(out);
        // The writer must already be inside an object so the callback can add its "params" member,
        // and endObject closes it to give the complete text compared below.
        writer.beginObject();
        callback.d(writer);
        writer.endObject().close();
        assertEquals("{\"params\":{\"error_description\":\"timeout\"}}", out.toString());

        byte[] bytes = {1, 2};
        assertArrayEquals(bytes, ((bg2) new ResultCallback(0, bytes).zza_3()).a);
    }

    @Test
    public void loadModeReplacesAndClearsTheCurrentAd() {
        mj1 manager = new mj1();
        ResultCallback callback = new ResultCallback(1, manager);
        kk0 first = new kk0();
        kk0 second = new kk0();
        // A one-element array lets the lambda record the manager it receives, because a captured
        // local must be effectively final.
        mj1[] attached = new mj1[1];
        second.i = m -> attached[0] = m;
        callback.c(first);
        callback.c(second);
        assertTrue(first.started && first.destroyed);
        assertTrue(second.started);
        assertSame(second, manager.v);
        assertSame(manager, attached[0]);
        assertEquals(2, manager.s.listeners.size());
        assertSame(second, manager.s.listeners.get(1).ad);
        callback.zza_2();
        assertNull(manager.v);
    }
}
