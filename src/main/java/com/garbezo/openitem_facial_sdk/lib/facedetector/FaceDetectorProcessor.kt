/*
 * Runs ML Kit face detection on frames handed in by VisionProcessorBase and verifies one detected
 * face against a SimilarityClassifier. When a frame holds exactly one face, onSuccess crops it to
 * a 112x112 square and normalizes it asynchronously. handleRecognition then scores the crop,
 * stores a Base64 copy and the distance in the shared verificationResult, and on a match returns
 * that result to the hosting Activity and finishes it. stop closes the detector and disposes
 * pending Base64 work.
 */
package com.garbezo.openitem_facial_sdk.lib.facedetector

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.util.Log

import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.garbezo.openitem_facial_sdk.OpenItemFacialSDK
import com.garbezo.openitem_facial_sdk.lib.FacialVerificationResult
import com.garbezo.openitem_facial_sdk.lib.VisionProcessorBase
import com.garbezo.openitem_facial_sdk.lib.classifier.SimilarityClassifier
import com.garbezo.openitem_facial_sdk.lib.ui.GraphicOverlay
import com.garbezo.openitem_facial_sdk.lib.utils.Base64Helper
import com.garbezo.openitem_facial_sdk.lib.utils.ImageUtils

import io.reactivex.rxjava3.disposables.CompositeDisposable

