/*
 * Holds a fixed key/value pair plus a mutable on/off flag that starts off.
 */
package app.watchface;

public final class LabeledFlag {
    public final String key;
    public boolean enabled;
    public final String value;

    public LabeledFlag(String key, String value) {
        this.key = key;
        this.enabled = false;
        this.value = value;
    }
}
