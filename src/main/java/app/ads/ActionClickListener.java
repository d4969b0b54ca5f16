/*
 * Dialog button listener that resets the given DebugInfo on any click, whichever button was
 * pressed.
 */
package app.ads;

import android.content.DialogInterface;

public final class ActionClickListener implements DialogInterface.OnClickListener {
  public final DebugInfo owner;

  public ActionClickListener(DebugInfo owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int button) {
    owner.reset();
  }
}
