package app.ads;

import android.app.Notification;

/**
 * A helper class for setting the semantic action of a
 * {@link android.app.Notification.Action.Builder}.
 */
public final class NotificationActionHelper {
    /**
     * Used to set the semantic action {@code action} for the provided {@code builder}.
     */
    public static void setSemanticAction(Notification.Action.Builder builder, int action) {
        // setSemanticAction exists only from API 28, so callers must run on such devices.
        builder.setSemanticAction(action);
    }
}
