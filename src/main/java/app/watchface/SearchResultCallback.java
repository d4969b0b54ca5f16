/*
 * Collects search query results into the search activity. On success it wraps each ParseObject in
 * a WatchFace and appends it to the activity's watchFaces, then refreshes resultsAdapter; on error
 * it shows the message as a toast.
 */
package app.watchface;

import android.widget.Toast;

import asn.ark.miband5.SearchActivity;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.List;

public final class SearchResultCallback implements FindCallback<ParseObject> {
    public final SearchActivity activity;

    public SearchResultCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void done(List<ParseObject> list, ParseException e) {
        if (e == null) {
            // Results are appended and the list is not cleared, so the caller must empty
            // watchFaces before a new search if old results should go.
            for (int i = 0; i < list.size(); i++) {
                activity.watchFaces.add(new WatchFace(list.get(i)));
            }
            // One notifyDataSetChanged covers the whole batch. An empty result changes nothing
            // visible.
            activity.resultsAdapter.notifyDataSetChanged();
        } else {
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
