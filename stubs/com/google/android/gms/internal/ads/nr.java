// Stand-in for one of the ad SDK's flags: a named value that starts at its default.
package com.google.android.gms.internal.ads;

public class nr<T> {
    public final String name;
    public volatile T value;

    public nr(String name, T defaultValue) {
        this.name = name;
        this.value = defaultValue;
    }

    public T d() {
        return value;
    }
}
