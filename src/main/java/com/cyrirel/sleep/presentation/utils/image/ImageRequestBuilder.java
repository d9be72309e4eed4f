package com.cyrirel.sleep.presentation.utils.image;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.h_2;
import com.bumptech.glide.k_2;
import com.bumptech.glide.l_2;
import com.bumptech.glide.load.g_2;
import com.bumptech.glide.load.i_2;
import com.bumptech.glide.load.n_2;
import com.bumptech.glide.load.o.j_2;
import com.bumptech.glide.load.q.d.m_2;

public class ImageRequestBuilder<TranscodeType> extends k_2<TranscodeType> implements Cloneable {

    ImageRequestBuilder(@NonNull com.bumptech.glide.c_2 imagerGlide, @NonNull l_2 requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(imagerGlide, requestManager, transcodeClass, context);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> a(@NonNull com.bumptech.glide.s.a<?> other) {
        return (ImageRequestBuilder<TranscodeType>) super.a(other);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> c() {
        return (ImageRequestBuilder<TranscodeType>) super.c();
    }

    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> dontTransition() {
        return (ImageRequestBuilder<TranscodeType>) super.d();
    }

    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> clone() {
        return (ImageRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> g(@NonNull Class<?> clazz) {
        return (ImageRequestBuilder<TranscodeType>) super.g(clazz);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> h(@NonNull j_2 diskCacheStrategy) {
        return (ImageRequestBuilder<TranscodeType>) super.h(diskCacheStrategy);
    }

    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> dontAnimate() {
        return (ImageRequestBuilder<TranscodeType>) super.i();
    }

    @Override
    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> j() {
        return (ImageRequestBuilder<TranscodeType>) super.j();
    }

    @Override
    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> k(@NonNull m_2 downsampleStrategy) {
        return (ImageRequestBuilder<TranscodeType>) super.k(downsampleStrategy);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> l(@DrawableRes int resourceId) {
        return (ImageRequestBuilder<TranscodeType>) super.l(resourceId);
    }

    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> dontTransform() {
        return (ImageRequestBuilder<TranscodeType>) super.m();
    }

    @Override
    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> G0(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (ImageRequestBuilder<TranscodeType>) super.G0(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> H0(@Nullable Object model) {
        return (ImageRequestBuilder<TranscodeType>) super.H0(model);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> I0(@Nullable String string) {
        return (ImageRequestBuilder<TranscodeType>) super.I0(string);
    }

    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> R() {
        super.R();
        return this;
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> S() {
        return (ImageRequestBuilder<TranscodeType>) super.S();
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> T() {
        return (ImageRequestBuilder<TranscodeType>) super.T();
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> V() {
        return (ImageRequestBuilder<TranscodeType>) super.V();
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> Y(int overrideWidth, int overrideHeight) {
        return (ImageRequestBuilder<TranscodeType>) super.Y(overrideWidth, overrideHeight);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> Z(@DrawableRes int placeholderId) {
        return (ImageRequestBuilder<TranscodeType>) super.Z(placeholderId);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> a0(@NonNull h_2 priority) {
        return (ImageRequestBuilder<TranscodeType>) super.a0(priority);
    }

    @NonNull
    @Override
    @CheckResult
    public <Y> ImageRequestBuilder<TranscodeType> h0(@NonNull i_2<Y> option, @NonNull Y value) {
        return (ImageRequestBuilder<TranscodeType>) super.h0(option, value);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> j0(@NonNull g_2 key) {
        return (ImageRequestBuilder<TranscodeType>) super.j0(key);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> k0(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return (ImageRequestBuilder<TranscodeType>) super.k0(sizeMultiplier);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> l0(boolean skipMemoryCache) {
        return (ImageRequestBuilder<TranscodeType>) super.l0(skipMemoryCache);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> m0(@NonNull n_2<Bitmap> transformation) {
        return (ImageRequestBuilder<TranscodeType>) super.m0(transformation);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> q0(boolean isTransformationRequired) {
        return (ImageRequestBuilder<TranscodeType>) super.q0(isTransformationRequired);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> r0(@Nullable com.bumptech.glide.s.e_2<TranscodeType> requestListener) {
        return (ImageRequestBuilder<TranscodeType>) super.r0(requestListener);
    }

}
