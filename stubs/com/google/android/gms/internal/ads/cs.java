// Stand-in for the ad SDK's timing-ping reporter: pings are written to the log, not sent.
package com.google.android.gms.internal.ads;

import android.net.Uri;
import android.util.Log;
import android.util.Pair;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class cs {
    /** Pings waiting to be reported, and the parameters every ping carries. */
    public final BlockingQueue<ls> a = new LinkedBlockingQueue<>();
    public final LinkedHashMap<String, String> b = new LinkedHashMap<>();

    /** The base parameters, then the ping's own, which win. */
    public Map<String, String> a(Map<String, String> base, Map<String, String> params) {
        final Map<String, String> merged = new LinkedHashMap<>(base);
        merged.putAll(params);
        return merged;
    }

    public void b(Map<String, String> params, Pair<String, ?> ping) {
        final Uri.Builder url = Uri.parse(ping.first).buildUpon();
        for (Map.Entry<String, String> param : params.entrySet()) {
            url.appendQueryParameter(param.getKey(), param.getValue());
        }
        Log.i("CsiReporter", url.build().toString());
    }
}
