/*
 * Tracks the binder of a bound measurement service: a connect stores it at once, while a
 * disconnect is not handled inline but posted to the main looper as kind 1 of ServiceRunnable
 * wrapping this client.
 */
package measurement;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import app.ads.ServiceRunnable;

/**
 * Connection to the measurement service; service is null while disconnected.
 */
public final class ServiceClient implements ServiceConnection {
    public final MeasurementHost owner;
    /**
     * Volatile so a binder set or cleared on one thread is seen by readers on another.
     */
    public volatile IBinder service;

    public ServiceClient(MeasurementHost owner) {
        this.owner = owner;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        service = binder;
    }

    /** Handled on the main thread by ServiceRunnable. */
    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Only the client travels with the posted task; the component name is not passed on.
        new Handler(Looper.getMainLooper()).post(new ServiceRunnable(1, new ServiceTask(this)));
    }

    public static void onDisconnected(ServiceClient client, ComponentName name) {
        client.service = null;
        Log.w("Measurement", "Service disconnected: " + name.flattenToShortString());
    }
}
