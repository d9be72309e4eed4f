/*
 * Turns back-camera frames, lit by the torch, into pulse beats and a heart rate. Once the camera
 * provider is ready, CameraStartTask binds an analysis use case and a preview use case. The
 * analyzer passes each frame's ImageFeatures to processFeatures on the executor. There, red
 * dominance decides whether a finger covers the lens. After a two-second settle, a ten-sample luma
 * history is scanned for drops (beats) and rises (valleys). Listeners are called on the executor's
 * threads whenever finger presence or the beat state changes. Set listeners before calling start,
 * and call cleanUp when finished.
 */
package app.analysis

import android.content.Context
import android.hardware.camera2.CaptureRequest
import android.util.Size
import androidx.camera.camera2.interop.Camera2Interop
import androidx.camera.core.CameraSelector
import androidx.camera.camera2.interop.ExperimentalCamera2Interop
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.round

class HeartRateMonitor(private val context: Context) {
    /**
     * The frame analyzer runs on this executor, so processFeatures and every listener callback
     * execute here, not on the main thread.
     */
    private val executor: ExecutorService = Executors.newFixedThreadPool(2)
    /**
     * Null until CameraStartTask runs; kept so cleanUp can detach the analyzer.
     */
    private var analysis: ImageAnalysis? = null
    private var preview: Preview? = null
    private var beatListener: ((Beats) -> Unit)? = null
    private var fingerDetectedListener: ((Boolean) -> Unit)? = null
    private var imageAverageListener: ((Float) -> Unit)? = null

    /**
     * Builds and binds the camera use cases. start registers it as a listener on the provider
     * future with the main executor, so run executes on the main thread after the future
     * completes.
     */
    private class CameraStartTask(
        private val cameraProviderFuture: ListenableFuture<ProcessCameraProvider>,
        private val hrMonitor: HeartRateMonitor,
        private val size: Size,
        private val previewView: PreviewView,
        private val lifecycleOwner: LifecycleOwner
    ) : Runnable {
        @ExperimentalCamera2Interop
        override fun run() {
            // Keeping only the latest frame drops frames that arrive while analysis is busy, so
            // each processed frame is timed close to its arrival rather than from a backlog.
            val analysisBuilder = ImageAnalysis.Builder()
                    .setTargetResolution(size)
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            val previewBuilder = Preview.Builder()
                    .setTargetResolution(size)

            // Torch flash, autofocus off and a fixed white balance are requested so the camera's
            // automatic adjustments do not shift brightness between frames.
            val analysisBuilderExt = Camera2Interop.Extender(analysisBuilder).apply {
                setCaptureRequestOption(CaptureRequest.FLASH_MODE,
                    CaptureRequest.FLASH_MODE_TORCH)
                setCaptureRequestOption(CaptureRequest.CONTROL_AF_MODE,
                    CaptureRequest.CONTROL_AF_MODE_OFF)
                setCaptureRequestOption(CaptureRequest.CONTROL_AWB_MODE,
                    CaptureRequest.CONTROL_AWB_MODE_FLUORESCENT)
            }
            // The preview requests the same capture options as the analysis stream.
            val previewBuilderExt = Camera2Interop.Extender(previewBuilder).apply {
                setCaptureRequestOption(CaptureRequest.FLASH_MODE,
                    CaptureRequest.FLASH_MODE_TORCH)
                setCaptureRequestOption(CaptureRequest.CONTROL_AF_MODE,
                    CaptureRequest.CONTROL_AF_MODE_OFF)
                setCaptureRequestOption(CaptureRequest.CONTROL_AWB_MODE,
                    CaptureRequest.CONTROL_AWB_MODE_FLUORESCENT)
            }

            // Captured by the analyzer lambda and updated on each frame; used only to log the gap
            // between frames.
            var lastFrameTime = System.currentTimeMillis()
            val analysis = analysisBuilder.build()
            analysis.setAnalyzer(
                hrMonitor.executor,
                FeatureAnalyzer {
                    timber.log.Timber.d("frame time ${System.currentTimeMillis() - lastFrameTime}")
                    lastFrameTime = System.currentTimeMillis()
                    hrMonitor.processFeatures(it)
                }
            )
            hrMonitor.analysis = analysis

            val preview = previewBuilder.build()
            preview.setSurfaceProvider(previewView.surfaceProvider)

            hrMonitor.preview = preview

            // Listeners on a future run only after it completes, so get returns without blocking
            // here.
            val cameraProvider = cameraProviderFuture.get()
            try {
                val camera = cameraProvider.bindToLifecycle(
                    lifecycleOwner,
                    CameraSelector.DEFAULT_BACK_CAMERA,
                    analysis,
                    preview
                )

                camera.cameraControl.enableTorch(true)
                camera.cameraInfo.exposureState.exposureCompensationRange.also {
                    timber.log.Timber.d("exposureCompensationRange $it")
                    // Sets compensation to half the lowest index, clamped into the range. For
                    // example, a range of -12..12 gives -6, and a range of 0..0 gives 0.
                    camera.cameraControl.setExposureCompensationIndex(it.clamp((it.lower * 0.5f).toInt()))
                }
            } catch (e: Throwable) {
                // Records which cameras the device reports before rethrowing, so a bind failure
                // can be matched to the available hardware.
                FirebaseCrashlytics.getInstance().recordException(
                    RuntimeException("has back camera=${cameraProvider.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA)}\nhas front camera=${cameraProvider.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA)}", e))
                throw e
            }
        }
    }

