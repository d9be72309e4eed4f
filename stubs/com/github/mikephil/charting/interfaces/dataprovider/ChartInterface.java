// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart is not served here): a small working replacement.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.ChartData;

/** What a renderer may ask of any chart. */
public interface ChartInterface {
    int getWidth();

    int getHeight();

    ChartData<?> getData();
}
