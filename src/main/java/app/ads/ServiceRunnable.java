/*
 * Runnable whose kind selects the action: kind 0 refreshes the debug linker for a DebugInfo's
 * context, and any other kind reports a disconnect of the measurement service to a ServiceTask's
 * client.
 */
package app.ads;

import android.content.ComponentName;

import core.AdServices;
import measurement.ServiceClient;
import measurement.ServiceTask;

public final class ServiceRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ServiceRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                final DebugInfo info = (DebugInfo) target;
                AdServices.instance.debugLinker.refresh(info.context);
                break;
            }
            default: {
                final ServiceTask task = (ServiceTask) target;
                final ServiceClient client = task.client;
                // The ComponentName is built from the client owner's context and the fixed
                // measurement service class name.
                ServiceClient.onDisconnected(client, new ComponentName(client.owner.context, "com.google.android.gms.measurement.AppMeasurementService"));
            }
        }
    }
}
