// Stand-in for the ad SDK's request log payload.
package com.google.android.gms.internal.ads;

import android.util.JsonWriter;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class q90 implements s90 {
    private final String url;
    private final String method;
    private final Map<?, ?> headers;
    private final byte[] body;

    public q90(String url, String method, Map<?, ?> headers, byte[] body) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
    }

    @Override
    public void d(JsonWriter writer) throws IOException {
        writer.name("params").beginObject().name("url").value(url).name("method").value(method);
        ce.writeHeaders(writer, headers);
        if (body != null) {
            writer.name("body").value(new String(body, StandardCharsets.UTF_8));
        }
        writer.endObject();
    }
}
