/*
 * RecyclerView adapter for a list of watch faces built on the same row layout as the trending
 * list, but with some views repurposed. The file size goes into the downloads view, the size and
 * date views are blanked and the download icon is hidden. Each row also shows the capitalised
 * language and the animated preview from the server, with a loading gif as thumbnail. A tap goes
 * through ShowItemClickListener to open the watch face screen.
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

import config.AppUrls;

import java.util.ArrayList;

public final class WatchFaceAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * The list is kept by reference, so the owner must call a notify method after changing it.
     */
    public final ArrayList<WatchFace> items;


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.primary_screen_view, viewGroup, false);
        return new WatchFaceViewHolder(inflate);
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ArrayList arrayList = this.items;
        WatchFaceViewHolder watchFaceViewHolder = (WatchFaceViewHolder) viewHolder;
        // The size text, for example "120 KB" for a fileSize of 120, is placed in the view named
        // for downloads, not in the size view.
        String str = ((WatchFace) arrayList.get(i)).fileSize + " KB";
        TextView textView = watchFaceViewHolder.downloadsText;
        textView.setText(str);
        String str2 = ((WatchFace) arrayList.get(i)).language;
        if (str2 != null) {
            // Only the first letter is upper-cased. A null language is shown as null text, and an
            // empty string throws StringIndexOutOfBoundsException.
            str2 = str2.substring(0, 1).toUpperCase() + str2.substring(1);
        }
        watchFaceViewHolder.languageText.setText(str2);
        // The size and date views are blanked on every bind because this list does not show them.
        watchFaceViewHolder.sizeText.setText("");
        watchFaceViewHolder.dateText.setText("");
        String gifUrl = AppUrls.baseUrl + "/animated/" + ((WatchFace) arrayList.get(i)).animatedFileName;
        Context context = this.context;
        // The loadgif drawable is shown until the remote preview loads, and both loads follow the
        // context's lifecycle through Glide.with.
        Glide.with(context).load(gifUrl).thumbnail(Glide.with(context).load(R.drawable.loadgif)).into(watchFaceViewHolder.previewGif);
        // The listener carries this bind's position, so a rebind replaces it with the current
        // index.
        ShowItemClickListener showItemClickListener = new ShowItemClickListener(this, i);
        watchFaceViewHolder.itemLayout.setOnClickListener(showItemClickListener);
    }

    public WatchFaceAdapter(Context context2, ArrayList<WatchFace> arrayList) {
        this.context = context2;
        this.items = arrayList;
    }

    @Override
    public final int getItemCount() {
        // There is no view-type override, so every row uses the single default type.
        return this.items.size();
    }



    public final class WatchFaceViewHolder extends RecyclerView.ViewHolder {
        public final TextView dateText;
        public final TextView downloadsText;
        public final ConstraintLayout itemLayout;
        public final TextView languageText;
        public final ImageView previewGif;
        public final TextView sizeText;

        public WatchFaceViewHolder(View view) {
            super(view);
            this.previewGif = (ImageView) view.findViewById(R.id.real_show_gif);
            this.languageText = (TextView) view.findViewById(R.id.show_language);
            this.downloadsText = (TextView) view.findViewById(R.id.show_downloads);
            this.dateText = (TextView) view.findViewById(R.id.show_date);
            this.sizeText = (TextView) view.findViewById(R.id.show_size);
            this.itemLayout = (ConstraintLayout) view.findViewById(R.id.layout);
            ((ImageView) view.findViewById(R.id.downloadIcon)).setVisibility(View.GONE);
        }
    }
}
