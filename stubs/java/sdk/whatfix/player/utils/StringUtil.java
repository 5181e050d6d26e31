// Stand-in for sdk.whatfix.player.utils.StringUtil (Whatfix SDK; not served).
package sdk.whatfix.player.utils;

public final class StringUtil {
    private StringUtil() {
    }

    public static boolean isNotBlank(String value) {
        return value != null && !value.trim().isEmpty();
    }
}
