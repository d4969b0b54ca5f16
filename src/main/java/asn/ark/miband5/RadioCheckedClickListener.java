/*
 * Applies the sort choice from the sort sheet. The checked radio button is stored on the screen
 * and its label shown in a toast. The downloads button means newest-first is off; any other button
 * means it is on. A new fetch from the first result runs only when the choice differs from the
 * current sort, then the sheet closes.
 */
package asn.ark.miband5;

import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

public final class RadioCheckedClickListener implements View.OnClickListener {

   public final PrimaryScreen.SheetHandler owner;

   @Override
   public void onClick(View it) {
      int selectedId = this.owner.screen.sortRadioGroup.getCheckedRadioButtonId();
      PrimaryScreen screen = this.owner.screen;
      screen.selectedSortButton = (RadioButton) screen.sortSheetView.findViewById(selectedId);
      Toast.makeText(this.owner.screen, this.owner.screen.selectedSortButton.getText(), Toast.LENGTH_SHORT).show();
      // Example: sortByNewest is true and downloads is picked, so wasSortedByDate is true and a
      // fresh fetch runs; picking downloads again finds it false and only closes the sheet.
      if (this.owner.screen.selectedSortButton == this.owner.screen.sortByDownloadsButton) {
         screen = this.owner.screen;
         boolean wasSortedByDate = screen.sortByNewest;
         screen.sortByNewest = false;
         if (wasSortedByDate) {
            // Paging state resets before the fetch, and the list scrolls to the top so the new
            // order starts in view.
            this.owner.screen.queryOffset = 0;
            this.owner.screen.maxItemCountSeen = 0;
            PrimaryScreen.fetchWatchFaces(this.owner.screen, this.owner.screen.selectedLanguages, this.owner.screen.selectedWatchTypeIds, this.owner.screen.includedTags, this.owner.screen.excludedTags);
            this.owner.screen.watchFaceAdapter.notifyDataSetChanged();
            this.owner.screen.mainRecycler.scrollToPosition(0);
         }
      } else {
         screen = this.owner.screen;
         boolean wasSortedByDate = screen.sortByNewest;
         screen.sortByNewest = true;
         // Mirror of the downloads branch: fetch only when switching away from download order.
         if (!wasSortedByDate) {
            this.owner.screen.queryOffset = 0;
            this.owner.screen.maxItemCountSeen = 0;
            Log.d("yae", "onClick: date called");
            PrimaryScreen.fetchWatchFaces(this.owner.screen, this.owner.screen.selectedLanguages, this.owner.screen.selectedWatchTypeIds, this.owner.screen.includedTags, this.owner.screen.excludedTags);
            this.owner.screen.watchFaceAdapter.notifyDataSetChanged();
            this.owner.screen.mainRecycler.scrollToPosition(0);
         }
      }

      this.owner.screen.sortSheet.dismiss();
   }

   public RadioCheckedClickListener(PrimaryScreen.SheetHandler owner) {
      this.owner = owner;
   }
}
