/*
 * Toggles one tag chip between on and off when tapped. It flips the tag's enabled flag and
 * recolours the chip at once through the held view holder, without a rebind. It then updates
 * PrimaryScreen's includedTags and excludedTags, so after each tap the key is either in
 * includedTags only or in neither. Position and holder are fixed at bind time.
 */
package asn.ark.miband5;

import android.content.res.ColorStateList;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

import util.ColorUtils;
import app.watchface.LabeledFlag;

public final class TagChipClickListener implements View.OnClickListener {
    public final TagFilterAdapter adapter;
    public final int position;
    public final TagFilterAdapter.ChipViewHolder holder;

    @Override
    public final void onClick(View view) {
        TagFilterAdapter tagFilterAdapter = this.adapter;
        ArrayList<LabeledFlag> tags = tagFilterAdapter.tags;
        int position = this.position;
        Log.d("test123", "onClick: " + tags.get(position));
        boolean enabled = tagFilterAdapter.tags.get(position).enabled;
        TagFilterAdapter.ChipViewHolder holder = this.holder;
        // A tag that is on goes to the plain off state and leaves both sets, even if it was
        // long-pressed red since; so on, then red, then a tap ends neutral with enabled false.
        if (enabled) {
            tagFilterAdapter.tags.get(position).enabled = false;
            holder.chip.setChipBackgroundColor(ColorStateList.valueOf(ColorUtils.getColor(tagFilterAdapter.context, R.color.tagsColor)));
            holder.chip.setTextColor(tagFilterAdapter.context.getResources().getColor(R.color.light));
            TagFilterAdapter.TagFilterListener tagFilterListener = tagFilterAdapter.listener;
            LabeledFlag labeledFlag = tagFilterAdapter.tags.get(position);
            // The listener must be a PrimaryScreenTagListener, or this cast throws.
            PrimaryScreen primaryScreen = ((PrimaryScreenTagListener) tagFilterListener).primaryScreen;
            primaryScreen.includedTags.remove(labeledFlag.key);
            primaryScreen.excludedTags.remove(labeledFlag.key);
            // This loop only logs each included key under "test123".
            Iterator iterator = primaryScreen.includedTags.iterator();
            while (iterator.hasNext()) {
                Log.d("test123", "onItemCheck: " + (String) iterator.next());
            }
        } else {
            // Turning a tag on also clears any exclusion, so a red tag that was off becomes
            // included with one tap.
            tagFilterAdapter.tags.get(position).enabled = true;
            holder.chip.setChipBackgroundColor(ColorStateList.valueOf(ColorUtils.getColor(tagFilterAdapter.context, R.color.light)));
            holder.chip.setTextColor(tagFilterAdapter.context.getResources().getColor(R.color.black));
            TagFilterAdapter.TagFilterListener tagFilterListener = tagFilterAdapter.listener;
            LabeledFlag labeledFlag = tagFilterAdapter.tags.get(position);
            PrimaryScreen primaryScreen = ((PrimaryScreenTagListener) tagFilterListener).primaryScreen;
            primaryScreen.includedTags.add(labeledFlag.key);
            primaryScreen.excludedTags.remove(labeledFlag.key);
            Iterator iterator = primaryScreen.includedTags.iterator();
            while (iterator.hasNext()) {
                Log.d("test123", "onItemCheck: " + (String) iterator.next());
            }
        }
    }

    public TagChipClickListener(TagFilterAdapter tagFilterAdapter, int i, TagFilterAdapter.ChipViewHolder chipViewHolder) {
        this.adapter = tagFilterAdapter;
        this.position = i;
        this.holder = chipViewHolder;
    }
}
