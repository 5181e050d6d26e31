package app.activity;

/**
 * Provides app's version info
 *
 */
public interface VersionInfo {

    // version string
    String getVersionName();

    // version code
    int getVersionCode();
}
