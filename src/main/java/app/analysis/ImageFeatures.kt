/*
 * Luma and red, green and blue values for one analyzed camera frame.
 */
package app.analysis

data class ImageFeatures(var luma: Float, var red: Float, var green: Float, var blue: Float)
