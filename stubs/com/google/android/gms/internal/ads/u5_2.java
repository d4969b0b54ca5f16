// Stand-in for the ad SDK's byte string.
package com.google.android.gms.internal.ads;

public abstract class u5_2 {
}
