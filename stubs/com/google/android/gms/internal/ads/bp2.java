// Stand-in for the ad SDK's disk cache: Volley's DiskBasedCache.
package com.google.android.gms.internal.ads;

import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;

public class bp2 extends DiskBasedCache {
    public bp2(File directory) {
        super(directory);
    }

    public bp2(DiskBasedCache.FileSupplier directory) {
        super(directory);
    }
}
