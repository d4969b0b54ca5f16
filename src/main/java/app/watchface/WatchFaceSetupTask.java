/*
 * Prepares the screen to sync a downloaded watch face to a band. It starts a background Parse
 * fetch of the watch_face object, builds the 10-byte upload header and the syncData bytes from the
 * file, and tries to switch Bluetooth on. On API 24 and above it warns if GPS is off. It then
 * starts Bluetooth, scans connected devices, shows the device sheet and dismisses the download
 * sheet. It reads activity.watchFace and activity.watchFaceFile, so both must be set before run(),
 * and the file must be at least 22 bytes long.
 */
package app.watchface;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.location.LocationManager;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import asn.ark.miband5.R;
import asn.ark.miband5.SingleWatchFaceActivity;

import com.parse.ParseQuery;

import java.util.zip.CRC32;

public final class WatchFaceSetupTask implements Runnable {
    public final SingleWatchFaceActivity activity;

    @Override
    public final void run() {
        SingleWatchFaceActivity singleWatchFaceActivity = this.activity;

        WatchFace watchFace = singleWatchFaceActivity.watchFace;
        ParseQuery query = ParseQuery.getQuery("watch_face");
        // The fetch runs in the background with DownloadCountFetchCallback; nothing below waits
        // for its result.
        query.getInBackground(watchFace.objectId, new DownloadCountFetchCallback(singleWatchFaceActivity, query, watchFace));
        // 10-byte header: two fixed bytes, the file length and the CRC32 of the file
        byte[] sizeBytes = SingleWatchFaceActivity.intToBytes(singleWatchFaceActivity.watchFaceFile.length);
        byte[] header = new byte[10];
        header[0] = 1;
        header[1] = 8;
        header[2] = sizeBytes[0];
        header[3] = sizeBytes[1];
        header[4] = sizeBytes[2];
        header[5] = sizeBytes[3];
        byte[] fileBytes = singleWatchFaceActivity.watchFaceFile;
        CRC32 crc32 = new CRC32();
        crc32.update(fileBytes);
        // CRC32 yields a value from 0 to 2^32-1 as a long; the int cast keeps the low 32 bits, so
        // a value of 0xFFFFFFFF becomes -1 with the same bits.
        byte[] crcBytes = SingleWatchFaceActivity.intToBytes((int) crc32.getValue());
        header[6] = crcBytes[0];
        header[7] = crcBytes[1];
        header[8] = crcBytes[2];
        header[9] = crcBytes[3];
        byte[] faceFile = singleWatchFaceActivity.watchFaceFile;
        // Bytes are sign-extended when cast to int, so 0xFF prints as -1; a file shorter than 22
        // bytes throws ArrayIndexOutOfBoundsException at this first read.
        System.out.println((int) faceFile[18]);
        System.out.println((int) faceFile[19]);
        System.out.println((int) faceFile[20]);
        System.out.println((int) faceFile[21]);
        // fixed prefix followed by bytes 18..21 of the watch face file
        singleWatchFaceActivity.syncData = new byte[]{57, 0, 0, -1, -1, -1, faceFile[18], faceFile[19], faceFile[20], faceFile[21]};
        // The header and syncData are stored on the activity for the upload that follows the
        // device choice.
        singleWatchFaceActivity.uploadHeader = header;
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        boolean enabled = false;
        // A null adapter means the device has no Bluetooth, which is treated the same as Bluetooth
        // being off.
        if (defaultAdapter == null ? false : defaultAdapter.isEnabled()) {
            enabled = true;
        }
        if (!enabled) {
            BluetoothAdapter defaultAdapter2 = BluetoothAdapter.getDefaultAdapter();
            if (defaultAdapter2 != null) {
                // enable() only requests that the radio turn on and returns before it is on, so
                // the code below may run while Bluetooth is still off.
                defaultAdapter2.enable();
            }
        }
        // The GPS tip is shown only on API 24 and above and is advisory; setup continues even if
        // GPS is off.
        if (Build.VERSION.SDK_INT >= 24) {
            LocationManager locationManager = (LocationManager) singleWatchFaceActivity.getSystemService(Context.LOCATION_SERVICE);
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                Toast.makeText(singleWatchFaceActivity, singleWatchFaceActivity.getResources().getString(R.string.tips_turn_on_gps), Toast.LENGTH_LONG).show();
            }
        }
        singleWatchFaceActivity.initBluetooth();
        singleWatchFaceActivity.bluetoothManager.scanner.getClass();
        singleWatchFaceActivity.scanConnectedDevices();
        singleWatchFaceActivity.deviceSheet.setContentView(singleWatchFaceActivity.deviceSheetView);
        singleWatchFaceActivity.deviceSheet.show();
        // The device list is built only when the scan has already found at least one device;
        // otherwise the sheet opens without it.
        if (singleWatchFaceActivity.scannedDevices.size() > 0) {
            singleWatchFaceActivity.setupDeviceList();
        }
        singleWatchFaceActivity.progressView.setVisibility(View.VISIBLE);
        singleWatchFaceActivity.downloadTextView.setText(R.string.downloaded);
        singleWatchFaceActivity.lottieView.setVisibility(View.GONE);
        // The download sheet is made cancelable before it is dismissed, and the device sheet shown
        // above stays open for the user.
        singleWatchFaceActivity.downloadSheet.setCancelable(true);
        singleWatchFaceActivity.downloadSheet.dismiss();
    }

    public WatchFaceSetupTask(SingleWatchFaceActivity singleWatchFaceActivity) {
        this.activity = singleWatchFaceActivity;
    }
}
