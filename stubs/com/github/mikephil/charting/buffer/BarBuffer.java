// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart is not served here): a small working replacement.
package com.github.mikephil.charting.buffer;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/** The bars of one data set as values, four a bar: left, top, right, bottom. */
public class BarBuffer {
    /** Where the next value goes while the buffer is fed. */
    public int index = 0;
    public final float[] buffer;
    protected float phaseX = 1f;
    protected float phaseY = 1f;
    protected int mDataSetIndex = 0;
    protected float mBarWidth = 1f;

    public BarBuffer(int size) {
        buffer = new float[size];
    }

    public void setPhases(float phaseX, float phaseY) {
        this.phaseX = phaseX;
        this.phaseY = phaseY;
    }

    public void setDataSet(int index) {
        mDataSetIndex = index;
    }

    /** Width of a bar, in x units. */
    public void setBarWidth(float barWidth) {
        mBarWidth = barWidth;
    }

    public int size() {
        return buffer.length;
    }

    public void reset() {
        index = 0;
    }

    /** Fills the buffer with the bars of the data set: each stands from 0 to its entry's y. */
    public void feed(IBarDataSet data) {
        int count = (int) Math.ceil(data.getEntryCount() * phaseX);
        float half = mBarWidth / 2f;
        for (int i = 0; i < count && index + 4 <= buffer.length; i++) {
            BarEntry e = data.getEntryForIndex(i);
            float y = e.getY();
            buffer[index++] = e.getX() - half;
            buffer[index++] = (y >= 0f ? y : 0f) * phaseY;
            buffer[index++] = e.getX() + half;
            buffer[index++] = (y <= 0f ? y : 0f) * phaseY;
        }
        reset();
    }
}
