/*
 * Handles a tap on one TrendingAdapter row. It opens SingleWatchFaceActivity with that row's
 * WatchFace put under the "object" extra.
 */
package app.watchface;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import asn.ark.miband5.SingleWatchFaceActivity;

public final class TrendingClickListener implements View.OnClickListener {
    public final TrendingAdapter adapter;
    /**
     * The index is fixed when the row is bound; it refers to whatever the shared list holds at
     * that index when the tap happens.
     */
    public final int position;

    @Override
    public final void onClick(View view) {
        TrendingAdapter trendingAdapter = this.adapter;
        Intent intent = new Intent(trendingAdapter.context, SingleWatchFaceActivity.class);
        // The receiving screen reads the item under the key "object", and it must be Serializable
        // or Parcelable for this overload.
        intent.putExtra("object", trendingAdapter.items.get(this.position));
        trendingAdapter.items.get(this.position).getClass();
        Log.d("setting", "onClick: null");
        trendingAdapter.context.startActivity(intent);
    }

    public TrendingClickListener(TrendingAdapter trendingAdapter, int i) {
        this.adapter = trendingAdapter;
        this.position = i;
    }
}
