package com.cyrirel.sleep.presentation.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.l_2;
import com.bumptech.glide.p.q;
import com.bumptech.glide.s.f_2;

public class ImageRequestManager extends l_2 {

    public ImageRequestManager(@NonNull com.bumptech.glide.c_2 imageGlide, @NonNull com.bumptech.glide.p.l_2 connectivityMonitor, @NonNull q requestTracker, @NonNull Context context) {
        super(imageGlide, connectivityMonitor, requestTracker, context);
    }

    // Options of any other type are copied into ImageRequestOptions before being applied
    @Override
    protected void x(@NonNull f_2 requestOptions) {
        if (requestOptions instanceof ImageRequestOptions) {
            super.x(requestOptions);
        } else {
            super.x(new ImageRequestOptions().a(requestOptions));
        }
    }

    @Override
    @NonNull
    @CheckResult
    public <ResourceType> ImageRequestBuilder<ResourceType> i(@NonNull Class<ResourceType> resourceClass) {
        return new ImageRequestBuilder<>(h, this, resourceClass, i);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageRequestBuilder<Bitmap> j() {
        return (ImageRequestBuilder<Bitmap>) super.j();
    }

    @Override
    @NonNull
    @CheckResult
    public ImageRequestBuilder<Drawable> k() {
        return (ImageRequestBuilder<Drawable>) super.k();
    }

    @NonNull
    @CheckResult
    public ImageRequestBuilder<com.bumptech.glide.load.q.h.c_2> asGif() {
        return (ImageRequestBuilder<com.bumptech.glide.load.q.h.c_2>) super.l();
    }

    @NonNull
    @CheckResult
    public ImageRequestBuilder<Drawable> loadResource(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (ImageRequestBuilder<Drawable>) super.r(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageRequestBuilder<Drawable> s(@Nullable String string) {
        return (ImageRequestBuilder<Drawable>) super.s(string);
    }

}
