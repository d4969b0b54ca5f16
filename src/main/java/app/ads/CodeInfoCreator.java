/*
 * Rebuilds a CodeInfoParcelable from a safe-parcel stream. It reads the object header to find
 * where the object ends, then reads tagged fields up to that position, keeping field 1 as the name
 * and field 2 as the code.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CodeInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        int i = 0;
        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id
            switch((char) header) {
                case 1:
                    str = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    i = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    // Other field ids are skipped by their encoded size, so they do not stop the
                    // read.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        // Absent fields stay null and 0, and the constructor then turns a null name into an empty
        // string.
        return new CodeInfoParcelable(str, i);
    }

    @Override
    public final Object[] newArray(int size) {
        return new CodeInfoParcelable[size];
    }
}
