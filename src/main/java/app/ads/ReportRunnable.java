/*
 * Runnable whose kind selects the action and the target's type. Kind 0 executes a DeferredTask.
 * Kind 1 checks whether the app went to the background, using an fh target under its lock. Kind 2
 * runs a blocking report loop over a cs queue. Any other kind invokes a Kotlin Function0 and
 * checks its result. The report loop ends only on interruption, so kind 2 holds its thread.
 */
package app.ads;

import android.text.TextUtils;
import android.util.Pair;

import com.google.android.gms.internal.ads.cs;
import com.google.android.gms.internal.ads.fh;
import com.google.android.gms.internal.ads.gh;
import com.google.android.gms.internal.ads.ls;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

import core.AdServices;
import nulls.NullChecks;

public final class ReportRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ReportRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ((DeferredTask) target).execute();
                break;
            }
            case 1: {
                synchronized (((fh) target).p) {
                    // Listeners are notified only when both q and r are true, and q is cleared
                    // first, so a repeat run logs "still foreground" instead of notifying twice.
                    if (((fh) target).q && ((fh) target).r) {
                        ((fh) target).q = false;
                        DebugLog.logDebug("App went background");
                        for (final gh listener : (ArrayList<gh>)((fh) target).s) {
                            // Each listener's exception is logged so the remaining listeners are
                            // still notified.
                            try {
                                listener.f(false);
                            }
                            catch (final Exception ex) {
                                DebugLog.logError("", ex);
                            }
                        }
                    }
                    else {
                        DebugLog.logDebug("App is still foreground");
                    }
                    // Returns inside the synchronized block, so case 1 never falls through into
                    // case 2.
                    return;
                }
            }
            case 2: {
                reportLoop();
                break;
            }
            default: {

                NullChecks.checkResult(((Function0)this.target).invoke(), "invoke(...)");
            }
        }
    }

    private final void reportLoop() {
        final cs reporter = (cs) target;
        reporter.getClass();
        while (true) {
            ls item;
            Pair entry;
            // Blocks until the next report is queued
            try {
                // take blocks until an item is queued; an interrupt logs and ends the loop for
                // good.
                item = reporter.a.take();
                entry = item.b();
            }
            catch (final InterruptedException ex) {
                DebugLog.logException("CsiReporter:reporter interrupted", ex);
                return;
            }
            // Entries whose first value is null or empty are skipped without sending.
            if (TextUtils.isEmpty((String) entry.first)) {
                continue;
            }
            final LinkedHashMap<String, String> baseParams = reporter.b;
            final LinkedHashMap params;
            // The item's params are read under its lock after the runtime is prepared.
            synchronized (item.c) {
                AdServices.instance.runtime.prepare();
                params = item.b;
            }
            // The base params and the item params are combined by reporter.a, then sent together
            // with the entry.
            reporter.b(reporter.a(baseParams, params), entry);
        }
    }

    }
