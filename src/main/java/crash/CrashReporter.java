/*
 * Reports are written on the calling thread; an I/O failure is logged as a warning instead of
 * thrown, so reporting a crash cannot raise another.
 */
package crash;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Records crashes: each stack trace is appended to ad_crashes.txt in the app's files.
 */
public final class CrashReporter {
    public static void report(Context context, Throwable t) {
        final File file = new File(context.getFilesDir(), "ad_crashes.txt");
        // PrintWriter swallows write errors, so the caught IOException comes from opening the
        // file; the writer is closed either way.
        try (PrintWriter out = new PrintWriter(new FileWriter(file, true))) {
            t.printStackTrace(out);
        } catch (IOException e) {
            Log.w("CrashReporter", "Could not record a crash", e);
        }
    }
}
