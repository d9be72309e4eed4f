// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart is not served here): a small working replacement.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.CandleEntry;

/** A data set drawn as candles. */
public interface ICandleDataSet extends IBarLineScatterCandleBubbleDataSet<CandleEntry> {
    float getBarSpace();

    int getIncreasingColor();

    int getDecreasingColor();

    int getShadowColor();

    float getShadowWidth();
}
