// Stand-in for the ad SDK's auth failure: Volley's AuthFailureError.
package com.google.android.gms.internal.ads;

import com.android.volley.AuthFailureError;

public class sn2 extends AuthFailureError {
}
