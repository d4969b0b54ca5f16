/*
 * Finishes the download-count update started by DownloadCountFetchCallback, and its logic matches
 * DownloadCountSaveCallback. It writes the activity's pendingCount plus randomCount into
 * "downloads" and saves in the background, with no callback to report the save result.
 */
package app.watchface;

import android.util.Log;
import android.widget.Toast;

import asn.ark.miband5.SingleWatchFaceActivity;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

public final class DownloadCountUpdateCallback implements GetCallback<ParseObject> {
    public final SingleWatchFaceActivity activity;
    public final ParseException error;

    public DownloadCountUpdateCallback(SingleWatchFaceActivity activity, ParseException error) {
        this.activity = activity;
        this.error = error;
    }

    @Override
    public final void done(ParseObject parseObject, ParseException parseException) {

        if (parseException == null) {

            Log.d("yaep", "download: " + this.activity.pendingCount);

            // pendingCount must already hold the count read by the first fetch. For example, 40
            // plus a randomCount of 2 stores 42.
            parseObject.put("downloads", this.activity.pendingCount + this.activity.randomCount);
            parseObject.saveInBackground();

        } else {
            Toast.makeText(this.activity, parseException.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
