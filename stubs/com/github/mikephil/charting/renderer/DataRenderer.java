// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart is not served here): a small working replacement.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.Locale;

/** Draws a chart's data, and the values and icons of its entries. */
public abstract class DataRenderer extends Renderer {
    protected ChartAnimator mAnimator;
    protected Paint mRenderPaint;
    protected Paint mValuePaint;

    public DataRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(viewPortHandler);
        mAnimator = animator;
        mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRenderPaint.setStyle(Paint.Style.FILL);
        mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Makes the buffers for the chart's current data. */
    public abstract void initBuffers();

    public abstract void drawData(Canvas c);

    public abstract void drawValues(Canvas c);

    /** Draws the value of an entry centred above (x, y), and its icon where it has one. */
    protected void drawValueAndIcon(Canvas c, IDataSet<?> dataSet, int dataSetIndex, Entry e, float x, float y) {
        if (dataSet.isDrawValuesEnabled()) {
            IValueFormatter formatter = dataSet.getValueFormatter();
            String text = formatter != null
                    ? formatter.getFormattedValue(e.getY(), e, dataSetIndex, mViewPortHandler)
                    : String.format(Locale.getDefault(), "%.1f", e.getY());
            mValuePaint.setColor(dataSet.getValueTextColor());
            mValuePaint.setTextSize(dataSet.getValueTextSize());
            c.drawText(text, x, y - Utils.convertDpToPixel(4.5f), mValuePaint);
        }
        Drawable icon = e.getIcon();
        if (dataSet.isDrawIconsEnabled() && icon != null) {
            MPPointF offset = dataSet.getIconsOffset();
            int cx = (int) (x + Utils.convertDpToPixel(offset.x));
            int cy = (int) (y + Utils.convertDpToPixel(offset.y));
            int w = icon.getIntrinsicWidth();
            int h = icon.getIntrinsicHeight();
            icon.setBounds(cx - w / 2, cy - h / 2, cx - w / 2 + w, cy - h / 2 + h);
            icon.draw(c);
        }
    }
}
