/*
 * Applies the watch-type filter chosen in the filter sheet. It copies the checked chip ids into
 * the screen, restarts the watch-face query from the first result with every current filter, then
 * closes the sheet.
 */
package asn.ark.miband5;

import android.view.View;

import java.util.ArrayList;

public final class ApplyFilterClickListener implements View.OnClickListener {
   public final PrimaryScreen.SheetHandler owner;

   @Override
   public void onClick(View it) {
      PrimaryScreen screen = this.owner.screen;
      screen.selectedWatchTypeIds = (ArrayList) screen.watchTypeGroup.getCheckedChipIds();

      // Both counters go back to zero before fetching, so the new filter's results replace the old
      // ones instead of continuing from the old position.
      this.owner.screen.queryOffset = 0;
      this.owner.screen.maxItemCountSeen = 0;
      PrimaryScreen.fetchWatchFaces(this.owner.screen, this.owner.screen.selectedLanguages, this.owner.screen.selectedWatchTypeIds, this.owner.screen.includedTags, this.owner.screen.excludedTags);

      this.owner.screen.filterSheet.dismiss();
   }

   public ApplyFilterClickListener(PrimaryScreen.SheetHandler owner) {
      super();
      this.owner = owner;
   }
}
