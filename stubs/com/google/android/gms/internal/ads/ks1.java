// Stand-in for the ad SDK's handler base: every dispatch goes through a(Message).
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class ks1 extends Handler {
    public ks1(Looper looper) {
        super(looper);
    }

    @Override
    public final void dispatchMessage(Message msg) {
        a(msg);
    }

    /** The platform dispatch: the message's callback, else handleMessage. */
    public void a(Message msg) {
        super.dispatchMessage(msg);
    }
}