    /**
     * A single instance holds the count of timed intervals, their summed milliseconds and the
     * latest Bpm. beatListener always receives this same mutated object.
     */
    private val beatStats = Beats(0F, 0F, Bpm(0, BeatState.OFF))
    private var beatState: BeatState = BeatState.OFF
    private var fingerDetected = false
    /**
     * -1 while no finger is present; otherwise the time the finger was first seen, used for the
     * settle wait.
     */
    private var fingerDetectedTime: Long = -1L
    /**
     * 0 means no beat has been timed yet, so the first beat starts timing without adding an
     * interval.
     */
    private var lastBeatTime: Long = 0

    /**
     * In milliseconds. A drop sooner than 300 ms after the last beat while OFF is ignored. A gap
     * over 1600 ms restarts timing without being counted.
     */
    private val minBeatInterval = 300
    private val maxBeatInterval = 1600

    /**
     * Holds the last ten luma values, oldest first. It starts all zero and is not cleared when the
     * finger is lifted.
     */
    private val history = FloatArray(10)
    private val smoother = SmoothingProcessor(0.2F)

    private fun processFeatures(imageFeatures: ImageFeatures) {
        smoother.smooth(imageFeatures)

        // A finger is taken as present only if red is at least 90 and at least half of
        // red+green+blue. For example, 120/60/50 gives a half-sum of 115, so present; 120/100/90
        // gives 155, so absent.
        if (imageFeatures.red < 90 || imageFeatures.red < (imageFeatures.red + imageFeatures.blue + imageFeatures.green) * 0.5) {
            timber.log.Timber.d("fingerDetected = false")
            // Read before setFingerDetected changes the flag, so counters and the smoother are
            // reset only on the transition from present to absent.
            if (fingerDetected) {
                fingerDetectedTime = -1L
                beatState = BeatState.OFF
                beatStats.count = 0F
                beatStats.totalTime = 0F
                smoother.reset()
            }
            timber.log.Timber.d("fingerDetected = false")
            setFingerDetected(false)
        } else {
            val currentTime = System.currentTimeMillis()
            // Stamped only on the first frame with a finger, because the flag is still false at
            // this point.
            if (!fingerDetected) {
                fingerDetectedTime = currentTime
            }
            setFingerDetected(true)
            // Frames within 2000 ms of the finger appearing are skipped and do not enter the
            // history.
            if (currentTime - fingerDetectedTime < 2000) {
                timber.log.Timber.d("waiting...")
            } else {
                val imageAverage = imageFeatures.luma

                timber.log.Timber.d("imageAverage: $imageAverage")
                imageAverageListener?.invoke(imageAverage)

                var newBeatState = beatState
                // Shifts every sample one slot left, dropping the oldest, then writes the newest
                // at index 9.
                for (i in 0..history.size - 2) {
                    history[i] = history[i + 1]
                }
                history[history.size - 1] = imageAverage
                // Older samples are at the start of the history, the newest at the end
                val rollingAverageWindowBefore = history.take(6).average()
                val recentImageAverage = history.takeLast(4).average()
                val rollingAverageWindowStart = history.take(4).average()
                val rollingAverageWindowAhead = history.takeLast(6).average()
                timber.log.Timber.d("history=${history.contentToString()}")
                timber.log.Timber.d("rolling diff=${rollingAverageWindowBefore - recentImageAverage}")
                // A beat is a drop of more than 0.15 in mean luma. For example, an older mean of
                // 100.3 against a recent mean of 100.1 gives 0.2, which counts as a beat.
                if (rollingAverageWindowBefore - recentImageAverage > 0.15f) {
                    val timeBetweenBeats = currentTime - lastBeatTime
                    timber.log.Timber.d("time between beats=$timeBetweenBeats")
                    // A drop this soon while OFF leaves both the state and the timing unchanged.
                    if (timeBetweenBeats < minBeatInterval && beatState == BeatState.OFF) {
                        timber.log.Timber.d("suspicious beat \nimage=$recentImageAverage\n" +
                            "rollingAv=$rollingAverageWindowBefore}")
                        timber.log.Timber.d("suspicious beat history ${history.contentToString()}")
                    } else if (timeBetweenBeats > maxBeatInterval) {
                        newBeatState = BeatState.ON
                        lastBeatTime = currentTime
                    } else {
                        newBeatState = BeatState.ON
                        // Counting happens only on an OFF-to-ON change, so later drop frames while
                        // already ON add nothing.
                        if (newBeatState != beatState) {
                            timber.log.Timber.d("beat detected rolling=$rollingAverageWindowBefore image=$recentImageAverage")
                            // Skips the first beat, which has no earlier beat time to measure
                            // from.
                            if (lastBeatTime > 0) {
                                beatStats.count++
                                beatStats.totalTime += timeBetweenBeats
                            }
                            lastBeatTime = currentTime
                        }
                    }
                } else if (rollingAverageWindowAhead > rollingAverageWindowStart) {
                    // A rise toward the newest samples marks a valley; returning to OFF arms the
                    // next beat.
                    timber.log.Timber.d("valley detected rolling=$rollingAverageWindowStart image=$rollingAverageWindowAhead")
                    newBeatState = BeatState.OFF
                }

                // The listener is called only on state changes, which covers both beats and
                // valleys.
                if (newBeatState != beatState) {
                    beatState = newBeatState
                    // BPM stays 0 until more than three intervals are counted. For example, a
                    // count of 4 over 3200 ms gives 60000*4/3200 = 75.
                    val calculatedBpm =
                        if (beatStats.count > 3) round(60000 * beatStats.count / beatStats.totalTime).toInt()
                        else 0
                    beatStats.bpm = Bpm(calculatedBpm, beatState)
                    beatListener?.invoke(beatStats)
                }
            }
        }
    }

