/*
 * Static helper that passes a layout direction straight to a Drawable.
 */
package app.ads;

import android.graphics.drawable.Drawable;

public final class DrawableUtils {
  public static void setLayoutDirection(Drawable drawable, int layoutDirection) {
    drawable.setLayoutDirection(layoutDirection);
  }
}
