// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart is not served here): a small working replacement.
package com.github.mikephil.charting.components;

/** The chart's legend; the stand-in does not draw one. */
public class Legend extends ComponentBase {
}
