/*
 * Holds an optional static value. On each call, b(...) hands its frame parameters to one shared
 * b_2 instance and then calls a with that same instance. The base a ignores the instance and
 * returns the static value, so a subclass can override a to compute a result from the frame data.
 */
package com.airbnb.lottie.z;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

public class c_2<T> {

    /**
     * Created once and reused, so every call to a gets the same object.
     */
    private final b_2<T> a = new b_2<>();
    @Nullable
    protected T b = null;

    public c_2(@Nullable T staticValue) {
        this.b = staticValue;
    }

    /**
     * Restricted to library use; does nothing here.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public final void c(@Nullable com.airbnb.lottie.t.c.a<?, ?> animation) {
    }

    @RestrictTo({RestrictTo.Scope.LIBRARY})
    @Nullable
    public final T b(float startFrame, float endFrame, T startValue, T endValue, float linearKeyframeProgress, float interpolatedKeyframeProgress, float overallProgress) {
        this.a.a(startFrame, endFrame, startValue, endValue, linearKeyframeProgress, interpolatedKeyframeProgress, overallProgress);
        return this.a(this.a);
    }

    /**
     * The base version returns the static value whatever frameInfo holds.
     */
    @Nullable
    public T a(b_2<T> frameInfo) {
        return this.b;
    }
}
