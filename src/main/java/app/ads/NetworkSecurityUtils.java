package app.ads;

import android.security.NetworkSecurityPolicy;

public final class NetworkSecurityUtils {
  /**
   * Only queries the policy; the result is discarded.
   */
  public static void checkCleartextPermitted(NetworkSecurityPolicy networkSecurityPolicy) {
    networkSecurityPolicy.isCleartextTrafficPermitted();
  }
}
