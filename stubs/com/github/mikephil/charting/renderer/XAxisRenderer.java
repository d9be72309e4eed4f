// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart is not served here): a small working replacement.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws the x axis: its labels below or above the content, its vertical grid lines and its line. */
public class XAxisRenderer extends AxisRenderer {
    protected XAxis mXAxis;

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, trans, xAxis);
        mXAxis = xAxis;
        mAxisLabelPaint.setColor(xAxis.getTextColor());
        mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
        mAxisLabelPaint.setTextSize(Utils.convertDpToPixel(10f));
    }

    /** The pixel x of each label value. */
    private float[] labelPositions() {
        float[] positions = new float[mXAxis.mEntryCount * 2];
        for (int i = 0; i < mXAxis.mEntryCount; i++) {
            positions[i * 2] = mXAxis.mEntries[i];
        }
        mTrans.pointValuesToPixel(positions);
        return positions;
    }

    private boolean inContent(float x) {
        return x >= mViewPortHandler.contentLeft() - 1f && x <= mViewPortHandler.contentRight() + 1f;
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) return;
        setupLabelPaint();
        MPPointF anchor;
        float y;
        if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
            anchor = new MPPointF(0.5f, 0f);
            y = mViewPortHandler.contentBottom() + mXAxis.getYOffset();
        } else {
            anchor = new MPPointF(0.5f, 1f);
            y = mViewPortHandler.contentTop() - mXAxis.getYOffset();
        }
        float[] positions = labelPositions();
        for (int i = 0; i < mXAxis.mEntryCount; i++) {
            float x = positions[i * 2];
            if (!inContent(x)) continue;
            String label = mXAxis.getValueFormatter().getFormattedValue(mXAxis.mEntries[i], mXAxis);
            drawLabel(c, label, x, y, anchor, 0f);
        }
    }

    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        Utils.drawXAxisValue(c, formattedLabel, x, y, mAxisLabelPaint, anchor, angleDegrees);
    }

    @Override
    public void renderGridLines(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawGridLinesEnabled()) return;
        setupGridPaint();
        float[] positions = labelPositions();
        for (int i = 0; i < mXAxis.mEntryCount; i++) {
            float x = positions[i * 2];
            if (!inContent(x)) continue;
            c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mGridPaint);
        }
    }

    @Override
    public void renderAxisLine(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawAxisLineEnabled()) return;
        setupAxisLinePaint();
        float y = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                ? mViewPortHandler.contentBottom() : mViewPortHandler.contentTop();
        c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mAxisLinePaint);
    }

    @Override
    public void renderLimitLines(Canvas c) {
    }
}
