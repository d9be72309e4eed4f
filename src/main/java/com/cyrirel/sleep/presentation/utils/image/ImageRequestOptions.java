package com.cyrirel.sleep.presentation.utils.image;

import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.bumptech.glide.h_2;
import com.bumptech.glide.load.g_2;
import com.bumptech.glide.load.i_2;
import com.bumptech.glide.load.n_2;
import com.bumptech.glide.load.o.j_2;
import com.bumptech.glide.load.q.d.m_2;
import com.bumptech.glide.s.f_2;

public final class ImageRequestOptions extends f_2 implements Cloneable {

    @NonNull
    @CheckResult
    @Override
    public ImageRequestOptions a(@NonNull com.bumptech.glide.s.a<?> other) {
        return (ImageRequestOptions) super.a(other);
    }

    @NonNull
    @Override
    public ImageRequestOptions b() {
        return (ImageRequestOptions) super.b();
    }

    @Override
    @CheckResult
    public ImageRequestOptions clone() {
        return (ImageRequestOptions) super.clone();
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions g(@NonNull Class<?> clazz) {
        return (ImageRequestOptions) super.g(clazz);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions h(@NonNull j_2 diskCacheStrategy) {
        return (ImageRequestOptions) super.h(diskCacheStrategy);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions j() {
        return (ImageRequestOptions) super.j();
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions k(@NonNull m_2 downsampleStrategy) {
        return (ImageRequestOptions) super.k(downsampleStrategy);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions l(@DrawableRes int resourceId) {
        return (ImageRequestOptions) super.l(resourceId);
    }

    @NonNull
    @Override
    public ImageRequestOptions R() {
        super.R();
        return this;
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions S() {
        return (ImageRequestOptions) super.S();
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions T() {
        return (ImageRequestOptions) super.T();
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions V() {
        return (ImageRequestOptions) super.V();
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions Y(int overrideWidth, int overrideHeight) {
        return (ImageRequestOptions) super.Y(overrideWidth, overrideHeight);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions Z(@DrawableRes int placeholderId) {
        return (ImageRequestOptions) super.Z(placeholderId);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions a0(@NonNull h_2 priority) {
        return (ImageRequestOptions) super.a0(priority);
    }

    @NonNull
    @Override
    @CheckResult
    public <Y> ImageRequestOptions h0(@NonNull i_2<Y> option, @NonNull Y value) {
        return (ImageRequestOptions) super.h0(option, value);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions j0(@NonNull g_2 key) {
        return (ImageRequestOptions) super.j0(key);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions k0(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return (ImageRequestOptions) super.k0(sizeMultiplier);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions l0(boolean skipMemoryCache) {
        return (ImageRequestOptions) super.l0(skipMemoryCache);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions m0(@NonNull n_2<Bitmap> transformation) {
        return (ImageRequestOptions) super.m0(transformation);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestOptions q0(boolean isTransformationRequired) {
        return (ImageRequestOptions) super.q0(isTransformationRequired);
    }
}
