/*
 * Opens SingleWatchFaceActivity for the tapped search result. The selected WatchFace is passed as
 * a Serializable extra under "object".
 */
package app.watchface;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import asn.ark.miband5.SingleWatchFaceActivity;

public final class SearchWatchFaceClickListener implements View.OnClickListener {
public final SearchAdapter adapter;
public final int position;

public SearchWatchFaceClickListener(SearchAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
}

@Override
public void onClick(View v) {
    Intent intent = new Intent(adapter.context, SingleWatchFaceActivity.class);
    // The item is looked up when the tap happens, using the position stored at bind time. The list
    // must still hold an item at that index.
    intent.putExtra("object", adapter.items.get(position));
    Log.d("setting", "onClick: null");
    adapter.context.startActivity(intent);
}
}
