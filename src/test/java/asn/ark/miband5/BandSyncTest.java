/*
 * Runs a watch-face install end to end. A face screen for a downloaded file lists a shadow
 * Bluetooth device, and tapping that device connects, discovers two GATT services and writes the
 * face in a fixed order. Setup starts with Bluetooth and GPS off, copies a face file to where the
 * screen reads it, and opens the device sheet. A wrapper around the app's GATT callback records
 * every write and can turn one into a failure. The tests therefore compare the exact bytes sent,
 * the failure level and code, and whether every connection is released afterwards.
 */
package asn.ark.miband5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.parse.ParseQuery;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HexFormat;
import java.util.List;
import java.util.UUID;
import java.util.zip.CRC32;

import app.watchface.WatchFace;
import band.BandManager;

/** The install of a downloaded face, with Robolectric's Bluetooth shadows acting as a connected band. */
@RunWith(RobolectricTestRunner.class)
public class BandSyncTest {
    static final String ADDRESS = "C8:0F:10:00:00:05";
    /**
     * This is the shared tail of the custom UUIDs; each full UUID is an eight-hex-digit prefix
     * followed by this text.
     */
    static final String BAND = "-0000-3512-2118-0009af100700";
    static final HexFormat HEX = HexFormat.of();

    SingleWatchFaceActivity screen;
    BluetoothDevice device;
    byte[] bin;
    /** Each write the band received ("characteristic's first block" "bytes in hex"); the band fails the failingWrite'th. */
    final List<String> writes = new ArrayList<>();
    /**
     * -1 matches no zero-based write index, so by default every write succeeds.
     */
    int failingWrite = -1;

