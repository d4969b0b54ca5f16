/*
 * Click handler for the debug options dialog that compares the clicked index to five stored
 * indexes. The positive index shows an "Ad Information" dialog built from the debug query.
 * Creative preview and troubleshooting each run a runnable on fa0.a. Reload and fetch run on fa0.e
 * only when info.controller.e() is true; otherwise a fallback runnable that receives fa0.e is
 * queued on fa0.a. An index that matches none of the five does nothing.
 */
package app.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.ea0;
import com.google.android.gms.internal.ads.fa0;
import com.google.android.gms.internal.ads.v21;

import java.util.HashMap;

public final class DebugDialogListener implements DialogInterface.OnClickListener {
    public final DebugInfo info;
    public final int positiveButtonId;
    public final int creativePreviewButtonId;
    public final int troubleshootButtonId;
    public final int reloadButtonId;
    public final int fetchButtonId;

    @Override
    public final void onClick(DialogInterface dialogInterface1, int n) {
        final DebugInfo info = this.info;
        info.getClass();
        if (n == positiveButtonId) {
            final Context a = info.context;
            // AlertDialog needs an Activity context, so any other context only logs a warning and
            // shows nothing.
            if (!(a instanceof Activity)) {
                DebugLog.logWarning("Can not create dialog without Activity Context");
                return;
            }
            final String c = info.debugQuery;
            String s;
            if (TextUtils.isEmpty(c)) {
                s = "No debug information";
            }
            else {
                // Plus signs become %20, the encoding of a space, before the query is put into a
                // Uri and parsed.
                final Uri build = new Uri.Builder().encodedQuery(c.replaceAll("\\+", "%20")).build();
                final StringBuilder sb = new StringBuilder();
                // Each parameter becomes a "key = value" line followed by a blank line; trim drops
                // the trailing blank lines, and an empty result falls back to "No debug
                // information".
                final HashMap<String, String> parse = UrlParamParser.parse(build);
                for (final String str : parse.keySet()) {
                    sb.append(str);
                    sb.append(" = ");
                    sb.append(parse.get(str));
                    sb.append("\n\n");
                }
                final String trim = sb.toString().trim();
                s = trim;
                if (TextUtils.isEmpty(trim)) {
                    s = "No debug information";
                }
            }
            final AlertDialog.Builder builder = new AlertDialog.Builder(a);
            builder.setMessage(s);
            builder.setTitle("Ad Information");
            // Share receives exactly the text shown in the dialog.
            builder.setPositiveButton("Share", new ShareClickListener(info, s));
            builder.setNegativeButton("Close", CloseClickListener.INSTANCE);
            builder.create().show();
            return;
        }
        final ea0 executor;
        Runnable runnable;
        // Indexes are tested in a fixed order, so if two stored ids were equal the earlier branch
        // would win.
        if (n == creativePreviewButtonId) {
            DebugLog.logDebug("Debug mode [Creative Preview] selected.");
            executor = fa0.a;
            runnable = new CreativePreviewRunnable(info);
        }
        else {
            if (n == troubleshootButtonId) {
                DebugLog.logDebug("Debug mode [Troubleshooting] selected.");
                executor = fa0.a;
                runnable = new ActionRunnable(0, info);
            }
            else {
                final v21 b = info.controller;
                if (n == reloadButtonId) {
                    executor = fa0.e;
                    final ea0 fallbackExecutor = fa0.a;
                    // When e() is false, the reload runnable is not built; the fallback gets the
                    // fa0.e executor instead.
                    if (!b.e()) {
                        fallbackExecutor.execute(new FallbackRunnable(info, executor));
                        return;
                    }
                    runnable = new LinkRunnable(0, info);
                }
                else {
                    // An index that matches no button returns without running anything.
                    if (n != fetchButtonId) {
                        return;
                    }
                    executor = fa0.e;
                    final ea0 fallbackExecutor = fa0.a;
                    if (!b.e()) {
                        fallbackExecutor.execute(new RetryRunnable(0, info, executor));
                        return;
                    }
                    runnable = new TroubleshootRunnable(0, info);
                }
            }
        }
        // Reached from the creative preview and troubleshoot branches, and from reload or fetch
        // when e() is true.
        executor.execute(runnable);
    }

    public DebugDialogListener(final DebugInfo info, final int positiveButtonId, final int creativePreviewButtonId, final int troubleshootButtonId, final int reloadButtonId, final int fetchButtonId) {
        this.info = info;
        this.positiveButtonId = positiveButtonId;
        this.creativePreviewButtonId = creativePreviewButtonId;
        this.troubleshootButtonId = troubleshootButtonId;
        this.reloadButtonId = reloadButtonId;
        this.fetchButtonId = fetchButtonId;
    }
}
