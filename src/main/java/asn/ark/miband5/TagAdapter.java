/*
 * Binds LabeledOption entries to chips in a RecyclerView, one chip per entry. Each bind sets the
 * chip text from the option's value with its first letter capitalized, sets checked state and
 * colours from the selected flag, and attaches a new ChipClickListener holding this adapter, the
 * position and the holder. Clicks flip flags in the same tags list this adapter reads, so a later
 * rebind shows the new state.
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
import app.watchface.LabeledOption;

public final class TagAdapter extends RecyclerView.Adapter {
   public final Context context;
   public final ArrayList<LabeledOption> tags;
   public final TagListener listener;

   @Override
   public final TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View itemView = LayoutInflater.from(this.context).inflate(R.layout.single_tag_language, parent, false);
      return new TagViewHolder(itemView);
   }

   @Override
   public final int getItemCount() {
      return this.tags.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      TagAdapter.TagViewHolder tagViewHolder = (TagAdapter.TagViewHolder) holder;
      ArrayList<LabeledOption> tags = this.tags;
      // Example: "english" becomes "E" + "nglish" = "English"; only the first character changes
      // case, and a null value leaves the chip text null.
      String language = tags.get(position).value;

      CharSequence name;
      if (language != null) {
         String substring = language.substring(0, 1);

         String temp = substring.toUpperCase();
         temp += language.substring(1);
         name = temp;
      } else {
         name = null;
      }
      tagViewHolder.chip.setText(name);
      tagViewHolder.chip.setChecked(tags.get(position).selected);

      // Colours are set from the flag on every bind because holders are reused; without this a
      // recycled chip could keep another tag's colours.
      if(tags.get(position).selected){
         tagViewHolder.chip.setChipBackgroundColor(ColorStateList.valueOf(ColorUtils.getColor(context, R.color.light)));
         tagViewHolder.chip.setTextColor(context.getResources().getColor(R.color.black));
      } else {
         tagViewHolder.chip.setChipBackgroundColor(ColorStateList.valueOf(ColorUtils.getColor(context, R.color.tagsColor)));
         tagViewHolder.chip.setTextColor(context.getResources().getColor(R.color.light));
      }

      // The listener captures this position, so it stays tied to the entry bound here until the
      // holder is bound again.
      tagViewHolder.chip.setOnClickListener(new ChipClickListener(this, position, tagViewHolder));
   }

   /**
    * The listener is stored under the TagListener type; ChipClickListener casts it back to reach
    * the screen.
    */
   public TagAdapter(Context context, ArrayList tags, PrimaryScreen.LanguageTagListener listener) {
      this.context = context;
      this.tags = tags;
      this.listener = listener;
   }

   /**
    * Empty type: it declares no methods.
    */
   public interface TagListener {
   }

   public final class TagViewHolder extends RecyclerView.ViewHolder {
      public final Chip chip;

      public TagViewHolder(View itemView) {
         super(itemView);
         this.chip = (Chip) itemView.findViewById(R.id.languageTag);
      }
   }
}
