package format;

/**
 * Text of a notification counter in the menu.
 */
public final class CountFormatter {

    /**
     * The count as plain digits, as the order list shows its unread counter.
     */
    public static String formatCount(int count) {
        return String.valueOf(count);
    }

    private CountFormatter() {
    }
}
