// Stand-in for an ad SDK object that is only null-checked.
package com.google.android.gms.internal.ads;

public class tz0 {
}
