/*
 * Covers small platform pieces of the ad code: screen broadcast forwarding by ScreenEventRegistry,
 * a Parcel round trip of CodeInfoParcelable, crash recording by AdHandler, the timeout release of
 * TimedWakeLock and the two binder calls of WorkManagerUtilProxy. Static values such as
 * zr.b2.value and pt.b.value are shared across tests, so each test that sets one puts false back.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;

import com.google.android.gms.internal.ads.pt;
import com.google.android.gms.internal.ads.zr;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import adsdk.AdsSdk;
import power.TimedWakeLock;

@RunWith(RobolectricTestRunner.class)
public class PlatformPartsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void screenEventsAreForwardedToMatchingReceivers() {
        List<String> received = new ArrayList<>();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                received.add(intent.getAction());
            }
        };
        zr.b2.value = true;
        ScreenEventRegistry registry = new ScreenEventRegistry();
        try {
            // zr.b2.value is true only around register and false again in finally, even if
            // register throws.
            registry.register(context, receiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
        } finally {
            zr.b2.value = false;
        }
        // SCREEN_ON fails the filter, so only SCREEN_OFF is expected; idle delivers the queued
        // broadcasts.
        context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(Intent.ACTION_SCREEN_OFF), received);

        registry.unregister(context, receiver);
        // After unregister, another SCREEN_OFF must not arrive, so the count stays at 1.
        context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received.size());
    }

    @Test
    public void codeInfoSurvivesAParcel() {
        Parcel parcel = Parcel.obtain();
        new CodeInfoParcelable(null, 7).writeToParcel(parcel, 0);
        new CodeInfoParcelable("name", -1).writeToParcel(parcel, 0);
        // Both objects share one parcel, so reading rewinds to the start and follows the write
        // order.
        parcel.setDataPosition(0);
        CodeInfoParcelable empty = CodeInfoParcelable.CREATOR.createFromParcel(parcel);
        CodeInfoParcelable named = CodeInfoParcelable.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // A null name comes back as the empty string; codes, negative ones included, are kept as
        // written.
        assertEquals("", empty.name);
        assertEquals(7, empty.code);
        assertEquals("name", named.name);
        assertEquals(-1, named.code);
    }

    @Test
    public void adHandlerReportsDispatchCrashesWhileTheFlagIsOn() throws Exception {
        AdsSdk.initialize(context, null);
        AdHandler handler = new AdHandler(Looper.getMainLooper());
        File crashes = new File(context.getFilesDir(), "ad_crashes.txt");
        // Each round makes dispatchMessage throw from the message callback; it is rethrown both
        // times, but only the round with pt.b.value true leaves its trace in ad_crashes.txt.
        for (boolean report : new boolean[] {false, true}) {
            pt.b.value = report;
            Message crash = Message.obtain(handler, () -> {
                throw new IllegalStateException("crash " + report);
            });
            assertThrows(IllegalStateException.class, () -> handler.dispatchMessage(crash));
        }
        pt.b.value = false;
        // The true round must have created the file, or readAllBytes fails.
        String recorded = new String(Files.readAllBytes(crashes.toPath()));
        assertTrue(recorded.contains("crash true"));
        assertFalse(recorded.contains("crash false"));
    }

    @Test
    public void timedWakeLockIsForceReleasedOnTimeout() {
        TimedWakeLock wakeLock = new TimedWakeLock(context, "ads:test");
        // count goes from 0 to 1, taking the platform lock, then from 1 to 2 without taking it
        // again.
        wakeLock.acquire(1000);
        wakeLock.acquire(5000);
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        // Advancing 1000 ms fires only the first timeout, yet both acquisitions are gone: count 0
        // and the platform lock released, though the 5000 ms one had not expired.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(wakeLock.isHeld());
        assertEquals(0, wakeLock.count);
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void workManagerUtilProxySendsBothTransactions() {
        List<String> calls = new ArrayList<>();
        IBinder wrapped = new Binder();
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // The fake service checks the interface token and that the wrapped binder comes
                // first, reads two strings only for code 1, then replies with no exception and the
                // int 1.
                data.enforceInterface("com.google.android.gms.ads.internal.util.IWorkManagerUtil");
                assertSame(wrapped, data.readStrongBinder());
                calls.add(code == 1 ? code + " " + data.readString() + " " + data.readString() : String.valueOf(code));
                reply.writeNoException();
                reply.writeInt(1);
                return true;
            }
        };
        WorkManagerUtilProxy proxy = new WorkManagerUtilProxy(service);
        // The lambda is the WrappedObject whose asBinder returns wrapped; the reply int 1 becomes
        // true.
        assertTrue(proxy.enqueueWork(() -> wrapped, "uri", "gws_query_id"));
        proxy.enqueueDefaultWork(() -> wrapped);
        assertEquals(List.of("1 uri gws_query_id", "2"), calls);
    }
}
