/*
 * Excludes a tag on long press. It shows a toast naming the key, paints the chip red directly and
 * moves the key from includedTags to excludedTags on PrimaryScreen.
 */
package asn.ark.miband5;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Toast;

import util.ColorUtils;
import app.watchface.LabeledFlag;

public final class TagChipLongClickListener implements View.OnLongClickListener {
    public final TagFilterAdapter adapter;
    public final int position;
    public final TagFilterAdapter.ChipViewHolder holder;

    public TagChipLongClickListener(TagFilterAdapter tagFilterAdapter, int i, TagFilterAdapter.ChipViewHolder chipViewHolder) {
        this.adapter = tagFilterAdapter;
        this.position = i;
        this.holder = chipViewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        TagFilterAdapter tagFilterAdapter = this.adapter;
        Toast.makeText(tagFilterAdapter.context, tagFilterAdapter.tags.get(this.position).key + " eliminated", Toast.LENGTH_SHORT).show();
        // The red state is not stored in the tag; TagFilterAdapter reads excludedTags on each bind.
        this.holder.chip.setChipBackgroundColor(ColorStateList.valueOf(ColorUtils.getColor(this.adapter.context, R.color.red)));
        this.holder.chip.setTextColor(this.adapter.context.getResources().getColor(R.color.light));
        // The tag's enabled flag stays as it was, so the next tap still toggles from that flag,
        // and either branch of that tap removes the key from excludedTags.
        TagFilterAdapter.TagFilterListener tagFilterListener = this.adapter.listener;
        LabeledFlag labeledFlag = this.adapter.tags.get(this.position);
        PrimaryScreen primaryScreen = ((PrimaryScreenTagListener) tagFilterListener).primaryScreen;
        primaryScreen.excludedTags.add(labeledFlag.key);
        primaryScreen.includedTags.remove(labeledFlag.key);
        // Returning true consumes the long press, so the chip's click listener does not also
        // toggle the tag when the finger lifts.
        return true;
    }
}
