/*
 * Holds seven fixed arrays of integer attribute ids, with 4, 1, 24, 6, 8, 1 and 4 entries in
 * declaration order; no code shown here reads them.
 */
package app.instabug.tasks;

/**
 * Styleable attribute id arrays.
 */
public final class StyleableAttrIds {
    public static final int[] themeAttrs = new int[]{2130969080, 2130969081, 2130969082, 2130969083};
    public static final int[] toolbarAttrs = new int[]{2130969728};
    /**
     * Ids in each array are in ascending order; inserting an id moves every later id to a higher
     * index.
     */
    public static final int[] viewAttrs = new int[]{16842766, 2130968653, 2130968654, 2130968676, 2130968915, 2130968927, 2130968955, 2130968956, 2130969011, 2130969021, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969319, 2130969443, 2130969467, 2130969486, 2130969489, 2130969496, 2130969717};
    public static final int[] buttonAttrs = new int[]{2130969022, 2130969023, 2130969025, 2130969026, 2130969027, 2130969033};
    public static final int[] dialogAttrs = new int[]{2130969024, 2130969028, 2130969029, 2130969030, 2130969031, 2130969032, 2130969034, 2130969035};
    public static final int[] badgeAttrs = new int[]{2130969318};
    public static final int[] gradientAttrs = new int[]{16842901, 16842904, 16842965, 2130969127};


}
