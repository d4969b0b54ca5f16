/*
 * Holds the single process-wide set of ad services, created when the class is loaded and shared by
 * every caller, tests included.
 */
package core;

import app.ads.DebugLinker;
import app.ads.UrlParamParser;

/**
 * The ad SDK's services, one set per process.
 */
public final class AdServices {
    public static final AdServices instance = new AdServices();

    public final DebugLinker debugLinker = new DebugLinker();
    public final UrlParamParser urlParser = new UrlParamParser();
    public final AdRuntime runtime = new AdRuntime();
}
