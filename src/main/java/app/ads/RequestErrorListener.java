/*
 * A Volley error listener that completes the given listener exceptionally with the VolleyError
 * unchanged, so whatever waits on it sees the failure.
 */
package app.ads;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.internal.ads.ia0;

/**
 * Fails the listener's future with the request error.
 */
public final class RequestErrorListener implements Response.ErrorListener {
    public final int kind;
    public final ia0<?> listener;

    public RequestErrorListener(int kind, ia0<?> listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        listener.completeExceptionally(error);
    }
}
