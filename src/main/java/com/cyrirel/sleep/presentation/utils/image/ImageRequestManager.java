/*
 * Request manager that hands out ImageRequestBuilder instead of Glide's plain RequestBuilder, so
 * chains begun through ImageGlide stay typed. The as method builds the subclass directly from the
 * inherited glide and context fields. The casts in asBitmap, asDrawable, asGif and load hold only
 * when the parent routes those calls through that as override. Default options pass through
 * setRequestOptions, which stores them as ImageRequestOptions.
 */
package com.cyrirel.sleep.presentation.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class ImageRequestManager extends RequestManager {

    public ImageRequestManager(@NonNull com.bumptech.glide.Glide imageGlide, @NonNull com.bumptech.glide.manager.Lifecycle connectivityMonitor, @NonNull RequestManagerTreeNode requestTracker, @NonNull Context context) {
        super(imageGlide, connectivityMonitor, requestTracker, context);
    }

    // Options of any other type are copied into ImageRequestOptions before being applied
    @Override
    protected void setRequestOptions(@NonNull RequestOptions requestOptions) {
        // Options that are already ImageRequestOptions are stored as the same object, so they are
        // not wrapped a second time.
        if (requestOptions instanceof ImageRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            // Plain options are merged onto a fresh, default ImageRequestOptions via apply, so the
            // stored defaults carry the same settings under the subclass type.
            super.setRequestOptions(new ImageRequestOptions().apply(requestOptions));
        }
    }

    @Override
    @NonNull
    @CheckResult
    public <ResourceType> ImageRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        return new ImageRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageRequestBuilder<Bitmap> asBitmap() {
        return (ImageRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    @NonNull
    @CheckResult
    public ImageRequestBuilder<Drawable> asDrawable() {
        return (ImageRequestBuilder<Drawable>) super.asDrawable();
    }

    @NonNull
    @CheckResult
    public ImageRequestBuilder<com.bumptech.glide.load.resource.gif.GifDrawable> asGif() {
        return (ImageRequestBuilder<com.bumptech.glide.load.resource.gif.GifDrawable>) super.asGif();
    }

    @NonNull
    @CheckResult
    public ImageRequestBuilder<Drawable> load(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (ImageRequestBuilder<Drawable>) super.load(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageRequestBuilder<Drawable> load(@Nullable String string) {
        return (ImageRequestBuilder<Drawable>) super.load(string);
    }

}
