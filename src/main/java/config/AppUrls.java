package config;

/**
 * Where the watch-face files are served, and the links the server hands out.
 */
public final class AppUrls {
    /** Root of the files; set from res/values by App. */
    public static String baseUrl;
    /** The tutorial link from the "ProbabilityAds" row. */
    public static String linkBand5 = "https://www.youtube.com/watch?v=pFlU2Hcs29w";
    /** Set once the main screen has been shown. */
    public static boolean appOpened;
}
