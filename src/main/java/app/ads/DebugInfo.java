/*
 * Holds the per-ad values the debug menu reads and builds the menu itself. showDebugDialog raises
 * menuOpen, and the dialog's dismiss listener lowers it again through reset. Each tapped item is
 * routed by its position to DebugDialogListener.
 */
package app.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.google.android.gms.internal.ads.v21;

import core.AdServices;

/**
 * The debug menu of one ad: what its items show and link, and whether the menu is open.
 */
public final class DebugInfo {
    public final Context context;
    public String requestId;
    public String linkId;
    public String landingPageUrl;
    /** The ad request's query, shown by "Ad Information". */
    public String debugQuery;
    /**
     * Taken from AdServices when the object is created.
     */
    public v21 controller = AdServices.instance.debugLinker;
    /** Set while the menu is open, so no second one opens. */
    public boolean menuOpen;

    public DebugInfo(Context context) {
        this.context = context;
    }

    /** Lets the menu open again. */
    public void reset() {
        menuOpen = false;
    }

    /** Shows the menu; its items go to a DebugDialogListener. Needs an Activity context. */
    public void showDebugDialog(Context context) {
        // An AlertDialog needs an Activity window, so with any other context this only logs a
        // warning.
        if (!(context instanceof Activity)) {
            DebugLog.logWarning("Can not create dialog without Activity Context");
            return;
        }
        if (menuOpen) {
            return;
        }
        menuOpen = true;
        // Positions 0 to 4 of this array are the indices passed to DebugDialogListener, so
        // reordering the items means reordering those indices too.
        final String[] items = {"Ad Information", "Creative Preview", "Troubleshooting", "Check Link", "Open Troubleshooting Page"};
        new AlertDialog.Builder(context)
                .setTitle("Select a debug mode")
                .setItems(items, new DebugDialogListener(this, 0, 1, 2, 3, 4))
                .setOnDismissListener(dialog -> reset())
                .show();
    }
}
