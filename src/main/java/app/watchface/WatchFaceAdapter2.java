/*
 * Shows the main screen's watch faces as a RecyclerView of cards and opens the detail screen on
 * tap. It reads the list passed at construction, which PrimaryScreenLoadCallback refills before
 * calling notifyDataSetChanged. Each bind fills one card from a WatchFace and attaches a
 * WatchFaceClickListener that holds that row's position. The binding matches SearchAdapter, except
 * that the download icon stays visible.
 */
package app.watchface;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import asn.ark.miband5.R;

import java.util.ArrayList;

public final class WatchFaceAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    /**
     * This list is owned by the screen and shared with its loaders, and the adapter never copies
     * it.
     */
    public final ArrayList<WatchFace> items;

    public WatchFaceAdapter2(Context context, ArrayList<WatchFace> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.primary_screen_view, parent, false);
        return new WatchFaceViewHolder(v);
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        WatchFaceViewHolder viewHolder = (WatchFaceViewHolder) holder;

        // downloads must be non-null, since toString is called on it directly.
        viewHolder.downloadsText.setText(items.get(position).downloads.toString());

        String language = items.get(position).language;
        if (language != null) {
            // Capitalises the first letter, so "english" shows as "English". A non-null language
            // must have at least one character.
            language = language.substring(0, 1).toUpperCase() + language.substring(1);
        }
        viewHolder.languageText.setText(language);

        // For example, a fileSize of 512 is shown as "512 KB".
        String size = items.get(position).fileSize + " KB";

        viewHolder.sizeText.setText(size);

        // The first five characters of dateAdded are the day and month in the day-month-year
        // layout that WatchFace slices.
        String dayMon = items.get(position).dateAdded.substring(0, 5);
        viewHolder.dateText.setText(dayMon);


        String gifUrl = config.AppUrls.baseUrl + "/animated/" + items.get(position).animatedFileName;
        // The loadgif drawable is shown as a thumbnail until the animated preview has loaded.
        Glide.with(context).load(gifUrl).thumbnail(Glide.with(context).load(R.drawable.loadgif)).into(viewHolder.gifImage);

        // The position is captured at bind time. The adapter must be notified after the list
        // changes so clicks stay matched to their rows.
        WatchFaceClickListener clickListener = new WatchFaceClickListener(this, position);
        viewHolder.itemLayout.setOnClickListener(clickListener);

    }

    public final class WatchFaceViewHolder extends RecyclerView.ViewHolder {

        public final ImageView gifImage;
        public final TextView languageText, downloadsText, dateText, sizeText;
        public final ConstraintLayout itemLayout;

        public WatchFaceViewHolder(final View itemView) {
            super(itemView);

            gifImage = itemView.findViewById(R.id.real_show_gif);

            languageText = itemView.findViewById(R.id.show_language);
            downloadsText = itemView.findViewById(R.id.show_downloads);
            dateText = itemView.findViewById(R.id.show_date);
            sizeText = itemView.findViewById(R.id.show_size);

            itemLayout = itemView.findViewById(R.id.layout);

        }
    }
}
