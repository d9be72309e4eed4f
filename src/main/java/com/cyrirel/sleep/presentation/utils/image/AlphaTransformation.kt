/*
 * Glide transformation that redraws a bitmap at a fixed opacity onto an ARGB_8888 bitmap taken
 * from the pool. The alpha value feeds the disk cache key, equals and hashCode. Glide therefore
 * treats transformations with the same alpha as one and caches different alphas separately.
 */
package com.cyrirel.sleep.presentation.utils.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import jp.wasabeef.glide.transformations.BitmapTransformation
import java.security.MessageDigest

class AlphaTransformation(private val alpha: Float) : BitmapTransformation() {

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The key includes the alpha text, so for example 0.5 and 0.8 get separate disk cache
        // entries.
        val idBytes = (ID + alpha).toByteArray(Key.CHARSET)
        messageDigest.update(idBytes)
    }

    override fun transform(context: Context, pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // The output keeps the source size; outWidth and outHeight are not used.
        val transparent = pool[toTransform.width, toTransform.height, Bitmap.Config.ARGB_8888]
        transparent.setHasAlpha(true)
        val canvas = Canvas(transparent)
        val paint = Paint()
        // Scales the 0..1 alpha to the paint's 0..255 range and truncates, so 0.5 gives 127.
        paint.alpha = (255f * alpha).toInt()
        canvas.drawBitmap(toTransform, 0f, 0f, paint)
        return transparent
    }

    override fun equals(other: Any?): Boolean {
        return other is AlphaTransformation && other.alpha == alpha
    }

    override fun hashCode(): Int {
        // Instances that are equal share the same alpha, so they also produce the same hash.
        return (ID.hashCode() + alpha * 10).toInt()
    }

    override fun toString(): String {
        return "AlphaTransformation(alpha=$alpha)"
    }

    companion object {
        private const val ID = "com.cyrirel.sleep.presentation.utils.image.AlphaTransformation"
    }
}
