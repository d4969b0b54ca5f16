/*
 * Supplies Volley's disk cache with its root folder. get builds the File anew on every call from
 * the context's cache directory, so the folder is only resolved when the cache asks for it.
 */
package cache;

import android.content.Context;

import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;

/**
 * The request cache's folder, "volley" under the cache directory, looked up when first needed.
 */
public final class CacheDirectory implements DiskBasedCache.FileSupplier {
    private final Context context;

    public CacheDirectory(Context context) {
        this.context = context;
    }

    @Override
    public File get() {
        return new File(context.getCacheDir(), "volley");
    }
}
