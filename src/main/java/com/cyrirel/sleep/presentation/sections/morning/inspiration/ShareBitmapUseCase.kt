/*
 * Contract for turning a bitmap into a share Intent, returned as a Single.
 */
package com.cyrirel.sleep.presentation.sections.morning.inspiration

import android.content.Intent
import android.graphics.Bitmap
import io.reactivex.Single

interface ShareBitmapUseCase {

    fun shareBitmap(bitmap: Bitmap): Single<Intent>
}
