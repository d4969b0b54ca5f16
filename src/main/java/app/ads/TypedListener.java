/*
 * Empty generic subclass of ia0 that the request classes here use as their response listener.
 */
package app.ads;

import com.google.android.gms.internal.ads.ia0;

public final class TypedListener<T> extends ia0<T>
{
}
