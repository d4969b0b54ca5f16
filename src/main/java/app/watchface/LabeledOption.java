/*
 * Holds a fixed key/value pair plus a mutable selection state that starts unselected.
 */
package app.watchface;

public final class LabeledOption {
    public final String key;
    public boolean selected;
    public final String value;

    public LabeledOption(String key, String value) {
        this.key = key;
        this.selected = false;
        this.value = value;
    }
}
