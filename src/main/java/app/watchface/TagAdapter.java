/*
 * Shows a watch face's tags as chips in a RecyclerView. A tag that has a key in tagNames is shown
 * with that string resource, so it can be localized; any other tag shows as its raw text.
 * Long-pressing a chip starts a tag search through TagLongClickListener.
 */
package app.watchface;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import asn.ark.miband5.R;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;
import java.util.HashMap;

public final class TagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final ArrayList<String> tags;
    public final Context context;
    /**
     * Maps a raw tag to a string resource id. Only tags found here get translated labels.
     */
    public final HashMap<String, Integer> tagNames;

    public TagAdapter(Context context, ArrayList tags, HashMap tagNames) {
        this.context = context;
        this.tags = tags;
        this.tagNames = tagNames;
    }

    @Override
    public final int getItemCount() {
        return tags.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.single_tag_layout, parent, false);
        return new TagViewHolder(v);
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        TagViewHolder viewHolder = (TagViewHolder) holder;

        String chipName = tags.get(position);

        // A tag missing from the map falls through and keeps its raw text as the chip label.
        if (tagNames.containsKey(tags.get(position))) {
            chipName = context.getResources().getString(tagNames.get(tags.get(position)));
        }

        viewHolder.chip.setText(chipName);
        // The listener receives the position, not the label, so a search uses the raw tag even
        // when the chip shows a translated name.
        viewHolder.chip.setOnLongClickListener(new TagLongClickListener(this, position));

    }

    public final class TagViewHolder extends RecyclerView.ViewHolder {

        public final Chip chip;

        public TagViewHolder(final View itemView) {
            super(itemView);

            chip = (Chip) itemView.findViewById(R.id.tagsName);
        }
    }
}
