/*
 * Toggles one language tag chip in the filter list. Each click flips the selected flag on the
 * tag's LabeledOption, repaints the chip to match, and adds or removes that option's key in the
 * screen's selectedLanguages. The colour pairs match those TagAdapter uses when binding, so a
 * rebind shows the same look.
 */
package asn.ark.miband5;

import android.content.res.ColorStateList;
import android.util.Log;
import android.view.View;

import java.util.Iterator;

import util.ColorUtils;
import app.watchface.LabeledOption;

public final class ChipClickListener implements View.OnClickListener {
   public final TagAdapter adapter;
   public final int position;
   public final TagAdapter.TagViewHolder holder;

   @Override
   public void onClick(View v) {
      // position is the index captured when the holder was bound, and the branch follows the
      // option's flag rather than the chip's own state.
      if (this.adapter.tags.get(this.position).selected) {
         this.adapter.tags.get(this.position).selected = false;
         this.holder.chip.setChipBackgroundColor(ColorStateList.valueOf(ColorUtils.getColor(this.adapter.context, R.color.tagsColor)));
         this.holder.chip.setTextColor(this.adapter.context.getResources().getColor(R.color.light));
         LabeledOption option = this.adapter.tags.get(this.position);
         // The cast always holds, because TagAdapter's constructor only accepts a
         // PrimaryScreen.LanguageTagListener as its listener.
         PrimaryScreen screen = ((PrimaryScreen.LanguageTagListener) this.adapter.listener).screen;
         screen.selectedLanguages.remove(option.key);
         // These loops only log each key still selected; they change no state.
         Iterator iterator = screen.selectedLanguages.iterator();
         while (iterator.hasNext()) {
            Log.d("test123", "onItemCheck: " + (String) iterator.next());
         }
      } else {
         this.adapter.tags.get(this.position).selected = true;
         this.holder.chip.setChipBackgroundColor(ColorStateList.valueOf(ColorUtils.getColor(this.adapter.context, R.color.light)));
         this.holder.chip.setTextColor(this.adapter.context.getResources().getColor(R.color.black));
         LabeledOption option = this.adapter.tags.get(this.position);
         PrimaryScreen screen = ((PrimaryScreen.LanguageTagListener) this.adapter.listener).screen;
         // The key is added only when the flag was false, so a flag and selectedLanguages kept in
         // step do not get a duplicate key.
         screen.selectedLanguages.add(option.key);
         Log.d("test123", "onItemCheck: " + screen.selectedLanguages.size());
         Iterator iterator = screen.selectedLanguages.iterator();
         while (iterator.hasNext()) {
            Log.d("test123", "onItemCheck: " + (String) iterator.next());
         }
      }

   }

   public ChipClickListener(TagAdapter adapter, int position, TagAdapter.TagViewHolder holder) {
      this.adapter = adapter;
      this.position = position;
      this.holder = holder;
   }
}
