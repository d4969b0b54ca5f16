package app.ads;

import android.os.Parcel;

/**
 * Writes fields in the format app.parcel.ParcelReader reads: a header int holding the id and
 * 0xFFFF, the data size, then the data.
 */
public final class ParcelWriter {
    /** Starts an object; returns the position to pass to finishHeader. */
    public static int beginHeader(Parcel parcel, int magic) {
        return beginField(parcel, magic);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        if (value == null) {
            return;
        }
        final int start = beginField(parcel, id);
        parcel.writeString(value);
        finishHeader(parcel, start);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        parcel.writeInt(4 << 16 | id);
        parcel.writeInt(value);
    }

    /** Writes the size of the object or field begun at start. */
    public static void finishHeader(Parcel parcel, int start) {
        final int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    private static int beginField(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }
}
