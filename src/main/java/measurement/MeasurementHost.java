/*
 * Keeps the context that the measurement service connection belongs to.
 */
package measurement;

import android.content.Context;

/**
 * Owner of the measurement service connection.
 */
public final class MeasurementHost {
    public final Context context;

    public MeasurementHost(Context context) {
        this.context = context;
    }
}
