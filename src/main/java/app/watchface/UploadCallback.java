/*
 * Reports how uploading a watch face to a scanned band ended. On success it shows a toast, closes
 * the download sheet, disconnects the band by its address, logs a "SyncComplete" event and shows
 * an interstitial if one is loaded. On failure it logs a "SyncFailed" event with the code,
 * message, device name and OS level, then closes the sheet, disconnects and shows a toast. Both
 * paths read and change the activity's sheet, analytics and ad manager directly.
 */
package app.watchface;

import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import ads.AdManager;
import adload.InterstitialAd;
import asn.ark.miband5.R;
import asn.ark.miband5.SingleWatchFaceActivity;
import band.BandManager;
import band.ScannedBand;
import upload.UploadListener;

public final class UploadCallback implements UploadListener {
    /**
     * The screen whose sheet, analytics logger and ad manager are used by both outcomes.
     */
    public final SingleWatchFaceActivity activity;



    @Override
    public final void onUploadSuccess(ScannedBand scannedBand) {
        System.out.println("FINAL");
        SingleWatchFaceActivity singleWatchFaceActivity = this.activity;
        Toast.makeText(singleWatchFaceActivity, singleWatchFaceActivity.getResources().getString(R.string.uploaded_successfully), Toast.LENGTH_SHORT).show();
        singleWatchFaceActivity.downloadSheet.dismiss();
        // The band is disconnected by address whatever the outcome, so the connection is released
        // once the upload ends.
        BandManager.getInstance().disconnect(scannedBand.address);
        Bundle bundle = new Bundle();
        bundle.putString("Completed", "yes");
        // The OS level is sent as text, for example "30" on an Android 11 device.
        bundle.putString("deviceOS", String.valueOf(Build.VERSION.SDK_INT));
        // logEvent takes the bundle first and the event name second.
        singleWatchFaceActivity.analytics.logEvent(bundle, "SyncComplete");
        AdManager adManager = singleWatchFaceActivity.adManager;
        InterstitialAd interstitialAd = adManager.interstitialAd;
        // The interstitial appears only if one is already loaded, and it is shown on the ad
        // manager's own activity.
        if (interstitialAd != null) {
            interstitialAd.show(adManager.activity);
        }
    }

    @Override
    public final void onUploadFailed(int errorCode, ScannedBand scannedBand, String errorMessage) {
        Bundle bundle = new Bundle();
        bundle.putString("failCode", String.valueOf(errorCode));
        bundle.putString("info", errorMessage);
        bundle.putString("level", "6");
        // The band's name and address are both read, so scannedBand must be non-null here.
        bundle.putString("device", scannedBand.name);
        bundle.putString("deviceOS", String.valueOf(Build.VERSION.SDK_INT));
        SingleWatchFaceActivity singleWatchFaceActivity = this.activity;
        // The failure is logged before the sheet is dismissed and the band disconnected; the toast
        // comes last.
        singleWatchFaceActivity.analytics.logEvent(bundle, "SyncFailed");
        singleWatchFaceActivity.downloadSheet.dismiss();
        BandManager.getInstance().disconnect(scannedBand.address);
        Toast.makeText(singleWatchFaceActivity, singleWatchFaceActivity.getResources().getString(R.string.sync_failed), Toast.LENGTH_SHORT).show();
    }



    public UploadCallback(SingleWatchFaceActivity singleWatchFaceActivity) {
        this.activity = singleWatchFaceActivity;
    }
}
