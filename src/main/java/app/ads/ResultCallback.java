/*
 * Callback shared by several interfaces. Each method reads payload as a different type, so the
 * payload must match the method that is called. In mode 0, c only stores its argument. In any
 * other mode, payload is treated as an mj1 and c installs the kk0 argument as its current v.
 */
package app.ads;

import android.util.JsonWriter;

import com.google.android.gms.internal.ads.bg2;
import com.google.android.gms.internal.ads.de0;
import com.google.android.gms.internal.ads.e5_2;
import com.google.android.gms.internal.ads.ec1;
import com.google.android.gms.internal.ads.kk0;
import com.google.android.gms.internal.ads.lk0;
import com.google.android.gms.internal.ads.mj1;
import com.google.android.gms.internal.ads.s90;
import com.google.android.gms.internal.ads.u5_2;

import java.io.IOException;

/**
 * Implements several callback interfaces; {@code mode} selects what {@link #c} does with its value.
 */
public final class ResultCallback implements s90, e5_2, ec1 {
    public final int mode;

    public Object payload;

    /**
     * The no-argument form uses mode 0 with a null payload, so c just records the value.
     */
    public ResultCallback() {
        this.mode = 0;
    }

    public ResultCallback(int mode, Object payload) {
        this.mode = mode;
        this.payload = payload;
    }

    @Override
    public final void c(Object value) {
        // In a non-zero mode, under the mj1 lock, the previous v gets b() before it is replaced.
        // The new value's i, if present, gets F0 with the mj1, an lk0 is passed to s.d, and a() is
        // called on the new value last.
        switch (this.mode) {
            case 0:
            this.payload = value;
            return;
            default:
            kk0 kk0 = (kk0) value;
            synchronized ((mj1) payload) {
                kk0 kk02 = ((mj1) payload).v;
                if (kk02 != null) {
                    kk02.b();
                }
                ((mj1) payload).v = kk0;
                de0 de0 = kk0.i;
                if (de0 != null) {
                    de0.F0((mj1) this.payload);
                }
                ((mj1) payload).s.d(new lk0(kk0, (mj1) payload, ((mj1) payload).s));
                kk0.a();
            }
        }
    }

    @Override
    public final void d(JsonWriter jsonWriter) throws IOException {
        // The payload must be a String or null; null writes an empty params object.
        String str = (String) payload;
        jsonWriter.name("params").beginObject();
        if (str != null) {
            jsonWriter.name("error_description").value(str);
        }
        jsonWriter.endObject();
    }

    @Override
    public final u5_2 zza_3() {
        // Here the payload must be a byte array, or the cast throws ClassCastException.
        byte[] bArr = (byte[]) payload;
        return new bg2(bArr);
    }

    @Override
    public final void zza_2() {
        // Clears v under the same mj1 lock that c uses, so it cannot interleave with an install.
        synchronized ((mj1) payload) {
            ((mj1) payload).v = null;
        }
    }
}
