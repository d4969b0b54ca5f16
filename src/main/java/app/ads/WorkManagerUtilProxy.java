/*
 * Binder proxy for IWorkManagerUtil. enqueueWork writes the wrapped object and two strings into a
 * Parcel, sends transaction 1, and reads back a boolean where nonzero means true.
 * enqueueDefaultWork sends transaction 2 with only the wrapper and reads nothing back.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.x1_2;

import wrapping.WrappedObject;

public final class WorkManagerUtilProxy extends x1_2 implements WorkManagerUtilApi {
    @Override
    public final boolean enqueueWork(final WrappedObject wrapper, final String s, final String s2) {
        // Arguments are written in the order wrapper, s, s2, which must match the order the remote
        // side reads them.
        final Parcel data = Q();
        com.google.android.gms.internal.ads.z1_2.d(data, wrapper);
        data.writeString(s);
        data.writeString(s2);
        final Parcel reply = h0(data, 1);
        final boolean result = reply.readInt() != 0;
        // The reply Parcel is recycled only after the result has been read from it.
        reply.recycle();
        return result;
    }

    public WorkManagerUtilProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.util.IWorkManagerUtil");
    }
  
    @Override
    public final void enqueueDefaultWork(final WrappedObject wrapper) {
        final Parcel data = Q();
        com.google.android.gms.internal.ads.z1_2.d(data, wrapper);
        n0(data, 2);
    }
}
