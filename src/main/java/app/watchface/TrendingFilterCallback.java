/*
 * Parse find callback for the trending screen that replaces the activity's watch-face list with
 * the query results, skipping null entries. On first use it creates and attaches a TrendingAdapter
 * over that same list. It then refreshes the rows, scrolls to the top, shows or hides the
 * not-found views and hides the spinner. On a query error it shows a toast and hides the spinner,
 * leaving the previous list and rows as they were.
 */
package app.watchface;

import android.view.View;
import android.widget.Toast;

import asn.ark.miband5.R;
import asn.ark.miband5.TrendingActivity;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.List;

public final class TrendingFilterCallback implements FindCallback<ParseObject> {
    public final TrendingActivity activity;

    @Override
    public final void done(List<ParseObject> list, ParseException parseException) {
        TrendingActivity trendingActivity = this.activity;
        if (parseException == null) {
            // The list is cleared first so it holds only this result; the adapter reads this same
            // list, so no copy is needed.
            trendingActivity.watchFaces.clear();
            for (int i = 0; i < list.size(); i++) {
                // Null entries are skipped, so a reply of three objects with one null yields two
                // rows.
                if (list.get(i) != null) {
                    trendingActivity.watchFaces.add(new WatchFace(list.get(i)));
                }
            }
            // The adapter is created only once; later queries reuse it and rely on
            // notifyDataSetChanged.
            if (trendingActivity.trendAdapter == null) {
                TrendingAdapter trendingAdapter = new TrendingAdapter(trendingActivity, trendingActivity.watchFaces);
                trendingActivity.trendAdapter = trendingAdapter;
                trendingActivity.trendRecycler.setAdapter(trendingAdapter);
            }
            trendingActivity.trendAdapter.notifyDataSetChanged();
            // Jumping to the first position keeps the list from staying scrolled partway through
            // the new results.
            trendingActivity.trendRecycler.scrollToPosition(0);
            // An empty result shows both the not-found animation and its text; any result hides
            // both.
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
        // On error nothing in the list or adapter is touched, so the last successful results stay
        // on screen.
        Toast.makeText(trendingActivity, trendingActivity.getResources().getString(R.string.some_error_occurred), Toast.LENGTH_SHORT).show();
        trendingActivity.loadingSpinner.setVisibility(View.GONE);
    }

    public TrendingFilterCallback(TrendingActivity trendingActivity) {
        this.activity = trendingActivity;
    }
}
