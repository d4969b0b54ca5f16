package wrapping;

import android.os.IInterface;

/**
 * An object passed over a binder.
 */
public interface WrappedObject extends IInterface {
}
