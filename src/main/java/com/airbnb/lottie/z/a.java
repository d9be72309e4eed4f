/*
 * Keyframe holding a start and end value, a start frame, an optional end frame, and either one
 * interpolator or separate X and Y interpolators. It turns its frames into composition progress
 * using the composition's o() and e(), caches each result on first use, and a(float) tests whether
 * a progress value falls inside that range. The float and int getters unbox the values once and
 * cache them behind sentinels. A keyframe built from a single value has no composition, so its
 * range is always 0 to 1.
 */
package com.airbnb.lottie.z;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

import com.airbnb.lottie.d_2;

public class a<T> {
    /**
     * Null only for constant keyframes, which makes e() return 0 and b() return 1.
     */
    @Nullable
    private final d_2 a;
    public final float g;

    @Nullable
    public final T b;

    @Nullable
    public T c;

    @Nullable
    public final Interpolator d;
    @Nullable
    public final Interpolator e;
    @Nullable
    public final Interpolator f;
    /**
     * Null means the keyframe runs to the end of the composition, so b() returns 1.
     */
    @Nullable
    public Float h;

    // Sentinel values mark a cache that has not been filled yet.
    private float i = -3.9876458E06F;
    private float j = -3.9876458E06F;
    private int k = 784923401;
    private int l = 784923401;

    /**
     * Cached start and end progress, with Float.MIN_VALUE meaning not yet computed.
     */
    private float m = Float.MIN_VALUE;
    private float n = Float.MIN_VALUE;

    public PointF o = null;
    public PointF p = null;

    public a(d_2 composition, @Nullable T startValue, @Nullable T endValue,
                    @Nullable Interpolator interpolator, float startFrame, @Nullable Float endFrame) {
        this.a = composition;
        this.b = startValue;
        this.c = endValue;
        this.d = interpolator;
        this.e = null;
        this.f = null;
        this.g = startFrame;
        this.h = endFrame;
    }

    /**
     * Uses separate X and Y interpolators and leaves the single interpolator null.
     */
    public a(d_2 composition, @Nullable T startValue, @Nullable T endValue,
                    @Nullable Interpolator interpolatorX, @Nullable Interpolator interpolatorY, float startFrame,
                    @Nullable Float endFrame) {
        this.a = composition;
        this.b = startValue;
        this.c = endValue;
        this.d = null;
        this.e = interpolatorX;
        this.f = interpolatorY;
        this.g = startFrame;
        this.h = endFrame;
    }

    protected a(d_2 composition, @Nullable T startValue, @Nullable T endValue,
                       @Nullable Interpolator interpolator, @Nullable Interpolator interpolatorX,
                       @Nullable Interpolator interpolatorY, float startFrame, @Nullable Float endFrame) {
        this.a = composition;
        this.b = startValue;
        this.c = endValue;
        this.d = interpolator;
        this.e = interpolatorX;
        this.f = interpolatorY;
        this.g = startFrame;
        this.h = endFrame;
    }

    /**
     * Start and end share one value and no interpolator is set, so h() returns true.
     */
    public a(T value) {
        this.a = null;
        this.b = value;
        this.c = value;
        this.d = null;
        this.e = null;
        this.f = null;
        this.g = Float.MIN_VALUE;
        this.h = Float.MAX_VALUE;
    }

    public boolean a(@FloatRange(from = 0.0, to = 1.0) float progress) {
        // The range is half-open: with e() = 0.2 and b() = 0.5, progress 0.5 returns false, so a
        // following keyframe that starts at 0.5 owns the boundary.
        return progress >= e() && progress < b();
    }

    /**
     * Progress of this keyframe's start frame within the composition.
     */
    public float e() {
        if (a == null) {
            return 0f;
        } else if (m == Float.MIN_VALUE) {
            // Example: a start frame of 30, o() of 0 and e() of 120 give 30 / 120 = 0.25.
            m = (g - a.o()) / a.e();
        }
        return m;
    }

    /**
     * Progress of this keyframe's end frame within the composition.
     */
    public float b() {
        if (a == null) {
            return 1f;
        } else if (this.h == null) {
            return 1f;
        } else if (n == Float.MIN_VALUE) {
            float durationFrames = this.h - this.g;
            float durationProgress = durationFrames / a.e();
            // Example: frames 30 to 60 with e() of 120 give 30 / 120 = 0.25 added to the start
            // progress of 0.25, so the end progress is 0.5.
            n = e() + durationProgress;
        }
        return n;
    }

    public float f() {
        if (this.i == -3987645.8f) {
            // Only valid when T is Float: any other type throws ClassCastException, and a null
            // value throws NullPointerException on unboxing.
            this.i = (Float) this.b;
        }
        return this.i;
    }

    public float c() {
        if (this.j == -3987645.8f) {
            this.j = (Float) this.c;
        }
        return this.j;
    }

    public int g() {
        if (this.k == 784923401) {
            // Same rule for Integer: any other type or a null value throws.
            this.k = (Integer) this.b;
        }
        return this.k;
    }

    public int d() {
        if (this.l == 784923401) {
            this.l = (Integer) this.c;
        }
        return this.l;
    }

    public boolean h() {
        return this.d == null && this.e == null && this.f == null;
    }

    @Override
    public String toString() {
        return "Keyframe{" +
                "startValue=" + b +
                ", endValue=" + c +
                ", startFrame=" + g +
                ", endFrame=" + h +
                ", interpolator=" + d +
                '}';
    }
}
