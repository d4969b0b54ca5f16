/*
 * A Volley error listener for one URL: it logs the URL together with the error, then fails the
 * TypedListener with that same error.
 */
package app.ads;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Fails the TypedListener with the request error.
 */
public final class ResponseHandler implements Response.ErrorListener {
    public final String url;
    public final TypedListener<?> listener;
    public final int kind;

    public ResponseHandler(String url, TypedListener<?> listener, int kind) {
        this.url = url;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // In the shown code the URL is used only for this log line.
        DebugLog.logWarning("Request failed: " + url + ": " + error);
        listener.completeExceptionally(error);
    }
}
