/*
 * Two small helpers: one turns a URI's query into an ordered map, the other reads the default
 * display's metrics.
 */
package app.ads;

import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class UrlParamParser {
    /** The query's parameters in query order, each with its first value. */
    public static HashMap<String, String> parse(Uri uri) {
        // A LinkedHashMap keeps the query's order; a repeated name, as in a=1&a=2, keeps only its
        // first value, 1.
        final HashMap<String, String> params = new LinkedHashMap<>();
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        return params;
    }

    /** Metrics of the default display. */
    public static DisplayMetrics getDisplayMetrics(WindowManager windowManager) {
        final DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }
}
