/*
 * Throttles CameraX frames so at most one per second reaches the image processor, and sets the
 * overlay's source size and mirroring first. Frames skipped by the interval, or whose processing
 * throws MlKitException, are closed here. Accepted frames go to processImageProxy, which is not
 * closed here. lastAnalyzedTimestamp is the only state.
 */
package com.garbezo.openitem_facial_enrollment_sdk.lib

import android.util.Size
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.common.MlKitException
import com.garbezo.openitem_facial_enrollment_sdk.lib.ui.GraphicOverlay

class ImageAnalyzer(
    private val graphicOverlay: GraphicOverlay,
    private val imageProcessor: VisionImageProcessor,
    private val lensFacing: Int
) : ImageAnalysis.Analyzer {

    private val analysisIntervalMillis = 1000L

    private var lastAnalyzedTimestamp = 0L

    override fun analyze(image: ImageProxy) {

        val currentTimestamp = System.currentTimeMillis()

        // Only analyze one frame per interval; drop the rest.
        if (currentTimestamp - lastAnalyzedTimestamp >= analysisIntervalMillis) {
            try {
                val isImageFlipped = lensFacing == CameraSelector.LENS_FACING_FRONT
                // Height is passed before width, so the overlay receives 1080 then 1920.
                graphicOverlay.setImageSourceInfo(
                    defaultTargetResolution.height, defaultTargetResolution.width, isImageFlipped
                )

                imageProcessor.processImageProxy(image, graphicOverlay)
                // Advanced only when processing returns normally, so after an MlKitException the
                // very next frame is tried.
                lastAnalyzedTimestamp = currentTimestamp
            } catch (e: MlKitException) {
                image.close()
            }
        } else {
            // A dropped frame must be closed or CameraX stops delivering new ones.
            image.close()
        }
    }

    val defaultTargetResolution: Size
        get() {
            return Size(1920, 1080)
        }
}