    /**
     * Builds a primary service whose listed characteristics are all writable, which is all the
     * install needs in order to find and write them.
     */
    static BluetoothGattService service(String uuid, String... characteristics) {
        BluetoothGattService service = new BluetoothGattService(UUID.fromString(uuid), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        for (String c : characteristics) {
            service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString(c),
                    BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        }
        return service;
    }

    @Before
    public void installADownloadedFaceWithBluetoothAndGpsOff() throws Exception {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(false);
        device = adapter.getRemoteDevice(ADDRESS);
        shadowOf(device).setName("Mi Smart Band 5");
        BluetoothGattService config = service("0000fee0-0000-1000-8000-00805f9b34fb", "00000003" + BAND);
        BluetoothGattService firmware = service("00001530" + BAND, "00001531" + BAND, "00001532" + BAND);
        // Runs when the app opens a GATT connection: both services are offered for discovery, and
        // the callback the app registered is wrapped so its writes can be observed.
        shadowOf(device).setGattConnectionInterceptor(gatt -> {
            shadowOf(gatt).addDiscoverableService(config);
            shadowOf(gatt).addDiscoverableService(firmware);
            BluetoothGattCallback manager = shadowOf(gatt).getGattCallback();
            shadowOf(gatt).setGattCallback(new BluetoothGattCallback() {
                @Override
                public void onConnectionStateChange(BluetoothGatt g, int status, int state) {
                    manager.onConnectionStateChange(g, status, state);
                }

                @Override
                public void onServicesDiscovered(BluetoothGatt g, int status) {
                    manager.onServicesDiscovered(g, status);
                }

                @Override
                public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                    // The write is recorded before its status is chosen, so size() - 1 is its
                    // zero-based index. When that index equals failingWrite, the app sees
                    // GATT_WRITE_NOT_PERMITTED instead of the real status.
                    writes.add(c.getUuid().toString().substring(0, 8) + " " + HEX.formatHex(c.getValue()));
                    manager.onCharacteristicWrite(g, c, writes.size() - 1 == failingWrite ? BluetoothGatt.GATT_WRITE_NOT_PERMITTED : status);
                }
            });
        });

        WatchFace face = new WatchFace(ParseQuery.getQuery("watch_face").whereLessThan("downloads", 6).setSkip(200).getFirst());
        // The face reaches the screen as the serializable "object" extra, the same way a tap on
        // the main grid sends it.
        screen = Robolectric.buildActivity(SingleWatchFaceActivity.class, new Intent().putExtra("object", face)).setup().get();
        // Registering the device as GATT-connected is what puts it in the screen's device list
        // that row() reads.
        shadowOf(screen.getApplication().getSystemService(BluetoothManager.class))
                .addDevice(BluetoothProfile.GATT, BluetoothProfile.STATE_CONNECTED, device);
        shadowOf(screen.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        bin = Files.readAllBytes(Paths.get("server/files/bin/face01.bin"));
        // The parent folder may not exist in a fresh test sandbox, so it is created before the
        // file is written.
        screen.faceFile("bin").getParentFile().mkdirs();
        Files.write(screen.faceFile("bin").toPath(), bin);
        // The first test expects this click to have turned Bluetooth on, shown the GPS tip and
        // opened the device sheet.
        screen.gotoFitButton.performClick();
    }

    View row() {
        RecyclerView devices = screen.deviceSheetView.findViewById(R.id.devicesRecycler);
        // A RecyclerView under Robolectric creates no view holders until it is measured and laid
        // out, so that is done here by hand.
        MainScreenTest.layout(devices);
        return devices.findViewHolderForAdapterPosition(0).itemView;
    }

    void tapTheBand(boolean bandAnswers) {
        row().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        if (bandAnswers) {
            // Without this call the shadow never reports a connection, which is how a band that
            // never answers is modelled.
            shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    String lastEvent() {
        List<ShadowLog.LogItem> events = ShadowLog.getLogsForTag("Analytics");
        return events.get(events.size() - 1).msg;
    }

    void assertSyncFailed(String... eventParts) {
        assertEquals(screen.getString(R.string.sync_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.downloadSheet.isShowing());
        // An empty gatts collection shows that every connection was closed and dropped after the
        // failure.
        assertTrue(BandManager.getInstance().connectionManager.gatts.isEmpty());
        for (String part : eventParts) {
            assertTrue(lastEvent(), lastEvent().contains(part));
        }
    }

    @Test
    public void tappingTheListedBandWritesTheFaceInOrderThenReportsSuccess() {
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
        assertTrue(ShadowToast.showedToast(screen.getString(R.string.tips_turn_on_gps)));
        assertTrue(screen.deviceSheet.isShowing());
        assertEquals("Mi Smart Band 5", WatchFaceScreenTest.text(row(), R.id.tv_name));

        tapTheBand(true);

        CRC32 crc = new CRC32();
        crc.update(bin);
        // Expected header: two leading bytes, then the file length and its CRC32, each as four
        // little-endian bytes. For a 450-byte file the length reads c2 01 00 00.
        byte[] header = ByteBuffer.allocate(10).order(ByteOrder.LITTLE_ENDIAN).put((byte) 1).put((byte) 8)
                .putInt(bin.length).putInt((int) crc.getValue()).array();
        // The first write is six fixed bytes plus file bytes 18 to 21. Then come the header and a
        // fixed 0301 write. The file follows in 200-byte chunks, so 450 bytes go out as 200, 200
        // and 50.
        assertEquals(Arrays.asList("00000003 390000ffffff" + HEX.formatHex(bin, 18, 22), "00001531 " + HEX.formatHex(header),
                "00001531 0301", "00001532 " + HEX.formatHex(bin, 0, 200), "00001532 " + HEX.formatHex(bin, 200, 400),
                "00001532 " + HEX.formatHex(bin, 400, 450)), writes);
        // Progress counts chunks, so three chunks give 3 of 3.
        assertEquals(Arrays.asList(3, 3), Arrays.asList(screen.progressBar.getProgress(), screen.progressBar.getMax()));
        assertEquals(screen.getString(R.string.uploaded_successfully), ShadowToast.getTextOfLatestToast());
        assertTrue(lastEvent().startsWith("SyncComplete"));
        assertFalse(screen.downloadSheet.isShowing());
        assertTrue(BandManager.getInstance().connectionManager.gatts.isEmpty());
    }

    @Test
    public void aFailedWriteLogsItsStepsLevelAndAnEmptyFileFailsTheUploadWith201() {
        String[] levels = {"level=1", "level=2", "level=3", "level=6"};
        // Each pass fails one later write: step 0 fails the first write, 1 the header, 2 the 0301
        // write and 3 the first chunk. The expected level follows that same order.
        for (int step = 0; step < levels.length; step++) {
            failingWrite = step;
            writes.clear();
            tapTheBand(true);
            // step + 1 records show that nothing is written after the failing write.
            assertEquals(step + 1, writes.size());
            assertSyncFailed("SyncFailed", levels[step], "failCode=" + BluetoothGatt.GATT_WRITE_NOT_PERMITTED);
        }

        failingWrite = -1;
        writes.clear();
        // An empty file gets through the first three writes and then fails at level 6 with code
        // 201 instead of sending a chunk.
        screen.watchFaceFile = new byte[0];
        tapTheBand(true);
        assertEquals(3, writes.size());
        assertSyncFailed("SyncFailed", "level=6", "failCode=201");
    }

    @Test
    public void bluetoothOffOrABandThatNeverAnswersFailsTheConnection() {
        // With Bluetooth off the tap fails at once, so no waiting is needed before the checks.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        tapTheBand(false);
        assertSyncFailed();

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        int toasts = ShadowToast.shownToastCount();
        tapTheBand(false);
        // With Bluetooth on and no answer, the download sheet stays open while the connection
        // waits.
        assertTrue(screen.downloadSheet.isShowing());
        // Advancing the looper by 10 seconds lets the pending failure fire, which adds exactly one
        // toast, the failure message.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertSyncFailed();
        assertTrue(writes.isEmpty());
    }
}
