/*
 * Dialog button listener that sends the given text as plain text through the system share chooser,
 * started from the debug info's context.
 */
package app.ads;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Shares the debug text through the system chooser.
 */
public final class ShareClickListener implements DialogInterface.OnClickListener {
    public final DebugInfo info;
    public final String text;

    public ShareClickListener(DebugInfo info, String text) {
        this.info = info;
        this.text = text;
    }

    @Override
    public void onClick(DialogInterface dialog, int button) {
        final Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        // The chooser makes the user pick a target each time instead of going to a default app.
        info.context.startActivity(Intent.createChooser(send, "Share via"));
    }
}
