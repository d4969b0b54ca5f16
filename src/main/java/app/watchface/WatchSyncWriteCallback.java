/*
 * Relays the final write outcome from the band to a fresh UploadCallback for the activity, passing
 * the band, code and info through unchanged.
 */
package app.watchface;

import asn.ark.miband5.SingleWatchFaceActivity;

import band.ScannedBand;
import bandcallback.WriteCallback;

/**
 * Last step of the sync: once every packet is written, the upload's outcome goes to UploadCallback.
 */
public final class WatchSyncWriteCallback implements WriteCallback {
    public final SingleWatchFaceActivity activity;

    public WatchSyncWriteCallback(SingleWatchFaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(ScannedBand band) {
        new UploadCallback(activity).onUploadSuccess(band);
    }

    @Override
    public final void onFailure(int code, ScannedBand band, String info) {
        new UploadCallback(activity).onUploadFailed(code, band, info);
    }
}
