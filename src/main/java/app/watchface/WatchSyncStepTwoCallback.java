/*
 * Second step of the watch face sync. After step one's write succeeds, it writes the fixed
 * two-byte command {3, 1} to the band and passes control to WatchSyncDataCallback, which sends the
 * file. A failure logs "SyncFailed" with level "2", closes the download sheet, disconnects the
 * band and shows the sync_failed toast.
 */
package app.watchface;

import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import asn.ark.miband5.R;
import asn.ark.miband5.SingleWatchFaceActivity;

import band.BandManager;
import band.ScannedBand;
import bandcallback.WriteCallback;

public final class WatchSyncStepTwoCallback implements WriteCallback {
    public final SingleWatchFaceActivity activity;

    public WatchSyncStepTwoCallback(SingleWatchFaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(ScannedBand device) {
        BandManager bandManager = BandManager.getInstance();

        // The device comes from the activity when the step runs, not from the onSuccess argument.
        final ScannedBand connectedDevice = activity.connectedDevice;
        final WriteCallback callback = new WatchSyncDataCallback(activity);
        final byte[] bytes = new byte[]{3, 1};

        // The bytes go to the same service and characteristic strings used for uploadHeader in
        // step one.
        bandManager.write(connectedDevice, "00001530-0000-3512-2118-0009af100700", "00001531-0000-3512-2118-0009af100700", bytes, callback);
    }

    @Override
    public final void onFailure(int code, ScannedBand band, String info) {
        final Bundle bundle = new Bundle();
        bundle.putString("failCode", String.valueOf(code));
        bundle.putString("info", info);
        // Level "2" tells this failure apart from steps one and three in the "SyncFailed" event.
        bundle.putString("level", "2");
        bundle.putString("device", band.name);
        bundle.putString("deviceOS", String.valueOf(Build.VERSION.SDK_INT));

        activity.analytics.logEvent(bundle, "SyncFailed");

        activity.downloadSheet.dismiss();

        // After the disconnect, a retry must reconnect and start again from step one.
        BandManager.getInstance().disconnect(band.device);
        Toast.makeText(activity, activity.getResources().getString(R.string.sync_failed), Toast.LENGTH_SHORT).show();

    }
}
