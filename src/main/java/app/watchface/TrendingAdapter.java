/*
 * RecyclerView adapter for the trending list. Each row inflates primary_screen_view and shows the
 * download count, the capitalised language, the size in KB, the first five characters of the date
 * and an animated preview loaded from the server. A bundled loading gif stands in while the
 * preview loads. The item list is shared by reference with TrendingActivity.watchFaces, which the
 * trending callbacks clear and refill before calling notifyDataSetChanged; that is how the rows
 * refresh. Each bind attaches a TrendingClickListener that opens the tapped watch face.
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
import asn.ark.miband5.TrendingActivity;

import config.AppUrls;

import java.util.ArrayList;

public final class TrendingAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * The list is held by reference, not copied, so changes the activity makes to it show up after
     * a notify call.
     */
    public final ArrayList<WatchFace> items;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new TrendingViewHolder(LayoutInflater.from(this.context).inflate(R.layout.primary_screen_view, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ArrayList arrayList = this.items;
        TrendingViewHolder trendingViewHolder = (TrendingViewHolder) viewHolder;
        // downloads is an object and is converted with toString(), so it must not be null.
        String string = ((WatchFace) arrayList.get(i)).downloads.toString();
        TextView textView = trendingViewHolder.downloadsText;
        textView.setText(string);
        String str = ((WatchFace) arrayList.get(i)).language;
        // Only the first letter is upper-cased, so "english" becomes "English". A null language is
        // passed through as is, but an empty string throws StringIndexOutOfBoundsException.
        if (str != null) {
            str = str.substring(0, 1).toUpperCase() + str.substring(1);
        }
        trendingViewHolder.languageText.setText(str);
        // For example, a fileSize of 120 is shown as "120 KB".
        String str2 = ((WatchFace) arrayList.get(i)).fileSize + " KB";
        TextView textView2 = trendingViewHolder.sizeText;
        textView2.setText(str2);
        // Only the first five characters of dateAdded are kept; a shorter string throws
        // StringIndexOutOfBoundsException.
        String strSubstring = ((WatchFace) arrayList.get(i)).dateAdded.substring(0, 5);
        TextView textView3 = trendingViewHolder.dateText;
        textView3.setText(strSubstring);
        // The preview URL is the configured base URL, then "/animated/", then the item's animated
        // file name.
        String gifUrl = AppUrls.baseUrl + "/animated/" + ((WatchFace) arrayList.get(i)).animatedFileName;
        Context context = this.context;
        // The loadgif drawable shows as a thumbnail until the remote gif arrives. Both requests go
        // through Glide.with(context), so they follow that context's lifecycle.
        Glide.with(context).load(gifUrl).thumbnail(Glide.with(context).load(R.drawable.loadgif)).into(trendingViewHolder.previewGif);
        // A fresh listener is created on every bind, so the position it carries matches the row's
        // current binding.
        TrendingClickListener trendingClickListener = new TrendingClickListener(this, i);
        trendingViewHolder.itemLayout.setOnClickListener(trendingClickListener);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // Every row uses the same layout, so a single view type is enough.
        return 0;
    }

    /**
     * Only a TrendingActivity can create this adapter, but it is stored as a plain Context for
     * inflating views and building intents.
     */
    public TrendingAdapter(TrendingActivity context, ArrayList<WatchFace> objects) {
        this.context = context;
        this.items = objects;
    }

    public final class TrendingViewHolder extends RecyclerView.ViewHolder {
        public final TextView dateText;
        public final TextView downloadsText;
        public final ConstraintLayout itemLayout;
        public final TextView languageText;
        public final ImageView previewGif;
        public final TextView sizeText;

        public TrendingViewHolder(View view) {
            super(view);
            this.previewGif = (ImageView) view.findViewById(R.id.real_show_gif);
            this.languageText = (TextView) view.findViewById(R.id.show_language);
            this.downloadsText = (TextView) view.findViewById(R.id.show_downloads);
            this.dateText = (TextView) view.findViewById(R.id.show_date);
            this.sizeText = (TextView) view.findViewById(R.id.show_size);
            ImageView downloadIcon = (ImageView) view.findViewById(R.id.downloadIcon);
            this.itemLayout = (ConstraintLayout) view.findViewById(R.id.layout);
        }
    }
}
