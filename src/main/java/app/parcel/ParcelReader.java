package app.parcel;

import android.os.BadParcelableException;
import android.os.Parcel;

/**
 * Reads the field format of app.ads.ParcelWriter: each field is a header int (id in the low 16
 * bits, size in the high 16, or 0xFFFF and the size in the next int) and its data.
 */
public final class ParcelReader {
    /** Reads the object header; returns the position where the object ends. */
    public static int readHeader(Parcel parcel) {
        final int header = parcel.readInt();
        final int size = readSize(parcel, header);
        final int start = parcel.dataPosition();
        if ((char) header != 20293) {
            throw new BadParcelableException("Expected object header, got 0x" + Integer.toHexString(header));
        }
        final int end = start + size;
        if (end < start || end > parcel.dataSize()) {
            throw new BadParcelableException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    public static String readString(Parcel parcel, int header) {
        final int size = readSize(parcel, header);
        final int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        final String value = parcel.readString();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static int readInt(Parcel parcel, int header) {
        final int size = readSize(parcel, header);
        if (size != 4) {
            throw new BadParcelableException("Expected size 4 got " + size);
        }
        return parcel.readInt();
    }

    public static void skipField(Parcel parcel, int header) {
        final int size = readSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static void ensureAtEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Overread allowed size end=" + end);
        }
    }

    private static int readSize(Parcel parcel, int header) {
        return (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : header >>> 16;
    }
}
