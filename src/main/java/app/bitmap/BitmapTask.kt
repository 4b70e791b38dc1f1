/*
 * Runs one of several unrelated jobs chosen by kind and casts payload to the type that branch
 * expects, so a kind paired with the wrong payload fails with ClassCastException. Kind 0 decodes
 * an image for a RateLimitedLoader from one buffered stream. It first does a bounds-only decode
 * and an optional EXIF read on peeked copies, then picks the config, sample size and density
 * scaling. It then does the real decode and redraws rotated or mirrored images through a Canvas.
 * Kinds 4 and 5 change work-scheduling state inside database transactions before scheduling, and
 * the rest launch view-model coroutines or return a looked-up value.
 */
package app.bitmap

import android.app.NotificationManager
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import androidx.compose.runtime.MutableState as i3_2
import kotlin.NoWhenBranchMatchedException
import androidx.lifecycle.viewModelScope
import androidx.work.impl.WorkDatabase
import app.dashboard.PrivacyLoader
import app.dashboard.SecurityViewModel
import app.device.SecurityNotifier
import app.obroto.NetworkSecurityChecker
import app.ui.style.LoadSettingsCoroutine
import app.ui.style.OnboardingViewModel
import bytes.SourceInputStream
import exif.ExifReader
import kotlin.Function0 as ZeroArgAction
import helpers.SharedHelpers
import imageui.ImageStateHolder
import imaging.ImageState
import jobs.JobSchedulerAccess
import jobs.SystemJobs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.HashSet
import numeric.Rounding
import security.network.audit.AuditRtpStatusLambda
import security.network.audit.DrasaTraViewModel
import sizing.TargetSize
import util.Utils
import workchecks.ContinuationProcessor
import workdao.WorkSpecDaoImpl
import workruntime.WorkChain
import workruntime.WorkRuntime
import androidx.work.impl.Schedulers as WorkScheduling