class FaceDetectorProcessor(
    private val verificationResult: FacialVerificationResult,
    verificationTimeoutInSeconds: Int,
    private var context: Activity,
    detectorOptions: FaceDetectorOptions?,
    classifier: SimilarityClassifier
) : VisionProcessorBase<List<Face>>(context, verificationResult, verificationTimeoutInSeconds) {
    /**
     * Set in init and null when no detector options were passed in.
     */
    private val detector: FaceDetector?
    private val apiInputSize = 112
    private var classifier: SimilarityClassifier
    /**
     * Holds the Base64 encodings started in handleRecognition, and is set to null by stop so that
     * later add calls through ?. are skipped.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()
    override fun stop() {
        super.stop()
        detector?.close()
        if (disposables != null) {
            if (!disposables!!.isDisposed) {
                disposables!!.dispose()
                disposables = null
            }
        }
    }

    /**
     * The returned ML Kit task completes into onSuccess or onFailure through the base class.
     */
    protected override fun detectInImage(image: InputImage): Task<List<Face>> {
        return detector!!.process(image)
    }

    protected override fun onSuccess(
        image: Bitmap?,
        results: List<Face>,
        graphicOverlay: GraphicOverlay
    ) {
        Log.d("FacialVerification", "Faces Detected: " + results.size)
        // Frames with zero faces or with several faces are ignored entirely, so nothing is
        // recognized or drawn for them. The normalize chain runs asynchronously, so
        // handleRecognition may run after this method has returned.
        if (results.size == 1 && image != null) {

            // A face has been detected, now crop and scale it into a square bitmap of the face only
            val faceBitmap: Bitmap = transformFaceBitmap(image, results[0])

            // Normalize image to the model input size
            ImageUtils.normalize(context, faceBitmap, apiInputSize, apiInputSize, OpenItemFacialSDK.MAINTAIN_ASPECT)
                .doOnSuccess { bitmap: Bitmap? ->
                    val noNullBitmap: Bitmap = bitmap!!
                    this.handleRecognition(noNullBitmap)
                }.subscribe({ }, { e -> Log.e(TAG, "Image normalization failed $e") })

            // results has exactly one element here, so a single FaceGraphic is added.
            for (face in results) {
                Log.d(TAG, "Euler Angle Y: " + face.headEulerAngleY)
                // Face Detector may detect multiple faces. Here we are only concerned with 1.
                graphicOverlay.add(FaceGraphic(graphicOverlay, face))
            }
        }
    }

    /**
     * Maps the face bounding box onto a 112x112 ARGB bitmap, and pixels outside the box land off
     * the canvas and are clipped. For example, a box at left 40, top 60, size 224x280 is shifted
     * by (-40,-60) and scaled by (0.5,0.4). Its corner (264,340) then maps to (112,112), which
     * stretches the face unevenly when the box isn't square.
     */
    private fun transformFaceBitmap(image: Bitmap, face: Face): Bitmap {
        val bounds: RectF = RectF(face.boundingBox)
        val widthScale = apiInputSize / bounds.width()
        val heightScale = apiInputSize / bounds.height()
        val faceMatrix = Matrix()
        // The translation must come first so that scaling is measured from the box's top-left
        // corner and not from the image origin.
        faceMatrix.postTranslate(-bounds.left, -bounds.top)
        faceMatrix.postScale(widthScale, heightScale)

        // Create a transformed bitmap
        val transformedImage =
            Bitmap.createBitmap(apiInputSize, apiInputSize, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(transformedImage)
        canvas.drawBitmap(image, faceMatrix, null)

        return transformedImage
    }

    /**
     * Takes the first classifier result, encodes the crop to Base64, and writes the image and
     * distance into verificationResult before deciding whether to finish. If the classifier
     * returns an empty list, nothing happens and the next frame is tried.
     */
    private fun handleRecognition(faceBitmap: Bitmap) {
        val resultsAux =
            classifier.recognizeImage(faceBitmap, true, verificationResult.distanceThreshold)

        if (resultsAux.isNotEmpty()) {

            val face = resultsAux.first();
            Log.d("FacialVerification", "Facial Recognition Distance: " + face.distance)

            val distance = face.distance
            Log.d("FacialVerification", "Saved Image: " + face.distance + " ")

            // Compare Distance with Threshold Distance
            val distanceFromFace: Float = face.distance
            Log.d(
                "FacialVerification",
                "Verification: $distanceFromFace Threshold: ${verificationResult.distanceThreshold}"
            )
            // Tracking the subscription lets stop cancel an encoding still in flight.
            disposables?.add(
                Base64Helper.fromBitmap(faceBitmap)
                    .subscribe(
                        { imageAsBase64 ->
                            verificationResult.verificationImage = imageAsBase64
                            verificationResult.distance = distance;

                            // A match needs a distance strictly below the threshold. With a
                            // threshold of 0.8, a distance of 0.6 finishes the Activity, while 0.9
                            // is only logged and scanning continues with later frames.
                            if (distance < verificationResult.distanceThreshold) {
                                Log.i(
                                    "FacialVerification",
                                    "Distance: $distance Threshold: ${verificationResult.distanceThreshold}"
                                )

                                val returnIntent = Intent()

                                if (face.distance <= verificationResult.distanceThreshold) {
                                    // Result code 1 marks a match, with the classifier title as
                                    // identifier and the raw distance stored as confidence.
                                    verificationResult.resultCode = 1
                                    verificationResult.identifier = face.title
                                    verificationResult.confidence = distance
                                } else {
                                    verificationResult.resultCode = 2
                                }

                                returnIntent.putExtra(
                                    "EXTRA_FACIAL_VERIFICATION_RESULT",
                                    verificationResult
                                )
                                // verificationResult is attached as an Intent extra, and finishing
                                // the Activity returns it to the caller.
                                context.setResult(Activity.RESULT_OK, returnIntent)
                                context.finish()
                            } else {
                                Log.e(
                                    "FacialVerification",
                                    "Distance: $distance Threshold: ${verificationResult.distanceThreshold}"
                                )
                            }
                        },
                        {
                            Log.e("FacialVerification", "Error Converting Image to Base64")
                        }
                    )
            )
        }
    }

    /**
     * Detection failures are only logged, and the frame is dropped.
     */
    protected override fun onFailure(e: Exception) {
        Log.e(TAG, "Face detection failed $e")
    }

    companion object {
        private const val TAG = "FaceDetectorProcessor"
    }

    /**
     * Runs after the property initializers. It builds the ML Kit client only when options are
     * supplied.
     */
    init {
        this.detector = detectorOptions?.let { FaceDetection.getClient(it) }
        this.classifier = classifier
    }
}
