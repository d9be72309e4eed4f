package com.cyrirel.sleep.presentation.utils.image

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

/** The app's Glide module: Glide's generated API (ImageGlide, ImageRequestManager, ImageRequestBuilder) stands on it. */
@GlideModule(glideName = "ImageGlide")
class ImageGlideModule : AppGlideModule()
