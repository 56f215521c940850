/*
 * Acts as one Consumer type that handles many callbacks: caseIndex, fixed at construction, picks
 * which branch accept runs, and target is the captured object that branch acts on. Each branch
 * casts target and the argument to the types it needs, so a target paired with the wrong index
 * throws ClassCastException. The branches forward processing output, recorder URIs and quality
 * selection, clear the MediaStore pending flag, close a file descriptor, release surfaces,
 * complete a future, push layout info into a channel and dispatch ad events.
 */
package androidx.camera.core.imagecapture

import android.content.ContentValues
import android.net.Uri
import android.os.ParcelFileDescriptor
import androidx.camera.core.Logger
import androidx.camera.core.SurfaceRequest
import androidx.camera.video.MediaStoreOutputOptions
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.VideoEncoderSession
import androidx.camera.video.VideoSpec
import androidx.camera.view.SurfaceViewImpl
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.util.Consumer
import androidx.window.layout.WindowLayoutInfo
import com.applovin.impl.AdEventData
import com.applovin.impl.sdk.ad.AdDispatcher
import com.applovin.impl.sdk.ad.AdEventSender
import kotlinx.coroutines.channels.Channel
import java.io.IOException

/**
 * Shared [Consumer] whose behaviour is selected by [caseIndex]; [target] is the object the selected callback acts on.
 */
class SwitchConsumer(@JvmField val target: Any?, @JvmField val caseIndex: Int) : Consumer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(o: Any?) {
        when (caseIndex) {
            // The cases run 0 to 9, and any other index, negative included, falls to the else
            // branch.
            0 -> ProcessingNode.onOutputAvailable(target as ProcessingNode?, o as ProcessingOutput?)
            1 -> Recorder.onOutputUri(target as Recorder?, o as Uri?)
            2 -> Recorder.Builder.applyQualitySelector(target as QualitySelector?, o as VideoSpec.Builder?)
            3 -> {
                // The non-null cast makes a null URI throw. Uri.EMPTY skips the update, so no
                // content row is touched.
                if (o as Uri != Uri.EMPTY) {
                    val contentValues = ContentValues()
                    contentValues.put("is_pending", 0)
                    (target as MediaStoreOutputOptions).contentResolver.update(o, contentValues, null, null)
                }
            }
            // The argument is ignored. A close failure is logged, not rethrown, so the consumer's
            // caller never sees the IOException.
            4 -> try {
                (target as ParcelFileDescriptor).close()
            } catch (e: IOException) {
                Logger.e("Recorder", "Failed to close dup'd ParcelFileDescriptor", e)
            }
            5 -> {
                val result = o as SurfaceRequest.Result
                val videoEncoderSession = target as VideoEncoderSession
                Logger.d("VideoEncoderSession", "Surface can be closed: " + result.surface.hashCode())
                val surface = result.surface
                // The session's current surface is detached first, then the completer receives the
                // encoder before terminate runs. Any other surface is released at once.
                if (surface === videoEncoderSession.activeSurface) {
                    videoEncoderSession.activeSurface = null
                    videoEncoderSession.releasedCompleter.set(videoEncoderSession.videoEncoder)
                    videoEncoderSession.terminate()
                } else {
                    surface.release()
                }
            }
            6 -> {
                Logger.d("SurfaceViewImpl", "Safe to release surface.")
                val surfaceViewImpl = target as SurfaceViewImpl?
                if (surfaceViewImpl != null) {
                    surfaceViewImpl.onSurfaceNotInUse()
                }
            }
            7 -> (target as CallbackToFutureAdapter.Completer<SurfaceRequest.Result>).set(o as SurfaceRequest.Result?)
            // trySend does not suspend, so this can run outside a coroutine. Its result is not
            // examined.
            8 -> (target as Channel<WindowLayoutInfo>).trySend(o as WindowLayoutInfo)
            // The else branch treats target as a String.
            9 -> AdDispatcher.handleEvent(target as AdDispatcher?, o as AdEventData?)
            else -> AdEventSender.sendEvent(target as String?, o as AdEventData?)
        }
    }

}
