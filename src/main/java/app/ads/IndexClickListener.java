/*
 * Dialog click listener that writes the clicked index into a shared AtomicInteger, so the latest
 * selection can be read elsewhere.
 */
package app.ads;

import android.content.DialogInterface;

import java.util.concurrent.atomic.AtomicInteger;

public final class IndexClickListener implements DialogInterface.OnClickListener {
  public final AtomicInteger selection;

  public IndexClickListener(AtomicInteger selection) {
    this.selection = selection;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface1, int n) {
    selection.set(n);
  }
}
