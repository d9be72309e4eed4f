/*
 * Draws a bitmap that slides sideways and wraps around, giving an endless scrolling strip. The
 * constructor reads the image and per-frame speed from styled attributes and decodes the bitmap
 * once. Each tile is the image width plus a gap. startScrolling sets a flag and asks for a frame.
 * Each onDraw moves the offset, draws one or two copies, and asks for the next frame while the
 * flag is set, so stopScrolling ends the loop after the current frame.
 */
package com.cyrirel.sleep.presentation.sections.onboarding.welcome.items

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import com.cyrirel.sleep.R
import com.cyrirel.sleep.ui.util.dipToPx
import kotlin.math.sign

class ScrollImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private var scrollOffset: Float = 0f

    private var gapWidth: Int = context.dipToPx(15f)

    private var animating: Boolean = false

    private var scrollSpeed = 5f

    private var tileWidth: Int

    private var imageResId: Int

    private lateinit var image: Bitmap

    init {
        val attrs = context.obtainStyledAttributes(attrs, R.styleable.ScrollImageView, 0, 0)
        try {
            imageResId = attrs.getResourceId(1, 0)
            // getDimension gives pixels for a set attribute, but the 5f fallback is used as-is.
            scrollSpeed = attrs.getDimension(0, 5f)
            image =
                BitmapFactory.decodeResource(context.resources, imageResId)
            tileWidth = image.width + gapWidth
        } finally {
            attrs.recycle()
        }
    }

    fun startScrolling() {
        animating = true
        postInvalidateOnAnimation()
    }

    fun stopScrolling() {
        animating = false
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        scrollOffset += scrollSpeed
        // Float remainder keeps the sign, so the offset stays within (-tileWidth, tileWidth); with
        // tileWidth 215, 212 + 5 = 217 wraps to 2.
        scrollOffset %= tileWidth

        canvas.drawBitmap(image, scrollOffset, 0f, null)
        // A second copy fills the space left behind the wrapped image
        val sign = sign(scrollSpeed)
        // A copy is added to the right only once the tile's right end, offset + tileWidth, no
        // longer reaches past the view's width.
        if (sign == 1f && scrollOffset >= 0) {
            canvas.drawBitmap(image, scrollOffset - tileWidth, 0f, null)
        } else if (sign == -1f && scrollOffset <= width - tileWidth) {
            canvas.drawBitmap(image, scrollOffset + tileWidth, 0f, null)
        }
        if (animating) {
            postInvalidateOnAnimation()
        }
    }
}
