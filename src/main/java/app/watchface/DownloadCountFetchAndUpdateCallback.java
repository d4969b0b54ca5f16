/*
 * Starts raising a watch face's download count in two Parse fetches. On success it stores the
 * server's "downloads" value in the activity's pendingCount, then fetches the same object again by
 * objectId and passes it to DownloadCountSaveCallback, which writes the new total. The shared
 * pendingCount field carries the number from the first fetch to the second; on failure the chain
 * stops with a toast.
 */
package app.watchface;

import android.widget.Toast;

import asn.ark.miband5.SingleWatchFaceActivity;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

public final class DownloadCountFetchAndUpdateCallback implements GetCallback<ParseObject> {
    public final SingleWatchFaceActivity activity;
    public final ParseQuery query;
    public final WatchFace watchFace;

    public DownloadCountFetchAndUpdateCallback(SingleWatchFaceActivity activity, ParseQuery query, WatchFace watchFace) {
        this.activity = activity;
        this.query = query;
        this.watchFace = watchFace;
    }

    @Override
    public final void done(ParseObject parseObject, ParseException parseException) {

        if (parseException == null) {
            // The "downloads" field must be present and hold integer text; a missing field or
            // non-numeric text throws here.
            activity.pendingCount = Integer.valueOf(parseObject.get("downloads").toString());

            DownloadCountSaveCallback saveCallback = new DownloadCountSaveCallback(activity, parseException);
            // The second fetch needs the watch face's objectId, so the WatchFace must come from a
            // saved Parse object.
            query.getInBackground(watchFace.objectId, saveCallback);
        } else {
            Toast.makeText(activity, parseException.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
