/*
 * Reacts to download events for the single watch face screen by writing straight into that
 * activity's views and ad manager. When the binary download completes, it reveals the install
 * controls, swaps the status text, hides the loading animation and shows an interstitial if one is
 * loaded. When a download fails, it shows a toast naming the kind of file that failed. Requests
 * tagged "infos" or "preview" change nothing here when they complete; only the binary unlocks the
 * screen.
 */
package app.watchface;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import asn.ark.miband5.R;
import asn.ark.miband5.SingleWatchFaceActivity;

import ads.AdManager;
import adload.InterstitialAd;
import download.Download;
import download.DownloadBlock;
import download.DownloadError;
import download.DownloadListener;

import java.util.List;

/**
 * Download listener. Only onCompleted and onError act, matching the download's tag
 * case-insensitively against "bin", "infos" and "preview"; every other callback is a no-op.
 */
public final class DownloadCallback implements DownloadListener {
    /**
     * The screen whose buttons, text, animation, bottom sheet and ad manager these callbacks
     * change; it is set once in the constructor.
     */
    public final SingleWatchFaceActivity activity;

    @Override
    public final void onAdded(Download request) {
    }

    @Override
    public final void onStarted(Download request, List<Object> chunkRequests, int totalBlocks) {
    }

    @Override
    public final void onCompleted(Download request) {
        // getTag() is dereferenced directly, so every download reaching this listener must carry a
        // tag; a null tag throws NullPointerException.
        if (request.getTag().equalsIgnoreCase("bin")) {
            SingleWatchFaceActivity singleWatchFaceActivity = this.activity;
            String[] permissions = SingleWatchFaceActivity.bluetoothPermissions;
            Log.d("test123", "onCompleted: bin done");
            // Both the go-to-fit button and the install button become visible together with the
            // "downloaded" text, so the user can act only after the binary has arrived.
            singleWatchFaceActivity.gotoFitButton.setVisibility(View.VISIBLE);
            singleWatchFaceActivity.downloadTextView.setText(singleWatchFaceActivity.getResources().getString(R.string.downloaded));
            singleWatchFaceActivity.youtubeInstallButton.setVisibility(View.VISIBLE);
            singleWatchFaceActivity.lottieView.setVisibility(View.GONE);
            // The download sheet is made cancelable only here, once the binary download has
            // completed.
            singleWatchFaceActivity.downloadSheet.setCancelable(true);
            AdManager adManager = singleWatchFaceActivity.adManager;
            InterstitialAd interstitialAd = adManager.interstitialAd;
            // The interstitial is shown only if the ad manager already holds one, and it is shown
            // on the ad manager's own activity rather than on this one.
            if (interstitialAd != null) {
                interstitialAd.show(adManager.activity);
            }
        }
    }

    @Override
    public final void onPaused(Download request) {

    }

    @Override
    public final void onProgress(Download request, long etaMillis, long bytesPerSecond) {
    }

    @Override
    public final void onResumed(Download request) {

    }

    @Override
    public final void onCancelled(Download request) {

    }

    @Override
    public final void onRemoved(Download request) {
    }

    @Override
    public final void onBlockUpdated(Download request, DownloadBlock block, int totalBlocks) {
    }

    @Override
    public final void onQueued(Download request, boolean waitingOnNetwork) {
    }

    @Override
    public final void onDeleted(Download request) {
    }

    public DownloadCallback(SingleWatchFaceActivity singleWatchFaceActivity) {
        this.activity = singleWatchFaceActivity;
    }

    @Override
    public final void onError(Download request, DownloadError errorCode, Throwable throwable) {
        // Tags are tested in order and the first match wins; each match uses its own error string,
        // and a tag matching none of the three shows no toast.
        if (request.getTag().equalsIgnoreCase("bin")) {
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.error_occurred_while_downloading_bin), Toast.LENGTH_SHORT).show();
        } else if (request.getTag().equalsIgnoreCase("infos")) {
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.error_occurred_while_downloading_infos), Toast.LENGTH_SHORT).show();
        } else if (request.getTag().equalsIgnoreCase("preview")) {
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.error_occurred_while_downloading_preview), Toast.LENGTH_SHORT).show();
        }
    }
}
