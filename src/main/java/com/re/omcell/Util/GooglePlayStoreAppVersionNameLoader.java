package com.re.omcell.Util;

/**
 * Stand-in for the Play Store lookup of the app's published version name (an app store, which
 * is not reached here). It finds nothing, so newVersion stays null; only a test sets it.
 */
public class GooglePlayStoreAppVersionNameLoader {
    public static String newVersion;
}
