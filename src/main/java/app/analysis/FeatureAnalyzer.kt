package app.analysis

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy

/**
 * Analyzer for processing camera image feed and extract vital features from it, such as red,
 * green, blue and luma aka brightness channels.
 *
 * @param listener features analyzed method
 */
class FeatureAnalyzer(
    private val listener: (ImageFeatures) -> Unit
) : ImageAnalysis.Analyzer {

    private val colorValues = FloatArray(3)
    /**
     * Reused for every frame, so listeners must copy any values they keep.
     */
    private val features = ImageFeatures(0f, 0f, 0f, 0f)

    override fun analyze(image: ImageProxy) {

        timber.log.Timber.d("analyze ${image.width}x${image.height}")

        val planes = image.planes

        val yBuffer = planes[0].buffer
        val uBuffer = planes[1].buffer
        val vBuffer = planes[2].buffer

        //get data from buffers
        val yDataSize = yBuffer.remaining()
        val uDataSize = uBuffer.remaining()
        val vDataSize = vBuffer.remaining()

        val y = ByteArray(yDataSize)
        // duplicate leaves yBuffer's position untouched, so the copy below still starts at zero.
        yBuffer.duplicate().get(y)
        var sum = 0f
        for (i in 0 until yDataSize) {
            //255 & y[i]
            val value = y[i].toInt() and 0xFF
            sum += value
        }

        //reconstruct payload for color extractor from YUV buffers
        val data = ByteArray(yDataSize + uDataSize + vDataSize)

        yBuffer.get(data, 0, yDataSize)
        vBuffer.get(data, yDataSize, vDataSize)
        // Planes are packed Y, then V, then U.
        uBuffer.get(data, yDataSize + vDataSize, uDataSize)

        ColorExtractor.extract(data, image.width, image.height, colorValues)

        // An empty Y plane gives 0f / 0, which is NaN.
        features.luma = sum / yDataSize
        features.red = colorValues[0]
        features.green = colorValues[1]
        features.blue = colorValues[2]

        // Closed only after all buffer reads; CameraX delivers the next frame only once this one
        // is closed.
        image.close()

        timber.log.Timber.d("analyze features=$features")

        listener.invoke(features)
    }
}
