/*
 * Parse find callback for the trending screen that loads the query results into the activity's
 * watch-face list and logs each item's date and download count. On first use it creates and
 * attaches a TrendingAdapter over that list. It then refreshes the rows, scrolls to the top,
 * toggles the not-found views and hides the spinner. On error it shows a toast, hides the spinner
 * and leaves the current list untouched.
 */
package app.watchface;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import asn.ark.miband5.R;
import asn.ark.miband5.TrendingActivity;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.List;

public final class TrendingLoadCallback implements FindCallback<ParseObject> {
    public final TrendingActivity activity;

    @Override
    public final void done(List<ParseObject> list, ParseException parseException) {
        TrendingActivity trendingActivity = this.activity;
        if (parseException == null) {
            // Clearing first makes the list hold exactly this result, and the adapter shares the
            // same list instance.
            trendingActivity.watchFaces.clear();
            int i = 0;
            while (i < list.size()) {
                // Entries are not checked for null here, unlike TrendingFilterCallback; each one
                // goes straight to the WatchFace constructor.
                WatchFace watchFace = new WatchFace(list.get(i));
                trendingActivity.watchFaces.add(watchFace);
                Log.d("parse", "done: " + watchFace.dateAdded + " - " + watchFace.downloads);
                i++;
            }
            // The adapter is built lazily on the first successful load and kept on the activity
            // for later loads.
            if (trendingActivity.trendAdapter == null) {
                TrendingAdapter trendingAdapter = new TrendingAdapter(trendingActivity, trendingActivity.watchFaces);
                trendingActivity.trendAdapter = trendingAdapter;
                trendingActivity.trendRecycler.setAdapter(trendingAdapter);
            }
            // The refresh is called even right after a new adapter is attached; it simply redraws
            // the rows.
            trendingActivity.trendAdapter.notifyDataSetChanged();
            trendingActivity.trendRecycler.scrollToPosition(0);
            // Zero results shows the not-found animation and text; otherwise both are hidden.
            if (trendingActivity.watchFaces.size() == 0) {
                trendingActivity.notFoundAnimation.setVisibility(View.VISIBLE);
                trendingActivity.notFoundText.setVisibility(View.VISIBLE);
            } else {
                trendingActivity.notFoundAnimation.setVisibility(View.GONE);
                trendingActivity.notFoundText.setVisibility(View.GONE);
            }
            trendingActivity.loadingSpinner.setVisibility(View.GONE);
            return;
        }
        // A failure keeps the previous results on screen and only reports the error.
        Toast.makeText(trendingActivity, trendingActivity.getResources().getString(R.string.some_error_occurred), Toast.LENGTH_SHORT).show();
        trendingActivity.loadingSpinner.setVisibility(View.GONE);
    }

    public TrendingLoadCallback(TrendingActivity trendingActivity) {
        this.activity = trendingActivity;
    }
}
