/*
 * Final step of the troubleshooting action: it reads DebugLinker's linked flag, then either opens
 * the landing page with the link ids or reports the link failure.
 */
package app.ads;

import android.text.TextUtils;

import core.AdServices;

/**
 * "Open Troubleshooting Page": opens the landing page for a linked device, or reports that the ad
 * has none; otherwise reports that linking failed.
 */
public final class TroubleshootRunnable implements Runnable {
    public final int kind;
    public final DebugInfo info;

    public TroubleshootRunnable(int kind, DebugInfo info) {
        this.kind = kind;
        this.info = info;
    }

    @Override
    public void run() {
        final DebugLinker linker = AdServices.instance.debugLinker;
        if (linker.isLinked()) {
            // A linked device with no landing page gets an error toast instead of an empty URL
            // being parsed.
            if (TextUtils.isEmpty(info.landingPageUrl)) {
                DebugLinker.showMessage(info.context, "There is no troubleshooting page to open.", true, true);
                return;
            }
            linker.openLandingPage(info.context, info.linkId, info.landingPageUrl, info.requestId);
        } else {
            // reportLinkFailure logs both ids and shows an error toast.
            linker.reportLinkFailure(info.context, info.requestId, info.linkId);
        }
    }
}
