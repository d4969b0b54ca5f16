package app.ads;

import android.annotation.TargetApi;
import android.os.Build;

/**
 * Adds no behaviour; holds the API 26 level in the chain.
 */
@TargetApi(Build.VERSION_CODES.O)
public class ActivityHandlerBase extends MultiWindowConfigChecker {
}
