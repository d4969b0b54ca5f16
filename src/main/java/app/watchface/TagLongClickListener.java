/*
 * Starts a search for a tag when its chip is long-pressed. It opens SearchActivity with type "tag"
 * and the raw tag, then finishes the current screen, so the adapter's context must be an Activity.
 */
package app.watchface;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import asn.ark.miband5.SearchActivity;

public final class TagLongClickListener implements View.OnLongClickListener {
public final TagAdapter adapter;
public final int position;

public TagLongClickListener(TagAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
}

@Override
public boolean onLongClick(View v) {
    Intent intent = new Intent(adapter.context, SearchActivity.class);
    intent.putExtra("type", "tag");
    // Reads the raw tag at the stored position, not the displayed label.
    intent.putExtra("get_tag", adapter.tags.get(position));
    adapter.context.startActivity(intent);
    ((Activity) adapter.context).finish();
    // Returning true consumes the long press, so no ordinary click fires after it.
    return true;
}
}