class BitmapTask(val kind: Int, val payload: Any) : ZeroArgAction {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                // One Options object serves both decode passes: the outMimeType, outWidth,
                // outHeight and outConfig written by the bounds pass drive the settings of the
                // second pass.
                val build = BitmapFactory.Options()
                val loader = payload as RateLimitedLoader
                val request = loader.request
                // Wraps the request stream so read errors are recorded; each later check of
                // stream.exception rethrows such an error after the read that hit it.
                val stream = ExceptionCatchingSource(request.getStream())
                val buffered = SharedHelpers.buffer(stream)
                // Reads only the bounds and mime type first.
                build.inJustDecodeBounds = true
                // Decodes from a peek of the buffer, leaving the buffer itself at the start of the
                // data for the EXIF read and the final decode.
                BitmapFactory.decodeStream(SourceInputStream(buffered.peek()), null, build)
                stream.exception?.let { throw it }
                build.inJustDecodeBounds = false
                val mime = build.outMimeType
                // The limiter's ordinal sets the EXIF policy: 0 skips orientation, 1 reads EXIF
                // only when the mime type is known and listed in ExifMimeTypes.supported, and 2
                // reads it whatever the mime type.
                val ordinal = loader.limiter.ordinal
                val info = when (ordinal) {
                    0 -> ImageOrientation.NONE
                    1, 2 -> {
                        if (ordinal == 1 && (mime == null || !ExifMimeTypes.supported.contains(mime))) {
                            ImageOrientation.NONE
                        } else {
                            val exif = ExifReader(ExifSourceStream(SourceInputStream(buffered.peek())))
                            val flipped = exif.isFlipped()
                            ImageOrientation(exif.rotationDegrees(), flipped)
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                stream.exception?.let { throw it }
                build.inMutable = false
                val options = loader.options
                val colorSpace = options.colorSpace
                if (colorSpace != null) {
                    build.inPreferredColorSpace = colorSpace
                }
                build.inPremultiplied = options.premultiplied
                val rotation = info.rotationDegrees
                var config = options.config
                val mirror = info.isFlipped
                // Mirrored or rotated images are redrawn onto a new bitmap through a Canvas below,
                // so a missing or HARDWARE config is replaced with ARGB_8888.
                if ((mirror || rotation > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                    config = Bitmap.Config.ARGB_8888
                }
                // RGB_565 is chosen only for JPEG input that would otherwise decode as ARGB_8888.
                if (options.allowRgb565 && config == Bitmap.Config.ARGB_8888 && build.outMimeType == "image/jpeg") {
                    config = Bitmap.Config.RGB_565
                }
                val outConfig = build.outConfig
                val rgbF16 = Bitmap.Config.RGBA_F16
                // A source reported as RGBA_F16 keeps that config unless the caller asked for
                // HARDWARE; otherwise the chosen config applies.
                build.inPreferredConfig = if (outConfig == rgbF16 && config != Bitmap.Config.HARDWARE) rgbF16 else config
                val source = request.getSource()
                val context = options.context
                val size = options.size
                // Resource images at ORIGINAL size are not sampled; BitmapFactory scales them from
                // the resource density to the display density, so 160 to 480 triples each side.
                if (source is ResourceMetadata && size == TargetSize.ORIGINAL) {
                    build.inSampleSize = 1
                    build.inScaled = true
                    build.inDensity = source.density
                    build.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else {
                    val outWidth = build.outWidth
                    val outHeight = build.outHeight
                    if (outWidth > 0 && outHeight > 0) {
                        // For 90 or 270 degrees the sides are swapped because the bitmap is turned
                        // after decoding: a 4000x3000 image at 90 degrees is measured as
                        // 3000x4000.
                        val srcWidth = if (rotation != 90 && rotation != 270) outWidth else outHeight
                        val srcHeight = if (rotation != 90 && rotation != 270) outHeight else outWidth
                        val scale = options.scale
                        val dstWidth = if (size == TargetSize.ORIGINAL) srcWidth else Utils.dimensionToPx(size.width, scale)
                        val dstHeight = if (size == TargetSize.ORIGINAL) srcHeight else Utils.dimensionToPx(size.height, scale)
                        // highestOneBit rounds each integer ratio down to a power of two, or to 0
                        // when the source is smaller, which the clamp below lifts to 1. For
                        // 4000x3000 into 1000x1000, ratios 4 and 3 give 4 and 2; ordinal 0 takes
                        // 2, ordinal 1 takes 4.
                        val highestOneBit = Integer.highestOneBit(srcWidth / dstWidth)
                        val highestOneBit2 = Integer.highestOneBit(srcHeight / dstHeight)
                        var sampleSize = when (scale.ordinal) {
                            0 -> Math.min(highestOneBit, highestOneBit2)
                            1 -> Math.max(highestOneBit, highestOneBit2)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        if (sampleSize < 1) {
                            sampleSize = 1
                        }
                        build.inSampleSize = sampleSize
                        val sample = sampleSize.toDouble()
                        // Target over sampled size gives the remaining scale. Sample 2 yields
                        // 2000x1500, ratios 0.5 and 0.667; ordinal 0 takes 0.667, giving
                        // 1333x1000. Sample 4 yields 1000x750, ratios 1.0 and 1.333; ordinal 1
                        // takes 1.0, so no further scaling.
                        val widthRatio = dstWidth / (srcWidth / sample)
                        val heightRatio = dstHeight / (srcHeight / sample)
                        var scaleFactor = when (scale.ordinal) {
                            0 -> Math.max(widthRatio, heightRatio)
                            1 -> Math.min(widthRatio, heightRatio)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        if (options.capScale && scaleFactor > 1.0) {
                            scaleFactor = 1.0
                        }
                        val unscaled = scaleFactor == 1.0
                        build.inScaled = !unscaled
                        if (!unscaled) {
                            // The remaining scale is expressed through the density pair.
                            if (scaleFactor > 1.0) {
                                // BitmapFactory scales by inTargetDensity / inDensity; pinning one
                                // side at Int.MAX_VALUE keeps the rounded other side large, so the
                                // ratio stays close to scaleFactor, e.g. 0.667 gives a target
                                // density of about 0.667 * Int.MAX_VALUE.
                                build.inDensity = Rounding.roundToInt(Int.MAX_VALUE / scaleFactor)
                                build.inTargetDensity = Int.MAX_VALUE
                            } else {
                                build.inDensity = Int.MAX_VALUE
                                build.inTargetDensity = Rounding.roundToInt(Int.MAX_VALUE * scaleFactor)
                            }
                        }
                    } else {
                        // Without positive bounds the image is decoded at full size with no
                        // scaling.
                        build.inSampleSize = 1
                        build.inScaled = false
                    }
                }
                val createBitmap = buffered.use { BitmapFactory.decodeStream(SourceInputStream(it), null, build) }
                stream.exception?.let { throw it }
                if (createBitmap == null) {
                    throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                }
                // Gives the bitmap the display density that the BitmapDrawable below takes from
                // the same resources.
                createBitmap.setDensity(context.resources.displayMetrics.densityDpi)
                if (mirror || rotation > 0) {
                    val matrix = Matrix()
                    // Mirror and rotation both pivot on the bitmap's centre, and the mirror is
                    // applied before the rotation.
                    val width = createBitmap.width / 2.0f
                    val height = createBitmap.height / 2.0f
                    if (mirror) {
                        matrix.postScale(-1.0f, 1.0f, width, height)
                    }
                    if (rotation > 0) {
                        matrix.postRotate(rotation.toFloat(), width, height)
                    }
                    val rect = RectF(0.0f, 0.0f, createBitmap.width.toFloat(), createBitmap.height.toFloat())
                    // Mapping the bounds shows where the transform moved the image, and the
                    // translate brings its top-left back to 0,0. A 400x300 bitmap turned 90
                    // degrees about 200,150 spans 50,-50 to 350,350, so it is shifted by -50, 50.
                    matrix.mapRect(rect)
                    val left = rect.left
                    if (left != 0.0f || rect.top != 0.0f) {
                        matrix.postTranslate(-left, -rect.top)
                    }
                    val createBitmap2: Bitmap
                    // A quarter turn swaps the output sides; a source without a config is redrawn
                    // as ARGB_8888.
                    if (rotation == 90 || rotation == 270) {
                        createBitmap2 = Bitmap.createBitmap(
                            createBitmap.height,
                            createBitmap.width,
                            createBitmap.config ?: Bitmap.Config.ARGB_8888,
                        )
                    } else {
                        createBitmap2 = Bitmap.createBitmap(
                            createBitmap.width,
                            createBitmap.height,
                            createBitmap.config ?: Bitmap.Config.ARGB_8888,
                        )
                    }
                    Canvas(createBitmap2).drawBitmap(createBitmap, matrix, DecodePaints.PAINT)
                    // The intermediate bitmap is recycled once drawn, so only the redrawn copy is
                    // handed on.
                    createBitmap.recycle()
                    // The flag is true when sampling or density scaling was applied, including on
                    // the resource-density path.
                    DecodeResult(BitmapDrawable(context.resources, createBitmap2), build.inSampleSize > 1 || build.inScaled)
                } else {
                    DecodeResult(BitmapDrawable(context.resources, createBitmap), build.inSampleSize > 1 || build.inScaled)
                }
            }
            1 -> {
                val strongRef = payload as OnboardingViewModel
                // Launches LoadSettingsCoroutine in the view model's scope and returns without
                // waiting for it.
                strongRef.viewModelScope.launch(block = LoadSettingsCoroutine(strongRef, null))
                Unit
            }
            2 -> {
                val strongRef = payload as SecurityViewModel
                // Runs PrivacyLoader on the IO dispatcher inside the view model's scope, so it is
                // cancelled when that view model is cleared.
                strongRef.viewModelScope.launch(Dispatchers.IO, block = PrivacyLoader(strongRef, null))
                Unit
            }
            3 -> payload
            4 -> {
                val continuation = payload as WorkChain
                // Cycle check: any id of this chain that also appears among the ids from
                // collectPrerequisiteIds means the chain depends on itself.
                val hashSet = HashSet<String>()
                hashSet.addAll(continuation.ids)
                val hashSet2 = WorkChain.collectPrerequisiteIds(continuation)
                var contains = false
                val iterator = hashSet.iterator()
                while (true) {
                    if (!iterator.hasNext()) {
                        hashSet.removeAll(continuation.ids)
                        break
                    }
                    if (hashSet2.contains(iterator.next())) {
                        contains = true
                        break
                    }
                }
                if (contains) {
                    throw IllegalStateException("WorkContinuation has cycles ($continuation)")
                }
                val workManager = continuation.runtime
                val workDatabase_Impl: WorkDatabase = workManager.database
                val workManagerTaskExecutor = workManager.configuration
                // Enqueueing and processing share one transaction, so both commit or neither does;
                // scheduling follows only after a commit and only when process returned true.
                workDatabase_Impl.beginTransaction()
                var work = false
                try {
                    SharedHelpers.enqueueContinuation(workDatabase_Impl, workManagerTaskExecutor, continuation)
                    work = ContinuationProcessor.process(continuation)
                    workDatabase_Impl.setTransactionSuccessful()
                } finally {
                    workDatabase_Impl.endTransaction()
                }
                if (work) {
                    WorkScheduling.schedule(workManagerTaskExecutor, workManager.database, workManager.schedulers)
                }
                Unit
            }
            5 -> {
                val workManager = payload as WorkRuntime
                val context = workManager.context
                // On API 34 and above, cancelAll runs first on the scheduler from
                // JobSchedulerAccess; then each pending job that SystemJobs lists is cancelled by
                // its id.
                if (Build.VERSION.SDK_INT >= 34) {
                    JobSchedulerAccess.get(context).cancelAll()
                }
                val scheduler = context.getSystemService("jobscheduler") as JobScheduler?
                val jobScheduler = SystemJobs.pendingJobs(context, scheduler)
                if (jobScheduler != null && !jobScheduler.isEmpty()) {
                    jobScheduler.iterator().forEach { jobInfo: JobInfo ->
                        SystemJobs.cancelJob(
                            scheduler,
                            jobInfo.id,
                        )
                    }
                }
                val workDatabase_Impl2 = workManager.database
                val workSpecDao = workDatabase_Impl2.w() as WorkSpecDaoImpl
                val runInTransaction = workSpecDao.database
                runInTransaction.checkTransactionState()
                val workProgressDao_Impl = workSpecDao.updateStatement
                // The acquired statement runs in its own transaction and is released in the outer
                // finally, even when the update or commit throws.
                val acquire = workProgressDao_Impl.acquire()
                try {
                    runInTransaction.beginTransaction()
                    try {
                        acquire.executeUpdate()
                        runInTransaction.setTransactionSuccessful()
                    } finally {
                        runInTransaction.endTransaction()
                    }
                } finally {
                    workProgressDao_Impl.release(acquire)
                }
                WorkScheduling.schedule(workManager.configuration, workDatabase_Impl2, workManager.schedulers)
                Unit
            }
            6 -> {
                val notifier = payload as SecurityNotifier
                notifier.appContext.getSystemService("notification") as NotificationManager
            }
            7 -> {
                val viewModel = payload as DrasaTraViewModel
                viewModel.viewModelScope.launch(Dispatchers.IO, block = AuditRtpStatusLambda(viewModel, null))
                Unit
            }
            8 -> {
                val checker = payload as NetworkSecurityChecker
                com.facebook.appevents.j_2.u(checker.context)
            }
            else -> {
                val holder = payload as ImageStateHolder
                // Returns the current value of the holder's MutableState cast to ImageState; a
                // value of another type throws ClassCastException.
                val ref = holder.state as i3_2<*>
                ref.value as ImageState
            }
        }
    }
}
