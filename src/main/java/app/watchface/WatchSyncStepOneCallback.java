/*
 * First step of the watch face sync. It writes the activity's uploadHeader to the band and then
 * passes control to WatchSyncStepTwoCallback, which in turn leads to WatchSyncDataCallback. If the
 * earlier write fails, it logs "SyncFailed" with level "1", dismisses the download sheet,
 * disconnects the band and shows the sync_failed toast. Each step keeps its state in the shared
 * activity: connectedDevice, uploadHeader and later the file bytes.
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

/**
 * First sync step. After the previous write succeeds, it sends uploadHeader and chains to
 * WatchSyncStepTwoCallback.
 */
public final class WatchSyncStepOneCallback implements WriteCallback {
    public final SingleWatchFaceActivity activity;

    public WatchSyncStepOneCallback(SingleWatchFaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(ScannedBand scannedBand) {
        BandManager bandManager = BandManager.getInstance();
        // The step-two callback is built for each run, so every sync attempt starts a fresh chain.
        final WriteCallback callback = new WatchSyncStepTwoCallback(activity);
        // Taken from the activity when this runs, so uploadHeader must be set before the sync
        // starts.
        final byte[] payload = activity.uploadHeader;
        // It writes to the same two UUID strings that step two uses for its command bytes.
        bandManager.write(activity.connectedDevice, "00001530-0000-3512-2118-0009af100700", "00001531-0000-3512-2118-0009af100700", payload, callback);
    }

    @Override
    public final void onFailure(int code, ScannedBand band, String info) {
        final Bundle bundle = new Bundle();
        bundle.putString("failCode", String.valueOf(code));
        bundle.putString("info", info);
        // Level "1" shows in analytics which step of the chain failed.
        bundle.putString("level", "1");
        bundle.putString("device", band.name);
        bundle.putString("deviceOS", String.valueOf(Build.VERSION.SDK_INT));
        activity.analytics.logEvent(bundle, "SyncFailed");
        activity.downloadSheet.dismiss();
        // Disconnecting after a failure ends the chain. A new sync must reconnect and start at
        // step one.
        BandManager.getInstance().disconnect(band.device);
        Toast.makeText(activity, activity.getResources().getString(R.string.sync_failed), Toast.LENGTH_SHORT).show();
    }
}
