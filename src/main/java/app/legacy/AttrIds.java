/*
 * Holds public static int arrays of attribute ids, several of them empty. A final field still
 * leaves its array writable, so a write to any element is seen by every reader of that array.
 */
package app.legacy;

public final class AttrIds {

    public static final int[] unusedAttrsA = {};

    public static final int[] emptyAttrsB = {};

    public static final int[] visibilityAttrs = {2130968823, 2130969429};

    public static final int[] emptyAttrsD = {};

    public static final int[] emptyAttrsE = {};

    public static final int[] emptyAttrsF = {};


    public static final int[] emptyAttrsG = {};

    public static final int[] emptyAttrsH = {};

    public static final int[] elevationAttrs = {2130969389, 2130969392};

    public static final int[] constraintAttrs = {
            16842972,
            16843551,
            2130969230,
            2130969362,
            2130969729
    };

    /**
     * Its last id is also the first id of indicatorAttrs.
     */
    public static final int[] sizeAttrs = {
            16842960,
            2130968822,
    };

    public static final int[] emptyAttrsL = {};


    public static final int[] indicatorAttrs = {
            2130968822,
            2130969462,
            2130969463,
            2130969464,
            2130969465,
    };
}
