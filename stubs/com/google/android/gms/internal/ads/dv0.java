// Stand-in for the ad SDK's remote ad controller.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface dv0 {
    /** Destroys the remote ad. */
    void b() throws RemoteException;
}
