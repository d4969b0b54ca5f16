package app.watchface;

import android.util.Log;
import android.widget.Toast;

import asn.ark.miband5.R;
import asn.ark.miband5.SingleWatchFaceActivity;

import ads.AdManager;

import java.util.List;

/**
 * Download listener. Only the completion callback f and the error callback q act, matching
 * request.e() case-insensitively against "bin", "infos" and "preview"; every other callback is a
 * no-op.
 */
public final class DownloadCallback implements aa.h_2 {
    public final SingleWatchFaceActivity activity;

    @Override
    public final void d(aa.a_2 request) {
    }

    @Override
    public final void s(aa.a_2 request, List<Object> chunkRequests, int i) {
    }

    @Override
    public final void f(aa.a_2 request) {
        // Only the "bin" download switches the sheet to its finished state; "infos" and "preview"
        // completions change nothing here.
        if (request.e().equalsIgnoreCase("bin")) {
            SingleWatchFaceActivity singleWatchFaceActivity = this.activity;
            String[] permissions = SingleWatchFaceActivity.bluetoothPermissions;
            Log.d("test123", "onCompleted: bin done");
            // 0 is View.VISIBLE and 8 is View.GONE.
            singleWatchFaceActivity.gotoFitButton.setVisibility(0);
            singleWatchFaceActivity.downloadTextView.setText(singleWatchFaceActivity.getResources().getString(R.string.downloaded));
            singleWatchFaceActivity.youtubeInstallButton.setVisibility(0);
            singleWatchFaceActivity.lottieView.setVisibility(8);
            // The sheet becomes cancelable only once the bin has arrived.
            singleWatchFaceActivity.downloadSheet.setCancelable(true);
            AdManager adManager = singleWatchFaceActivity.adManager;
            b5.a_2 interstitialAd = adManager.interstitialAd;
            if (interstitialAd != null) {
                interstitialAd.d(adManager.activity);
            }
        }
    }

    @Override
    public final void m(aa.a_2 request) {

    }

    @Override
    public final void o(aa.a_2 request, long j, long j2) {
    }

    @Override
    public final void n(aa.a_2 request) {

    }

    @Override
    public final void p(aa.a_2 request) {

    }

    @Override
    public final void r(aa.a_2 request) {
    }

    @Override
    public final void c(ba.f_2 request, ja.c_2 responseCode, int i) {
    }

    @Override
    public final void v(aa.a_2 request, boolean z) {
    }

    @Override
    public final void x(aa.a_2 request) {
    }

    public DownloadCallback(SingleWatchFaceActivity singleWatchFaceActivity) {
        this.activity = singleWatchFaceActivity;
    }

    @Override // aa.h_2
    public final void q(aa.a_2 request, aa.c_2 errorCode, Throwable throwable) {
        // A tag other than these three shows no message, and a null tag throws
        // NullPointerException.
        if (request.e().equalsIgnoreCase("bin")) {
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.error_occurred_while_downloading_bin), 0).show();
        } else if (request.e().equalsIgnoreCase("infos")) {
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.error_occurred_while_downloading_infos), 0).show();
        } else if (request.e().equalsIgnoreCase("preview")) {
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.error_occurred_while_downloading_preview), 0).show();
        }
    }
}
