package app.ads;

import android.annotation.TargetApi;
import android.os.Build;

/**
 * Wrapper class to retain static instance of cached value
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public final class SharedValueHolder {
    /**
     * Process-wide; created lazily by GmsWebSettings.getCachedGmsValue.
     */
    public static SharedValueHolder instance;
    public String value;
}
