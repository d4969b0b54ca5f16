// Stand-in for the ad SDK's flag registry: defaults, overridden by the "ads_flags" preferences on a(Context).
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.Map;

public class zr {
    /** Handle display cutouts. */
    public static final nr<Boolean> I0 = new nr<>("I0", true);
    /** Multi-window detection on; T2: trust the platform's state; P2: size tolerance. */
    public static final nr<Boolean> R2 = new nr<>("R2", true);
    public static final nr<Boolean> T2 = new nr<>("T2", true);
    public static final nr<Integer> P2 = new nr<>("P2", 10);
    /** Pattern of the URLs served from the services package's assets; the default matches none. */
    public static final nr<String> y2 = new nr<>("y2", "");
    /** Use the services-asset network and the "admob_volley" cache. */
    public static final nr<Boolean> x2 = new nr<>("x2", false);
    /** Serve screen-event receivers through the registry's forwarding receiver. */
    public static final nr<Boolean> b2 = new nr<>("b2", false);
    /** Pin web text zoom at 100 percent. */
    public static final nr<Boolean> s0 = new nr<>("s0", false);

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static synchronized void a(Context context) {
        final Map<String, ?> stored = context.getSharedPreferences("ads_flags", Context.MODE_PRIVATE).getAll();
        for (nr flag : new nr[] {I0, R2, T2, P2, y2, x2, b2, s0, pt.b}) {
            final Object value = stored.get(flag.name);
            if (value != null && value.getClass() == flag.value.getClass()) {
                flag.value = value;
            }
        }
    }
}
