package app.parcel;

import android.os.Parcelable;

/**
 * Base of the parcelables written with ParcelWriter's field format.
 */
public abstract class ParcelableBase implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
