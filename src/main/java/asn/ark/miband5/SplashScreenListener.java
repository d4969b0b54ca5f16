/*
 * Keeps a final reference to the splash screen so query callbacks can reach it.
 */
package asn.ark.miband5;

/**
 * Holds the splash screen for the callbacks of its queries.
 */
public final class SplashScreenListener {
    public final SplashScreen splashScreen;

    public SplashScreenListener(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }
}
