// Stand-in for the ad SDK's response-body log payload.
package com.google.android.gms.internal.ads;

import android.util.JsonWriter;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class r90 implements s90 {
    private final byte[] body;

    public r90(byte[] body) {
        this.body = body;
    }

    @Override
    public void d(JsonWriter writer) throws IOException {
        writer.name("params").beginObject().name("body").value(new String(body, StandardCharsets.UTF_8)).endObject();
    }
}
