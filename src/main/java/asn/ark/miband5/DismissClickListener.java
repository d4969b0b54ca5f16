/*
 * Closes the filter sheet on click; it starts no fetch and resets no query state.
 */
package asn.ark.miband5;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
   public final PrimaryScreen.SheetHandler owner;

   @Override
   public void onClick(View view) {
      this.owner.screen.filterSheet.dismiss();
   }

   public DismissClickListener(PrimaryScreen.SheetHandler owner) {
      super();
      this.owner = owner;
   }
}
