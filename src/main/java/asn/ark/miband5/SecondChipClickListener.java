/*
 * Toggles the digital chip in the filter sheet: selecting it gives a light background with black
 * text, clearing it gives tagsColor with light text. It changes only the flag and the look and
 * starts no fetch. ApplyFilterClickListener takes its type filter from watchTypeGroup's checked
 * ids instead.
 */
package asn.ark.miband5;

import android.content.res.ColorStateList;
import android.view.View;

import util.ColorUtils;

public final class SecondChipClickListener implements View.OnClickListener {
   public final PrimaryScreen.SheetHandler owner;

   @Override
   public void onClick(View view) {
      if (this.owner.screen.digitalSelected) {
         this.owner.screen.digitalSelected = false;
         this.owner.screen.digitalChip.setChipBackgroundColor(ColorStateList.valueOf(ColorUtils.getColor(this.owner.screen, R.color.tagsColor)));
         this.owner.screen.digitalChip.setTextColor(this.owner.screen.getResources().getColor(R.color.light));
      } else {
         this.owner.screen.digitalSelected = true;
         this.owner.screen.digitalChip.setChipBackgroundColor(ColorStateList.valueOf(ColorUtils.getColor(this.owner.screen, R.color.light)));
         this.owner.screen.digitalChip.setTextColor(this.owner.screen.getResources().getColor(R.color.black));
      }

   }

   public SecondChipClickListener(PrimaryScreen.SheetHandler owner) {
      super();
      this.owner = owner;
   }
}
