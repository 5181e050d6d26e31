/*
 * Exposes a fixed two-element int array through a static field.
 */
package lanvalin;

public final class BugReportResourceIds {

    public static final int[] resourceIds =
            new int[]{2130969037, 2130969038};
}
