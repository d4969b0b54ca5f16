/*
 * Handles a tap on one WatchFaceAdapter row. It opens SingleWatchFaceActivity with that row's
 * WatchFace put under the "object" extra.
 */
package app.watchface;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import asn.ark.miband5.SingleWatchFaceActivity;

public final class ShowItemClickListener implements View.OnClickListener {
    public final WatchFaceAdapter adapter;
    /**
     * The index is captured when the row is bound. If the list changes without a rebind, a tap
     * opens whatever item now sits at this index, and an index past the end throws.
     */
    public final int position;

    @Override
    public final void onClick(View view) {
        WatchFaceAdapter watchFaceAdapter = this.adapter;
        Intent intent = new Intent(watchFaceAdapter.context, SingleWatchFaceActivity.class);
        // This putExtra overload compiles only because WatchFace is Serializable or Parcelable,
        // and the receiving screen reads it under the key "object".
        intent.putExtra("object", watchFaceAdapter.items.get(this.position));
        watchFaceAdapter.items.get(this.position).getClass();
        Log.d("setting", "onClick: null");
        watchFaceAdapter.context.startActivity(intent);
    }

    public ShowItemClickListener(WatchFaceAdapter watchFaceAdapter, int i) {
        this.adapter = watchFaceAdapter;
        this.position = i;
    }
}
