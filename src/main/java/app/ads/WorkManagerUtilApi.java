/*
 * Binder interface whose two calls each pass a WrappedObject across to enqueue work, one with two
 * extra strings and one with none.
 */
package app.ads;

import android.os.IInterface;

import wrapping.WrappedObject;

/**
 * Binder API "com.google.android.gms.ads.internal.util.IWorkManagerUtil": 1 enqueueWork,
 * 2 enqueueDefaultWork.
 */
public interface WorkManagerUtilApi extends IInterface {
    boolean enqueueWork(WrappedObject wrapper, String s, String s2);

    void enqueueDefaultWork(WrappedObject wrapper);
}
