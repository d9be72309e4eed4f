/*
 * Public constant int arrays, each grouping one to three attribute IDs and named after its first
 * entry.
 */
package com.cyrirel.sleep;

/**
 * Styleable attribute arrays.
 */
public final class StyleableAttrs {
    public static final int[] ATTRS_2130968834 = new int[]{2130968834};
    public static final int[] ATTRS_2130969578 = new int[]{2130969578, 2130969624};
    public static final int[] ATTRS_2130969020 = new int[]{2130969020, 2130969021, 2130969022};
    public static final int[] ATTRS_2130968895 = new int[]{2130968895, 2130969454};
}
