/*
 * True when the URL contains any of three Instabug endpoint substrings; a null URL throws
 * NullPointerException.
 */
package app.network;

public class UrlValidator {
    public static boolean isInstabugUrl(String url) {
        return url.contains("https://api.instabug.com/api/sdk/v3") ||
                url.contains("https://api-apm.instabug.com/api/sdk/v3") ||
                url.contains("monitoring.instabug.com");
    }
}
