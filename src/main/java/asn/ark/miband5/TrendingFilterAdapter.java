/*
 * Shows the trending filter options as chips that act as a single choice. The chip whose
 * LabeledFlag is enabled is drawn light with dark text, and every other chip dark with light text.
 * Each bind attaches a TrendingFilterClickListener. That listener enables only the tapped filter,
 * starts the matching query and asks this adapter to redraw, which repaints every chip from the
 * flags.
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

public final class TrendingFilterAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList<LabeledFlag> filters;
    /**
     * Stored as the empty TrendingFilterListener type; the click listener casts it back to
     * TrendingActivityListener to reach the activity.
     */
    public final TrendingFilterListener listener;

    public final class TrendingChipViewHolder extends RecyclerView.ViewHolder {
        public final Chip chip;

        public TrendingChipViewHolder(View view) {
            super(view);
            this.chip = (Chip) view.findViewById(R.id.tagfilter);
        }
    }

    public interface TrendingFilterListener {
    }

    public TrendingFilterAdapter(Context context, ArrayList<LabeledFlag> arrayList, TrendingActivityListener trendingActivityListener) {
        this.filters = arrayList;
        this.context = context;
        this.listener = trendingActivityListener;
    }

    @Override
    public final int getItemCount() {
        return this.filters.size();
    }

    @Override
    public final long getItemId(int i) {
        // The id is just the position and says nothing about which filter sits there.
        return i;
    }

    @Override
    public final int getItemViewType(int i) {
        // Using the position as the view type gives each position its own type, so RecyclerView
        // never hands one position's holder to another; onCreateViewHolder ignores the type and
        // always inflates the same layout.
        return i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TrendingChipViewHolder trendingChipViewHolder = (TrendingChipViewHolder) viewHolder;
        String str = this.filters.get(i).value;
        trendingChipViewHolder.chip.setText(str);
        if (this.filters.get(i).enabled) {
            trendingChipViewHolder.chip.setChipBackgroundColor(ColorStateList.valueOf(ColorUtils.getColor(this.context, R.color.light)));
            trendingChipViewHolder.chip.setTextColor(this.context.getResources().getColor(R.color.dark));
        } else {
            trendingChipViewHolder.chip.setChipBackgroundColor(ColorStateList.valueOf(ColorUtils.getColor(this.context, R.color.dark)));
            trendingChipViewHolder.chip.setTextColor(this.context.getResources().getColor(R.color.light));
        }
        trendingChipViewHolder.chip.setOnClickListener(new TrendingFilterClickListener(this, i));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        return new TrendingChipViewHolder(LayoutInflater.from(this.context).inflate(R.layout.single_tag_filter, recyclerView, false));
    }
}
