// Stand-in for the ad SDK's loggable payload: writes its fields into an open JSON object.
package com.google.android.gms.internal.ads;

import android.util.JsonWriter;

import java.io.IOException;

public interface s90 {
    void d(JsonWriter writer) throws IOException;
}
