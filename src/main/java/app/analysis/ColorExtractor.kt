package app.analysis

/**
 * Average red, green and blue of an NV21 frame (the Y plane followed by interleaved V/U samples)
 */
object ColorExtractor {

    fun extract(nv21: ByteArray, width: Int, height: Int, out: FloatArray) {
        val frameSize = width * height
        var red = 0.0
        var green = 0.0
        var blue = 0.0
        var count = 0
        for (row in 0 until height) {
            val uvRow = frameSize + (row shr 1) * width
            for (col in 0 until width) {
                val yIndex = row * width + col
                if (yIndex >= nv21.size) break
                val y = (nv21[yIndex].toInt() and 0xff).toDouble()
                val uvIndex = uvRow + (col and 1.inv())
                val v = if (uvIndex < nv21.size) (nv21[uvIndex].toInt() and 0xff) - 128.0 else 0.0
                val u = if (uvIndex + 1 < nv21.size) (nv21[uvIndex + 1].toInt() and 0xff) - 128.0 else 0.0
                red += (y + 1.402 * v).coerceIn(0.0, 255.0)
                green += (y - 0.344 * u - 0.714 * v).coerceIn(0.0, 255.0)
                blue += (y + 1.772 * u).coerceIn(0.0, 255.0)
                count++
            }
        }
        if (count == 0) return
        out[0] = (red / count).toFloat()
        out[1] = (green / count).toFloat()
        out[2] = (blue / count).toFloat()
    }
}
