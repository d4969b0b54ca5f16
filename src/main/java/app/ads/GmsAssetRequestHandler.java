/*
 * Volley request handler that tries to serve some GET requests from the gmscore source before
 * using the parent handler. A request qualifies when its whole URL matches the regex held by flag
 * y2 and the availability check against 13400000 returns 0. The qy helper then fetches the
 * response, and a null result is logged and falls through to super.a.
 */
package app.ads;

import android.content.Context;

import app.common.ServicesAvailability;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.google.android.gms.internal.ads.do_;
import com.google.android.gms.internal.ads.qy;
import com.google.android.gms.internal.ads.vo2;
import com.google.android.gms.internal.ads.zr;

import java.util.regex.Pattern;

public final class GmsAssetRequestHandler extends vo2 {
    public final Context context;

    public GmsAssetRequestHandler(Context context) {
        this.context = context;
    }

    @Override
    public final NetworkResponse a(Request<?> gmsCoreRequest) {
        // Only GET requests whose path fully matches the y2 pattern try the gmscore source.
        if(gmsCoreRequest.getMethod() == Request.Method.GET) {
            String path = gmsCoreRequest.getUrl();
            if(Pattern.matches(do_.d.c.a(zr.y2), path)) {
                if((ServicesAvailability.instance.check(context, 13400000) == 0)) {
                    NetworkResponse response = new qy(context).a(gmsCoreRequest);
                    if(response != null) {
                        // The StringBuilder capacity is only a size hint: the URL length plus room
                        // for the prefix.
                        DebugLog.log(new StringBuilder(String.valueOf(path).length() + 35).append("Got gmscore asset response: ").append(path).toString());
                        return response;
                    }

                    DebugLog.log(new StringBuilder(String.valueOf(path).length() + 39).append("Failed to get gmscore asset response: ").append(path).toString());
                }
            }
        }

        // Non-GET requests, non-matching URLs, a non-zero availability result and a null gmscore
        // response all reach this call.
        return super.a(gmsCoreRequest);
    }
}
