/*
 * Forwarding receiver registered by ScreenEventRegistry; on each broadcast it calls every stored
 * receiver whose filter has the broadcast's action.
 */
package app.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ScreenEventReceiver extends BroadcastReceiver {
    public final ScreenEventRegistry manager;

    public ScreenEventReceiver(ScreenEventRegistry manager) {
        this.manager = manager;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        ScreenEventRegistry manager = this.manager;
        // Holds the registry lock, which its synchronized methods also use, while matching and
        // dispatching, so register and unregister calls wait until forwarding ends.
        synchronized (manager) {
            // Matches are copied first, so a receiver that unregisters itself in onReceive does
            // not change the map during iteration.
            List<BroadcastReceiver> receivers = new ArrayList<>();
            for(Map.Entry<BroadcastReceiver, IntentFilter> entry : manager.receivers.entrySet()) {
                if(entry.getValue().hasAction(intent.getAction())) {
                    receivers.add(entry.getKey());
                }
            }

            int n = receivers.size();
            for(int i = 0; i < n; i++) {
                receivers.get(i).onReceive(context, intent);
            }
        }
    }
}
