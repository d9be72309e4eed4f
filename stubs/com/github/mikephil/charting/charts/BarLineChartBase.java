// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart is not served here): a small working replacement.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

/**
 * Base of the charts with an x axis and a left and a right y axis. It shows a window of the x range (all of it,
 * or as much as the visible range allows), which can be moved by code or dragged.
 */
public abstract class BarLineChartBase<T extends BarLineScatterCandleBubbleData<? extends
        IBarLineScatterCandleBubbleDataSet<? extends Entry>>> extends Chart<T>
        implements BarLineScatterCandleBubbleDataProvider {
    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected YAxisRenderer mAxisRendererLeft;
    protected YAxisRenderer mAxisRendererRight;
    protected Transformer mLeftAxisTransformer;
    protected Transformer mRightAxisTransformer;
    protected XAxisRenderer mXAxisRenderer;

    private boolean mDragXEnabled;
    private boolean mCustomViewPortEnabled;
    private float mOffsetLeft;
    private float mOffsetTop;
    private float mOffsetRight;
    private float mOffsetBottom;
    private float mMinOffset;
    private float mVisibleXRangeMinimum;
    private float mVisibleXRangeMaximum;
    private float mLowestVisibleX;

    private float mTouchStartX;
    private float mLastTouchX;
    private boolean mDragging;
    private ChartTouchListener.ChartGesture mLastGesture;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        mLeftAxisTransformer = new Transformer(mViewPortHandler);
        mRightAxisTransformer = new Transformer(mViewPortHandler);
        mAxisRendererLeft = new YAxisRenderer(mViewPortHandler, mAxisLeft, mLeftAxisTransformer);
        mAxisRendererRight = new YAxisRenderer(mViewPortHandler, mAxisRight, mRightAxisTransformer);
        mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
        mDragXEnabled = true;
        mMinOffset = Utils.convertDpToPixel(15f);
        mVisibleXRangeMinimum = 0f;
        mVisibleXRangeMaximum = Float.MAX_VALUE;
        mLowestVisibleX = Float.NaN;
        mLastGesture = ChartTouchListener.ChartGesture.NONE;
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData == null) return;
        if (mRenderer != null) mRenderer.initBuffers();
        prepare();
    }

    /** Ranges of the axes, the content rectangle, the labels and the value to pixel mapping. */
    private void prepare() {
        calcMinMax();
        mAxisRendererLeft.computeAxis(mAxisLeft.mAxisMinimum, mAxisLeft.mAxisMaximum);
        mAxisRendererRight.computeAxis(mAxisRight.mAxisMinimum, mAxisRight.mAxisMaximum);
        calculateOffsets();
        prepareValuePxMatrix();
        mXAxisRenderer.computeAxis(getLowestVisibleX(), getHighestVisibleX());
    }

    @Override
    protected void calcMinMax() {
        calcXMinMax(0f);
        calcYMinMax();
    }

    /** The x axis range from the data, widened by space at each side. */
    protected void calcXMinMax(float space) {
        if (mData == null || mData.getEntryCount() == 0) {
            mXAxis.calculate(0f, 0f);
        } else {
            mXAxis.calculate(mData.getXMin() - space, mData.getXMax() + space);
        }
    }

    protected void calcYMinMax() {
        if (mData == null || mData.getEntryCount() == 0) {
            mAxisLeft.calculate(0f, 0f);
            mAxisRight.calculate(0f, 0f);
            return;
        }
        mAxisLeft.calculate(mData.getYMin(YAxis.AxisDependency.LEFT), mData.getYMax(YAxis.AxisDependency.LEFT));
        mAxisRight.calculate(mData.getYMin(YAxis.AxisDependency.RIGHT), mData.getYMax(YAxis.AxisDependency.RIGHT));
    }

    @Override
    protected void calculateOffsets() {
        if (mCustomViewPortEnabled) {
            mViewPortHandler.restrainViewPort(mOffsetLeft, mOffsetTop, mOffsetRight, mOffsetBottom);
            return;
        }
        float left = mMinOffset;
        float right = mMinOffset;
        float top = mMinOffset;
        float bottom = mMinOffset;
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled()) {
            left += mAxisRendererLeft.getRequiredWidthSpace();
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawLabelsEnabled()) {
            right += mAxisRendererRight.getRequiredWidthSpace();
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            Paint paint = new Paint();
            paint.setTypeface(mXAxis.getTypeface());
            paint.setTextSize(mXAxis.getTextSize());
            float height = paint.descent() - paint.ascent() + mXAxis.getYOffset();
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                bottom += height;
            } else {
                top += height;
            }
        }
        mViewPortHandler.restrainViewPort(left, top, right, bottom);
    }

    private void prepareValuePxMatrix() {
        float lowest = getLowestVisibleX();
        float range = getVisibleXRange();
        mLeftAxisTransformer.prepareMatrixValuePx(lowest, range, mAxisLeft.mAxisRange, mAxisLeft.mAxisMinimum);
        mRightAxisTransformer.prepareMatrixValuePx(lowest, range, mAxisRight.mAxisRange, mAxisRight.mAxisMinimum);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) return;
        prepare();

        mXAxisRenderer.renderAxisLine(canvas);
        mAxisRendererLeft.renderAxisLine(canvas);
        mAxisRendererRight.renderAxisLine(canvas);
        if (mXAxis.isDrawGridLinesBehindDataEnabled()) mXAxisRenderer.renderGridLines(canvas);
        if (mAxisLeft.isDrawGridLinesBehindDataEnabled()) mAxisRendererLeft.renderGridLines(canvas);
        if (mAxisRight.isDrawGridLinesBehindDataEnabled()) mAxisRendererRight.renderGridLines(canvas);
        if (mAxisLeft.isDrawLimitLinesBehindDataEnabled()) mAxisRendererLeft.renderLimitLines(canvas);
        if (mAxisRight.isDrawLimitLinesBehindDataEnabled()) mAxisRendererRight.renderLimitLines(canvas);

        if (mRenderer != null) {
            int save = canvas.save();
            canvas.clipRect(mViewPortHandler.getContentRect());
            mRenderer.drawData(canvas);
            canvas.restoreToCount(save);
        }

        if (!mXAxis.isDrawGridLinesBehindDataEnabled()) mXAxisRenderer.renderGridLines(canvas);
        if (!mAxisLeft.isDrawGridLinesBehindDataEnabled()) mAxisRendererLeft.renderGridLines(canvas);
        if (!mAxisRight.isDrawGridLinesBehindDataEnabled()) mAxisRendererRight.renderGridLines(canvas);
        if (!mAxisLeft.isDrawLimitLinesBehindDataEnabled()) mAxisRendererLeft.renderLimitLines(canvas);
        if (!mAxisRight.isDrawLimitLinesBehindDataEnabled()) mAxisRendererRight.renderLimitLines(canvas);
        if (mRenderer != null) mRenderer.drawValues(canvas);

        mXAxisRenderer.renderAxisLabels(canvas);
        mAxisRendererLeft.renderAxisLabels(canvas);
        mAxisRendererRight.renderAxisLabels(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) return super.onTouchEvent(event);
        OnChartGestureListener listener = getOnChartGestureListener();
        ViewParent parent = getParent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchStartX = event.getX();
                mLastTouchX = event.getX();
                mDragging = false;
                if (listener != null) listener.onChartGestureStart(event, mLastGesture);
                mLastGesture = ChartTouchListener.ChartGesture.NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && mDragXEnabled
                        && Math.abs(event.getX() - mTouchStartX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    mDragging = true;
                    mLastGesture = ChartTouchListener.ChartGesture.DRAG;
                    mLastTouchX = event.getX();
                    if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
                }
                if (mDragging) {
                    float dX = event.getX() - mLastTouchX;
                    mLastTouchX = event.getX();
                    float contentWidth = mViewPortHandler.contentWidth();
                    if (contentWidth > 0f) {
                        mLowestVisibleX = getLowestVisibleX() - dX * getVisibleXRange() / contentWidth;
                    }
                    invalidate();
                    if (listener != null) listener.onChartTranslate(event, dX, 0f);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!mDragging) {
                    mLastGesture = ChartTouchListener.ChartGesture.SINGLE_TAP;
                    if (listener != null) listener.onChartSingleTapped(event);
                    performClick();
                }
                if (listener != null) listener.onChartGestureEnd(event, mLastGesture);
                if (parent != null) parent.requestDisallowInterceptTouchEvent(false);
                mDragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) listener.onChartGestureEnd(event, mLastGesture);
                if (parent != null) parent.requestDisallowInterceptTouchEvent(false);
                mDragging = false;
                return true;
            default:
                return true;
        }
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    @Override
    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.LEFT ? mLeftAxisTransformer : mRightAxisTransformer;
    }

    /** Lets this renderer draw the x axis. */
    public void setXAxisRenderer(XAxisRenderer xAxisRenderer) {
        mXAxisRenderer = xAxisRenderer;
    }

    /** The width of the shown window of x values. */
    public float getVisibleXRange() {
        float full = mXAxis.mAxisRange;
        float range = Math.min(full, mVisibleXRangeMaximum);
        return Math.max(range, Math.min(mVisibleXRangeMinimum, full));
    }

    /** The lowest x in view. */
    @Override
    public float getLowestVisibleX() {
        float min = mXAxis.mAxisMinimum;
        float max = mXAxis.mAxisMaximum - getVisibleXRange();
        if (Float.isNaN(mLowestVisibleX)) return min;
        return Math.max(min, Math.min(max, mLowestVisibleX));
    }

    /** The highest x in view. */
    @Override
    public float getHighestVisibleX() {
        return getLowestVisibleX() + getVisibleXRange();
    }

    /** At most this width of x values is shown at once. */
    public void setVisibleXRangeMaximum(float maxXRange) {
        mVisibleXRangeMaximum = maxXRange;
        invalidate();
    }

    /** The shown width of x values stays between these. */
    public void setVisibleXRange(float minXRange, float maxXRange) {
        mVisibleXRangeMinimum = minXRange;
        mVisibleXRangeMaximum = maxXRange;
        invalidate();
    }

    /** Scrolls so that the view starts at this x. */
    public void moveViewToX(float xValue) {
        mLowestVisibleX = xValue;
        invalidate();
    }

    /** Scrolls so that the view is centred at this x (the y is not scrolled in the stand-in). */
    public void centerViewTo(float xValue, float yValue, YAxis.AxisDependency axis) {
        mLowestVisibleX = xValue - getVisibleXRange() / 2f;
        invalidate();
    }

    /** Fixes the space between the view's edges and the content, in pixels, instead of fitting it to the labels. */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        mCustomViewPortEnabled = true;
        mOffsetLeft = left;
        mOffsetTop = top;
        mOffsetRight = right;
        mOffsetBottom = bottom;
        calculateOffsets();
        invalidate();
    }

    public void setDragXEnabled(boolean enabled) {
        mDragXEnabled = enabled;
    }

    /** The stand-in drags along x only; the view keeps its y range. */
    public void setDragYEnabled(boolean enabled) {
    }

    /** The stand-in does not zoom: the x window is set by the visible range only. */
    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }
}
