// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart is not served here): a small working replacement.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ICandleDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

/** A data set of candles; colours not given are the data set's colour. */
public class CandleDataSet extends DataSet<CandleEntry> implements ICandleDataSet {
    private static final int COLOR_UNSET = 0x00112233;

    private float mBarSpace = 0.1f;
    private float mShadowWidth = 3f;
    private int mIncreasingColor = COLOR_UNSET;
    private int mDecreasingColor = COLOR_UNSET;
    private int mShadowColor = COLOR_UNSET;

    public CandleDataSet(List<CandleEntry> yVals, String label) {
        super(yVals, label);
    }

    @Override
    protected void calcMinMax(CandleEntry e) {
        if (e == null) return;
        mXMin = Math.min(mXMin, e.getX());
        mXMax = Math.max(mXMax, e.getX());
        mYMin = Math.min(mYMin, e.getLow());
        mYMax = Math.max(mYMax, e.getHigh());
    }

    /** Space left free at each side of a candle, as a part of the x unit (0 to 0.45). */
    public void setBarSpace(float space) {
        mBarSpace = Math.max(0f, Math.min(0.45f, space));
    }

    @Override
    public float getBarSpace() {
        return mBarSpace;
    }

    /** Width of the shadow line, in dp. */
    public void setShadowWidth(float width) {
        mShadowWidth = Utils.convertDpToPixel(width);
    }

    @Override
    public float getShadowWidth() {
        return mShadowWidth;
    }

    public void setIncreasingColor(int color) {
        mIncreasingColor = color;
    }

    @Override
    public int getIncreasingColor() {
        return mIncreasingColor == COLOR_UNSET ? getColor() : mIncreasingColor;
    }

    public void setDecreasingColor(int color) {
        mDecreasingColor = color;
    }

    @Override
    public int getDecreasingColor() {
        return mDecreasingColor == COLOR_UNSET ? getColor() : mDecreasingColor;
    }

    public void setShadowColor(int color) {
        mShadowColor = color;
    }

    @Override
    public int getShadowColor() {
        return mShadowColor == COLOR_UNSET ? getColor() : mShadowColor;
    }

    private int mNeutralColor = COLOR_UNSET;

    /** Color of the candles whose open equals their close. */
    public void setNeutralColor(int color) {
        mNeutralColor = color;
    }

    public int getNeutralColor() {
        return mNeutralColor == COLOR_UNSET ? getColor() : mNeutralColor;
    }
}
