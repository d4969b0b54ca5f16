/*
 * Opens SingleWatchFaceActivity for the tapped watch face on the main list. The WatchFace travels
 * as a Serializable extra under "object".
 */
package app.watchface;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import asn.ark.miband5.SingleWatchFaceActivity;

public final class WatchFaceClickListener implements View.OnClickListener {
public final WatchFaceAdapter2 adapter;
public final int position;

public WatchFaceClickListener(WatchFaceAdapter2 adapter, int position) {
    this.adapter = adapter;
    this.position = position;
}

@Override
public void onClick(View v) {
    Intent intent = new Intent(adapter.context, SingleWatchFaceActivity.class);
    // The item is read at tap time from the index stored when the row was bound.
    intent.putExtra("object", adapter.items.get(position));
    Log.d("setting", "onClick: null");
    adapter.context.startActivity(intent);
}
}
