// Stand-in for the ad SDK's network debug logger: events as JSON lines in the log while b is on.
package com.google.android.gms.internal.ads;

import android.util.JsonWriter;
import android.util.Log;

import java.io.IOException;
import java.io.StringWriter;

public class t90 {
    /** Logging on; off by default. */
    public static volatile boolean b;

    public static boolean c() {
        return b;
    }

    public void e(String event, s90 payload) {
        final StringWriter out = new StringWriter();
        try (JsonWriter writer = new JsonWriter(out)) {
            writer.beginObject().name("timestamp").value(System.currentTimeMillis()).name("event").value(event);
            writer.name("payload").beginObject();
            payload.d(writer);
            writer.endObject().endObject();
        } catch (IOException e) {
            Log.w("NetworkDebug", "Could not log " + event, e);
            return;
        }
        Log.d("NetworkDebug", out.toString());
    }
}
