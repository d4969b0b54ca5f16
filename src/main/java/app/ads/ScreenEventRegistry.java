package app.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.android.gms.internal.ads.do_;
import com.google.android.gms.internal.ads.zr;

import java.util.WeakHashMap;

import javax.annotation.concurrent.GuardedBy;

/**
 * A manager for registering and unregistering broadcast receivers related to screen state.
 *
 * A single receiver is registered for screen on, screen off and user present broadcasts
 * and forwards them to the receivers in {@link #receivers} whose filters match.
 *
 * If the flag {@link zr#b2} is enabled, {@link #unregister} removes the receiver from
 * {@link #receivers}; otherwise it unregisters the receiver from the provided context.
 */
public final class ScreenEventRegistry {
    /**
     * Set by register; null until then.
     */
    public Context appContext;

    /**
     * Determines if this registry has already been registered.
     */
    public boolean registered = false;

    /**
     * The receiver registered for the screen state broadcasts.
     */
    @GuardedBy("this")
    public final ScreenEventReceiver receiver;

    /**
     * Stores broadcast receivers and their associated filters for forwarding.
     */
    @GuardedBy("this")
    public final WeakHashMap<BroadcastReceiver, IntentFilter> receivers;

    /**
     * Value of the flag {@link zr#b2} read on registration.
     */
    public boolean screenEventsEnabled;

    /**
     * Creates a new instance of this manager.
     */
    public ScreenEventRegistry() {
        this.receiver = new ScreenEventReceiver(this);
        // Weak keys let a receiver drop out once nothing else references it.
        this.receivers = new WeakHashMap<>();
    }

    /**
     * Registers the forwarding receiver on the application context, once.
     */
    public final synchronized void register(Context context) {
        // Repeat calls return at once; the forwarding receiver is registered only once.
        if (registered) {
            return;
        }

        // The application context keeps the registration off an activity's lifetime; context
        // itself is used when it is null.
        appContext = context.getApplicationContext();
        if (appContext == null) {
            appContext = context;
        }

        zr.a(appContext);
        // Read once here; unregister relies on it, and it stays false until register runs.
        screenEventsEnabled = do_.d.c.a(zr.b2).booleanValue();

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);

        appContext.registerReceiver(receiver, filter);
        // Set only after registerReceiver returns, so a throw leaves it false and a later call
        // retries.
        registered = true;
    }

    /**
     * Registers a receiver: with the flag on it is served by the forwarding receiver, otherwise
     * by the context.
     */
    public final synchronized void register(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        register(context);
        if (screenEventsEnabled) {
            receivers.put(receiver, filter);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    /**
     * Unregisters a receiver.
     *
     * @param context the context to unregister the receiver from.
     * @param receiver the receiver to unregister.
     */
    public final synchronized void unregister(Context context, BroadcastReceiver receiver) {
        // When enabled, only the forwarding entry is removed. Otherwise the platform unregisters
        // it, which throws IllegalArgumentException for a receiver not registered on that context.
        if(screenEventsEnabled) {
            receivers.remove(receiver);
        } else {
            context.unregisterReceiver(receiver);
        }
    }
}
