// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart is not served here): a small working replacement.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.interfaces.dataprovider.CandleDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ICandleDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws each candle as a shadow line from low to high and a body from open to close. */
public class CandleStickChartRenderer extends BarLineScatterCandleBubbleRenderer {
    protected CandleDataProvider mChart;

    public CandleStickChartRenderer(CandleDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void initBuffers() {
    }

    @Override
    public void drawData(Canvas c) {
        CandleData candleData = mChart.getCandleData();
        if (candleData == null) return;
        for (ICandleDataSet set : candleData.getDataSets()) {
            if (set.getEntryCount() > 0) {
                drawDataSet(c, set);
            }
        }
    }

    protected void drawDataSet(Canvas c, ICandleDataSet dataSet) {
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        float phaseY = mAnimator.getPhaseY();
        float space = dataSet.getBarSpace();
        mXBounds.set(mChart, dataSet);
        float[] shadow = new float[4];
        float[] body = new float[4];
        for (int i = mXBounds.min; i <= mXBounds.max; i++) {
            CandleEntry e = dataSet.getEntryForIndex(i);
            float x = e.getX();
            float open = e.getOpen() * phaseY;
            float close = e.getClose() * phaseY;

            if (dataSet.getShadowWidth() > 0f) {
                shadow[0] = x;
                shadow[1] = e.getHigh() * phaseY;
                shadow[2] = x;
                shadow[3] = e.getLow() * phaseY;
                trans.pointValuesToPixel(shadow);
                mRenderPaint.setStyle(Paint.Style.STROKE);
                mRenderPaint.setStrokeWidth(dataSet.getShadowWidth());
                mRenderPaint.setColor(dataSet.getShadowColor());
                c.drawLine(shadow[0], shadow[1], shadow[2], shadow[3], mRenderPaint);
            }

            body[0] = x - 0.5f + space;
            body[1] = Math.max(open, close);
            body[2] = x + 0.5f - space;
            body[3] = Math.min(open, close);
            trans.pointValuesToPixel(body);
            mRenderPaint.setStyle(Paint.Style.FILL);
            if (open > close) {
                mRenderPaint.setColor(dataSet.getDecreasingColor());
            } else if (open < close) {
                mRenderPaint.setColor(dataSet.getIncreasingColor());
            } else {
                mRenderPaint.setColor(dataSet.getShadowColor());
                mRenderPaint.setStrokeWidth(1f);
                c.drawLine(body[0], body[1], body[2], body[1], mRenderPaint);
                continue;
            }
            c.drawRect(body[0], body[1], body[2], body[3], mRenderPaint);
        }
    }

    @Override
    public void drawValues(Canvas c) {
        CandleData candleData = mChart.getCandleData();
        if (candleData == null) return;
        for (int i = 0; i < candleData.getDataSetCount(); i++) {
            ICandleDataSet set = candleData.getDataSetByIndex(i);
            if (set.getEntryCount() == 0 || (!set.isDrawValuesEnabled() && !set.isDrawIconsEnabled())) continue;
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            float[] point = new float[2];
            for (int j = 0; j < set.getEntryCount(); j++) {
                CandleEntry e = set.getEntryForIndex(j);
                point[0] = e.getX();
                point[1] = e.getHigh() * mAnimator.getPhaseY();
                trans.pointValuesToPixel(point);
                if (point[0] < mViewPortHandler.contentLeft() || point[0] > mViewPortHandler.contentRight()) continue;
                drawValueAndIcon(c, set, i, e, point[0], point[1]);
            }
        }
    }
}
