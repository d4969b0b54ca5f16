/*
 * Static wrapper that forwards the platform NetworkSecurityPolicy cleartext check unchanged.
 */
package app.ads;

import android.security.NetworkSecurityPolicy;

public final class NetworkSecurityUtils {
  /**
   * Whether the policy permits cleartext traffic.
   */
  public static boolean checkCleartextPermitted(NetworkSecurityPolicy networkSecurityPolicy) {
    return networkSecurityPolicy.isCleartextTrafficPermitted();
  }
}
