/*
 * Applies the tapped trending filter. It makes that filter the only enabled one, shows the
 * activity's spinner and runs a background query on the watch_face class, limited to 40 results.
 * "user's choice" sorts by updatedAt and reports to TrendingFilterCallback. Any other key sorts by
 * downloads, may add a createdAt window and reports to TrendingLoadCallback.
 */
package asn.ark.miband5;

import android.view.View;

import com.parse.ParseQuery;

import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

import app.watchface.LabeledFlag;
import app.watchface.TrendingFilterCallback;
import app.watchface.TrendingLoadCallback;

public final class TrendingFilterClickListener implements View.OnClickListener {
    public final TrendingFilterAdapter adapter;
    public final int position;

    public TrendingFilterClickListener(TrendingFilterAdapter trendingFilterAdapter, int i) {
        this.adapter = trendingFilterAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // Clearing every flag first leaves exactly one filter enabled after the tap.
        Iterator<LabeledFlag> it = this.adapter.filters.iterator();
        while (it.hasNext()) {
            it.next().enabled = false;
        }
        this.adapter.filters.get(this.position).enabled = true;
        TrendingFilterAdapter.TrendingFilterListener trendingFilterListener = this.adapter.listener;
        LabeledFlag labeledFlag = this.adapter.filters.get(this.position);
        TrendingActivity trendingActivity = ((TrendingActivityListener) trendingFilterListener).activity;
        // This match is case-sensitive, unlike the ignore-case checks used for the other keys.
        if (labeledFlag.key.equals("user's choice")) {
            trendingActivity.loadingSpinner.setVisibility(View.VISIBLE);
            ParseQuery query = ParseQuery.getQuery("watch_face");
            query.setLimit(40);
            query.orderByDescending("updatedAt");
            query.findInBackground(new TrendingFilterCallback(trendingActivity));
        } else {
            trendingActivity.loadingSpinner.setVisibility(View.VISIBLE);
            ParseQuery query2 = ParseQuery.getQuery("watch_face");
            query2.setLimit(40);
            query2.orderByDescending("downloads");
            String str = labeledFlag.key;
            if (str.equalsIgnoreCase("week")) {
                Calendar calendar = Calendar.getInstance();
                // Created in the last 7 days.
                calendar.add(Calendar.DAY_OF_YEAR, -7);
                query2.whereGreaterThanOrEqualTo("createdAt", calendar.getTime());
            } else if (str.equalsIgnoreCase("month")) {
                Calendar calendar2 = Calendar.getInstance();
                // Created within the last calendar month.
                calendar2.add(Calendar.MONTH, -1);
                query2.whereGreaterThanOrEqualTo("createdAt", calendar2.getTime());
            } else if (!str.equalsIgnoreCase("previous week")) {
                if (str.equalsIgnoreCase("previous month")) {
                    // The window runs from two months back to one month back, both ends inclusive,
                    // and so ends where the "month" window begins.
                    Calendar calendar3 = Calendar.getInstance();
                    calendar3.add(Calendar.MONTH, -1);
                    Date time = calendar3.getTime();
                    Calendar calendar4 = Calendar.getInstance();
                    calendar4.add(Calendar.MONTH, -2);
                    query2.whereGreaterThanOrEqualTo("createdAt", calendar4.getTime());
                    query2.whereLessThanOrEqualTo("createdAt", time);
                }
            } else {
                // The window runs from 14 days back up to, but not including, 7 days back; tapped
                // on day 20 of the year, it spans day 6 to day 13 at the tap's time of day.
                Calendar calendar5 = Calendar.getInstance();
                calendar5.add(Calendar.DAY_OF_YEAR, -7);
                Date time2 = calendar5.getTime();
                Calendar calendar6 = Calendar.getInstance();
                calendar6.add(Calendar.DAY_OF_YEAR, -14);
                query2.whereGreaterThanOrEqualTo("createdAt", calendar6.getTime());
                query2.whereLessThan("createdAt", time2);
            }
            query2.findInBackground(new TrendingLoadCallback(trendingActivity));
        }
        // The redraw happens as soon as the query is sent, so the chip colours change before any
        // results arrive.
        this.adapter.notifyDataSetChanged();
    }
}
