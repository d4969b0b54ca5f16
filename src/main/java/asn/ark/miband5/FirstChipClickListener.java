/*
 * Handles clicks on the analog chip in the filter sheet, reaching PrimaryScreen through the sheet
 * handler's screen field. The flag lives on the screen, so its value survives the sheet being
 * closed and reopened.
 */
package asn.ark.miband5;

import android.content.res.ColorStateList;
import android.view.View;

import util.ColorUtils;

/**
 * Toggles analogSelected and restyles analogChip: light with black text when selected,
 * tagsColor with light text when not. ApplyFilterClickListener does not read this flag.
 */
public final class FirstChipClickListener implements View.OnClickListener {
   public final PrimaryScreen.SheetHandler owner;

   @Override
   public void onClick(View view) {
      // The current flag picks the branch, and the flag and the chip colours are always changed
      // together.
      if (this.owner.screen.analogSelected) {
         this.owner.screen.analogSelected = false;
         // ColorUtils gets the screen as its context, and the colour pairs are the same ones
         // TagAdapter uses for language chips.
         this.owner.screen.analogChip.setChipBackgroundColor(ColorStateList.valueOf(ColorUtils.getColor(this.owner.screen, R.color.tagsColor)));
         this.owner.screen.analogChip.setTextColor(this.owner.screen.getResources().getColor(R.color.light));
      } else {
         this.owner.screen.analogSelected = true;
         this.owner.screen.analogChip.setChipBackgroundColor(ColorStateList.valueOf(ColorUtils.getColor(this.owner.screen, R.color.light)));
         this.owner.screen.analogChip.setTextColor(this.owner.screen.getResources().getColor(R.color.black));
      }

   }

   public FirstChipClickListener(PrimaryScreen.SheetHandler owner) {
      super();
      this.owner = owner;
   }
}
