/*
 * Binds a shared list of LabeledFlag tags to Chip views. Each bound chip gets a click listener and
 * a long-click listener that hold this adapter, the position and the holder. Those listeners write
 * to the same tag objects and to PrimaryScreen's tag sets. Each bind reads both again, so a
 * recycled chip is repainted from current state rather than keeping the colours it last showed.
 */
package asn.ark.miband5;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;

import util.ColorUtils;
import app.watchface.LabeledFlag;

/**
 * Shows tag chips coloured by each tag's enabled flag, or red when excluded. A click toggles a
 * tag, and a long press excludes it.
 */
public final class TagFilterAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * The chip listeners change enabled on these same objects in place.
     */
    public final ArrayList<LabeledFlag> tags;
    /**
     * Stored as the empty TagFilterListener type but cast to PrimaryScreenTagListener here and in
     * both chip listeners, so any other implementation fails with ClassCastException on bind or on
     * the first tap.
     */
    public final TagFilterListener listener;

    public final class ChipViewHolder extends RecyclerView.ViewHolder {
        public final Chip chip;

        public ChipViewHolder(View view) {
            super(view);
            this.chip = (Chip) view.findViewById(R.id.tagfilter);
        }
    }

    public interface TagFilterListener {
    }

    public TagFilterAdapter(Context context, ArrayList<LabeledFlag> arrayList, PrimaryScreenTagListener primaryScreenTagListener) {
        this.context = context;
        this.tags = arrayList;
        this.listener = primaryScreenTagListener;
    }

    @Override
    public final int getItemCount() {
        return this.tags.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ChipViewHolder chipViewHolder = (ChipViewHolder) viewHolder;
        String str = this.tags.get(i).value;
        chipViewHolder.chip.setText(str);
        // The checked state follows enabled alone, so an excluded tag that was enabled still
        // reports checked.
        chipViewHolder.chip.setChecked(this.tags.get(i).enabled);
        // Colours must match those set in TagChipClickListener and TagChipLongClickListener for
        // each state. Exclusion is held only in PrimaryScreen.excludedTags and shows red.
        if (((PrimaryScreenTagListener) this.listener).primaryScreen.excludedTags.contains(this.tags.get(i).key)) {
            chipViewHolder.chip.setChipBackgroundColor(ColorStateList.valueOf(ColorUtils.getColor(this.context, R.color.red)));
            chipViewHolder.chip.setTextColor(this.context.getResources().getColor(R.color.light));
        } else if (this.tags.get(i).enabled) {
            chipViewHolder.chip.setChipBackgroundColor(ColorStateList.valueOf(ColorUtils.getColor(this.context, R.color.light)));
            chipViewHolder.chip.setTextColor(this.context.getResources().getColor(R.color.black));
        } else {
            chipViewHolder.chip.setChipBackgroundColor(ColorStateList.valueOf(ColorUtils.getColor(this.context, R.color.tagsColor)));
            chipViewHolder.chip.setTextColor(this.context.getResources().getColor(R.color.light));
        }
        // Both listeners are replaced on each bind so a reused holder acts on the position it now
        // shows.
        chipViewHolder.chip.setOnClickListener(new TagChipClickListener(this, i, chipViewHolder));
        chipViewHolder.chip.setOnLongClickListener(new TagChipLongClickListener(this, i, chipViewHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        return new ChipViewHolder(LayoutInflater.from(this.context).inflate(R.layout.single_tag_filter, recyclerView, false));
    }
}
