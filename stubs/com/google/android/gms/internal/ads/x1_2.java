// Stand-in for the ad SDK's binder proxy base: writes the interface token and transacts with the remote binder.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class x1_2 implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    public x1_2(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** A new request parcel holding the interface token. */
    public final Parcel Q() {
        final Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Sends data (recycled) as transaction code; returns the reply after its exception header. */
    public final Parcel h0(Parcel data, int code) {
        final Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException e) {
            reply.recycle();
            throw new IllegalStateException(e);
        } finally {
            data.recycle();
        }
    }

    /** Like h0, without reading a result. */
    public final void n0(Parcel data, int code) {
        h0(data, code).recycle();
    }
}
