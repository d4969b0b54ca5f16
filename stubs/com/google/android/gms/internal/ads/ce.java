// Stand-in for the ad SDK's response log payload: status and headers.
package com.google.android.gms.internal.ads;

import android.util.JsonWriter;

import java.io.IOException;
import java.util.Map;

public class ce implements s90 {
    private final int status;
    private final Map<?, ?> headers;

    public ce(int status, Map<?, ?> headers) {
        this.status = status;
        this.headers = headers;
    }

    @Override
    public void d(JsonWriter writer) throws IOException {
        writer.name("params").beginObject().name("status").value(status);
        writeHeaders(writer, headers);
        writer.endObject();
    }

    static void writeHeaders(JsonWriter writer, Map<?, ?> headers) throws IOException {
        if (headers == null) {
            return;
        }
        writer.name("headers").beginObject();
        for (Map.Entry<?, ?> header : headers.entrySet()) {
            writer.name(String.valueOf(header.getKey())).value(String.valueOf(header.getValue()));
        }
        writer.endObject();
    }
}
