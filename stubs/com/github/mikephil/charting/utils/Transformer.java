// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart is not served here): a small working replacement.
package com.github.mikephil.charting.utils;

/** Maps chart values to pixels inside the content rectangle and back. */
public class Transformer {
    protected ViewPortHandler mViewPortHandler;
    private float mXChartMin = 0f;
    private float mDeltaX = 1f;
    private float mYChartMin = 0f;
    private float mDeltaY = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    /** Sets the value window shown in the content rectangle: x from xChartMin over deltaX, y from yChartMin over deltaY. */
    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        mXChartMin = xChartMin;
        mDeltaX = deltaX == 0f ? 1f : deltaX;
        mYChartMin = yChartMin;
        mDeltaY = deltaY == 0f ? 1f : deltaY;
    }

    /** Turns (x, y) value pairs into pixel pairs, in place. */
    public void pointValuesToPixel(float[] pts) {
        float scaleX = mViewPortHandler.contentWidth() / mDeltaX;
        float scaleY = mViewPortHandler.contentHeight() / mDeltaY;
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = mViewPortHandler.contentLeft() + (pts[i] - mXChartMin) * scaleX;
            pts[i + 1] = mViewPortHandler.contentBottom() - (pts[i + 1] - mYChartMin) * scaleY;
        }
    }

    /** Turns pixel pairs into (x, y) value pairs, in place. */
    public void pixelsToValue(float[] pixels) {
        float scaleX = mViewPortHandler.contentWidth() / mDeltaX;
        float scaleY = mViewPortHandler.contentHeight() / mDeltaY;
        for (int i = 0; i + 1 < pixels.length; i += 2) {
            pixels[i] = scaleX == 0f ? mXChartMin : mXChartMin + (pixels[i] - mViewPortHandler.contentLeft()) / scaleX;
            pixels[i + 1] = scaleY == 0f ? mYChartMin
                    : mYChartMin + (mViewPortHandler.contentBottom() - pixels[i + 1]) / scaleY;
        }
    }
}
