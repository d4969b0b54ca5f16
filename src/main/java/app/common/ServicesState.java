package app.common;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Process-wide state flag of the services package.
 */
public final class ServicesState {
    public static final AtomicBoolean flag = new AtomicBoolean();
}
