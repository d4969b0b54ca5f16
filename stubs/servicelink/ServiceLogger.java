// Stand-in for the Play service link's logger: writes to android.util.Log at the given priority.
package servicelink;

import android.util.Log;

import java.util.Locale;

public final class ServiceLogger {
    public final String tag;

    public ServiceLogger(String tag) {
        this.tag = tag;
    }

    public void log(int level, String fmt, Object[] args) {
        Log.println(level, tag, String.format(Locale.US, fmt, args));
    }
}
