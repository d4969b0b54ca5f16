/*
 * Immutable name and code pair written as a safe parcel, which CodeInfoCreator reads back; the
 * field ids 1 and 2 written here must match the ids its switch handles.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class CodeInfoParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CodeInfoParcelable> CREATOR = new CodeInfoCreator();
    public final String name;
    public final int code;

    public CodeInfoParcelable(String name, int code) {
        // A null name is stored as empty, so readers of this final field never see null.
        this.name = name == null ? "" : name;
        this.code = code;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int i = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, name, false);
        SafeParcelWriter.writeInt(dest, 2, code);
        SafeParcelWriter.finishObjectHeader(dest, i);
    }
}
