// Stand-in for the ad SDK's parcel helper.
package com.google.android.gms.internal.ads;

import android.os.IInterface;
import android.os.Parcel;

public class z1_2 {
    /** Writes the object's binder, or null. */
    public static void d(Parcel parcel, IInterface object) {
        parcel.writeStrongBinder(object == null ? null : object.asBinder());
    }
}
