// Stand-in for the ad SDK's services-asset fetcher: reads the URL's path from the services package's assets.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.net.Uri;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Collections;

public class qy {
    private final Context context;

    public qy(Context context) {
        this.context = context;
    }

    /** The asset as a 200 response, or null when it cannot be read. */
    public NetworkResponse a(Request<?> request) {
        try (InputStream in = context.createPackageContext("com.google.android.gms", 0).getAssets()
                .open(Uri.parse(request.getUrl()).getPath().substring(1))) {
            final ByteArrayOutputStream out = new ByteArrayOutputStream();
            final byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new NetworkResponse(200, out.toByteArray(), Collections.emptyMap(), false);
        } catch (Exception e) {
            return null;
        }
    }
}
