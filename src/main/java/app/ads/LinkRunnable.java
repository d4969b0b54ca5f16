/*
 * Reads the linked flag and shows the result as a toast. The not-linked case is passed as an
 * error, so it is also logged as a warning.
 */
package app.ads;

import core.AdServices;

/**
 * "Check Link": tells whether the device is linked for troubleshooting.
 */
public final class LinkRunnable implements Runnable {
    public final int kind;
    public final DebugInfo info;

    public LinkRunnable(int kind, DebugInfo info) {
        this.kind = kind;
        this.info = info;
    }

    @Override
    public void run() {
        final boolean linked = AdServices.instance.debugLinker.isLinked();
        DebugLinker.showMessage(info.context, linked ? "The device is linked for troubleshooting." : "The device is not linked for troubleshooting.", !linked, true);
    }
}
