// Stand-in for the ad SDK's media source.
package com.google.android.gms.internal.ads;

public class f90 {
}