    /**
     * The listener is called only when the value changes, so a run of frames with the same result
     * produces one callback.
     */
    private fun setFingerDetected(detected: Boolean) {
        if (fingerDetected != detected) {
            fingerDetectedListener?.invoke(detected)
        }
        fingerDetected = detected
    }

    /**
     * Returns at once; the camera is bound later, on the main thread, once the provider is ready.
     */
    @ExperimentalCamera2Interop
    fun start(lifecycleOwner: LifecycleOwner, previewView: PreviewView) {
        // A target only; CameraX may pick a nearby supported resolution.
        val targetResolution = Size(500, 500)
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        cameraProviderFuture.addListener(CameraStartTask(cameraProviderFuture,
            this,
            targetResolution,
            previewView,
            lifecycleOwner),
            ContextCompat.getMainExecutor(context))
    }

    /**
     * Stops the executor taking new tasks and detaches the analyzer and the preview surface;
     * nothing is unbound from the camera provider.
     */
    fun cleanUp() {
        timber.log.Timber.d("cleanUp")
        executor.shutdown()
        analysis?.clearAnalyzer()
        preview?.setSurfaceProvider(null)
    }

    /**
     * Returns this so setters can be chained; passing null removes the listener.
     */
    fun setBeatListener(listener: ((Beats) -> Unit)?): HeartRateMonitor {
        beatListener = listener
        return this
    }

    fun setImageAverageListener(listener: ((Float) -> Unit)?): HeartRateMonitor {
        imageAverageListener = listener
        return this
    }

    fun setFingerDetectedListener(listener: ((Boolean) -> Unit)?): HeartRateMonitor {
        fingerDetectedListener = listener
        return this
    }
}
