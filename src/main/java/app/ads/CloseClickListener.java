/*
 * A shared, stateless dialog button listener that dismisses whichever dialog was clicked; the one
 * INSTANCE serves every dialog.
 */
package app.ads;

import android.content.DialogInterface;

public final class CloseClickListener implements DialogInterface.OnClickListener {
    public static final CloseClickListener INSTANCE = new CloseClickListener();

    @Override
    public void onClick(DialogInterface dialog, int button) {
        dialog.dismiss();
    }
}
