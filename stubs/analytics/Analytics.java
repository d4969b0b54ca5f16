// Stand-in for the analytics object: records each event to the log (tag "Analytics"), sends nothing.
package analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class Analytics {
    public final Context context;

    public Analytics(Context context) {
        this.context = context;
    }

    public void logEvent(Bundle params, String name) {
        StringBuilder text = new StringBuilder(name);
        if (params != null) {
            for (String key : params.keySet()) {
                text.append(' ').append(key).append('=').append(params.get(key));
            }
        }
        Log.i("Analytics", text.toString());
    }
}
