/*
 * Shares a bitmap as an image. shareBitmap runs buildShareIntent on AppSchedulers.io(), which
 * writes the bitmap as a PNG into the cache "images" folder, exposes it through a FileProvider
 * content URI and returns an ACTION_SEND intent carrying that URI, observed on
 * AppSchedulers.mainThread().
 */
package com.cyrirel.sleep.presentation.sections.morning.inspiration

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import com.cyrirel.sleep.R
import com.cyrirel.sleep.schedulers.AppSchedulers
import io.reactivex.Single
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject

/**
 * Manager for creating share intents for bitmaps.
 */
class ShareIntentCreator @Inject constructor(private val context: Context) : ShareBitmapUseCase {

    private fun buildShareIntent(bitmap: Bitmap): Intent {
        val imagesFolder = File(context.cacheDir, "images")
        var uri: Uri
        imagesFolder.mkdirs()
        // Every call overwrites the same file, so a previously shared image is replaced.
        val file = File(imagesFolder.toString() + "/image.png")
        val outputStream = FileOutputStream(file)
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        outputStream.close()

        val imagePath = File(imagesFolder, "image.png")
        uri = FileProvider.getUriForFile(
            context,
            context.getString(R.string.file_provider_authority),
            imagePath
        )

        val intent = Intent(Intent.ACTION_SEND)
        // Lets the app that handles the intent read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.setDataAndType(uri, "image/png")
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        return intent
    }


    override fun shareBitmap(bitmap: Bitmap): Single<Intent> {
        // Nothing is written until subscription, and an exception thrown while writing becomes the
        // Single's error.
        return Single.fromCallable { buildShareIntent(bitmap) }
            .subscribeOn(AppSchedulers.io())
            .observeOn(AppSchedulers.mainThread())
    }

}
