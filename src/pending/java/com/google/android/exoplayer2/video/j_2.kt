/*
 * One object implements many unrelated listener, callback, encoder and delegate interfaces, and
 * each method casts the shared target to the type its interface expects and passes the call on to
 * it. The constructor decides what target holds: the secondary constructors fix kind at 5, 7 or 13
 * and store a Matcher, an accessible Field or a fresh one-count CountDownLatch, while the
 * two-argument constructor accepts any object. Only onUserEarnedReward and onApplyWindowInsets
 * read kind; every other method assumes target already has the right type and fails on the cast
 * otherwise. The property-delegate methods overwrite target with a WeakReference, so an instance
 * used as a delegate cannot also serve another role.
 */
package com.google.android.exoplayer2.video

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.core.view.ViewPropertyAnimatorListener
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView
import biz.jallevan.network.q_2
import com.common.util.LOG
import com.google.android.exoplayer2.extractor.ExtractorInput
import com.google.android.exoplayer2.extractor.mkv.EbmlProcessor
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.animation.TransformationCallback
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.common.base.Preconditions
import com.google.common.base.Splitter
import com.google.common.base.d1_2
import com.google.common.base.e2_2
import com.google.common.base.g2_2
import com.google.common.util.concurrent.x_2
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.settings.Settings
import com.google.firebase.encoders.DataEncoder
import com.google.firebase.encoders.json.JsonDataEncoderBuilder
import com.quaberia.diy.theme.res.effect.ButtonEffectItem
import com.bralerix.application.ApplicationHelper
import com.bralerix.inputmethod.keyboard.ui.helper.UIHelper
import com.bralerix.stickerbar.IconList
import com.bralerix.stickerbar.StickerBarManager
import com.bralerix.stickerbar.StickerBarModel
import com.bralerix.tortaren.ButtonEffectDownloadRunnable
import com.bralerix.tortaren.ButtonEffectManager
import com.bralerix.tortaren.TortaRenListener
import com.bralerix.tortaren.net.CustomDownloadListener
import com.bralerix.utils.app.PackageUtil
import com.smartcross.app.PushIDSenderRunnable
import com.unity3d.scar.adapter.v2000.scarads.ScarRewardedAdListener
import com.xinmei365.download.DownloadInfo
import com.xinmei365.download.EndTask
import com.xinmei365.fontsdk.bean.Font
import com.xinmei365.fontsdk.bean.FontFactory
import com.yandex.div.core.view2.errors.ErrorCollector
import com.yandex.div.evaluable.Evaluable
import com.yandex.div.evaluable.WarningSender
import encoding.JsonValueWriter
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.BooleanSupplier
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.Serializable
import java.io.StringWriter
import java.io.Writer
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.nio.channels.FileChannel
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Future
import java.util.regex.Matcher
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Shared callback implementation: [kind] selects the behaviour where a callback has several,
 * and [target] holds the object the callbacks act on.
 */
class j_2(val kind: Int) : i_2, OnApplyWindowInsetsListener, TransformationCallback<View>, g2_2, x_2,
    SuccessContinuation<Any?, Any?>, OnSuccessListener<Any?>, OnFailureListener, OnCanceledListener, ViewPropertyAnimatorListener,
    TortaRenListener, OnCompleteListener<Any?>, OnUserEarnedRewardListener, ReadWriteProperty<Any?, Any?>, DataEncoder, EbmlProcessor,
    Predicate<Any?>, BiConsumer<Any?, Any?>, EndTask, Callback<Any?>, WarningSender, org.chromium.net.d_2 {
    /**
     * Set by a constructor and only replaced later by setValue; each method casts it to its own
     * expected type.
     */
    var target: Any? = null

    /**
     * General constructor: kind is kept as given and target may be any object, even null, which
     * only the property-delegate methods handle.
     */
    constructor(target: Any?, kind: Int) : this(kind) {
        this.target = target
    }

    /**
     * Wraps a Matcher with kind 5; b creates one of these on each call and passes it to e2_2 with
     * the splitter and input.
     */
    constructor(matcher: Matcher) : this(5) {
        target = Preconditions.checkNotNull(matcher)
    }

    /**
     * Access checks are turned off here, once, so setFieldValue can later write fields that are
     * not public; kind is 7.
     */
    constructor(field: Field) : this(7) {
        target = field
        field.isAccessible = true
    }

    /**
     * A count of one means the first of onSuccess, onFailure or onCanceled releases any waiting
     * thread, and later calls leave the count at zero.
     */
    constructor() : this(13) {
        target = CountDownLatch(1)
    }

    /**
     * Reads the current default display from the WindowManager in target and reports it straight
     * to the listener.
     */
    override fun a(displayListener: q_2) {
        displayListener.onDefaultDisplayChanged((target as WindowManager).defaultDisplay)
    }

    /**
     * Keys each value by the result of the Function in target, so a later value with the same key
     * replaces the earlier map entry.
     */
    @Throws(Exception::class)
    override fun accept(map: Any?, value: Any?) {
        (map as MutableMap<Any?, Any?>).put((target as Function<Any?, Any?>).apply(value), value)
    }

    /**
     * Builds a new Matcher over sequence from the pattern's b on every call, so each returned
     * iterator keeps its own match position.
     */
    override fun b(splitter: Splitter, sequence: CharSequence): Iterator<*> {
        val pattern = target as d1_2
        val matcher = j_2(pattern.b.matcher(sequence))
        return e2_2(splitter, sequence, matcher)
    }

    /**
     * Forwards the reward to the listener wrapper of the matching SCAR adapter version.
     */
    override fun onUserEarnedReward(item: RewardItem) {
        // Kind 18 goes to the v2000 adapter and 19 to v2100; every other kind is treated as the
        // v2300 listener.
        when (kind) {
            18 -> (target as ScarRewardedAdListener)._adListenerWrapper.onUserEarnedReward()
            19 -> (target as com.unity3d.scar.adapter.v2100.scarads.ScarRewardedAdListener)._adListenerWrapper
                .onUserEarnedReward()
            else -> (target as com.unity3d.scar.adapter.v2300.scarads.ScarRewardedAdListener)._adListenerWrapper
                .onUserEarnedReward()
        }
    }

    /**
     * Reports the cancellation state of the Future in target, the same Future that cancel acts on.
     */
    override fun isCancelled(): Boolean {
        return (target as Future<*>).isCancelled
    }

    /**
     * Releases the latch held in [target].
     */
    override fun onCanceled() {
        (target as CountDownLatch).countDown()
    }

    /**
     * Releases the latch held in [target].
     */
    override fun onSuccess(result: Any?) {
        (target as CountDownLatch).countDown()
    }

    /**
     * Releases the latch held in [target].
     */
    override fun onFailure(e: Exception) {
        (target as CountDownLatch).countDown()
    }

    /**
     * Passing false means a task that is already running is not interrupted, only kept from
     * starting if it has not begun.
     */
    override fun cancel() {
        (target as Future<*>).cancel(false)
    }

    /**
     * A null settings result ends the chain with a null-valued task and sends nothing.
     */
    @Throws(Exception::class)
    override fun then(value: Any?): Task<Any?> {
        val settings = value as Settings?
        if (settings == null) {
            Logger.getLogger().w("Received null app settings at app startup. Cannot send cached reports")
            return Tasks.forResult(null)
        }
        // For non-null settings, d is cast twice to the same type, the static a runs on it before
        // sendReports, and r receives its null result only after the reports have been handed off.
        val controller = target as androidx.camera.camera2.internal.compat.i_2
        com.google.firebase.crashlytics.internal.common.i_2.a(controller.d as com.google.firebase.crashlytics.internal.common.i_2)
        val _controller = controller.d as com.google.firebase.crashlytics.internal.common.i_2
        _controller.m.sendReports(_controller.e.common)
        _controller.r.trySetResult(null)
        return Tasks.forResult(null)
    }

    /**
     * There is nothing to release, so unregistering does nothing.
     */
    override fun unregister() {

    }

    /**
     * For example, rawExpr a + b and message overflow give "Warning occurred while evaluating 'a +
     * b': overflow"; the Throwable is logged, not thrown.
     */
    override fun send(expressionContext: Evaluable, message: String) {
        val throwable = Throwable("Warning occurred while evaluating '${expressionContext.rawExpr}': $message")
        (target as ErrorCollector).logWarning(throwable)
    }

    /**
     * A failed task only logs a warning and never touches the sender.
     */
    override fun onComplete(task: Task<Any?>) {
        val sender = target as PushIDSenderRunnable?
        if (task.isSuccessful) {
            try {
                // Registration token delivered by the task
                val token = task.result as String
                Log.i("token", "GCM Registration Token received")
                // A missing or empty saved gcmid entry makes isFirst true, marking this as the
                // first registration sent to the server.
                val isFirst = TextUtils.isEmpty(sender!!.mSharedPreferences.getString("gcmid", ""))
                sender.sendRegistrationToServer(token, isFirst)
            } catch (e: Exception) {
                LOG.d("Failed to complete token refresh", e)
            }
        } else {
            Log.w("PushIDSenderRunnable", "registerGCM onComplete: not successful")
        }
    }

    /**
     * Marks the request as finished and clears any cached models before update, so the bar is not
     * left with the previous list.
     */
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        val manager = target as StickerBarManager
        StickerBarManager.onRequestFinished(manager)
        if (StickerBarManager.getModels(manager) != null) {
            StickerBarManager.getModels(manager).clear()
        }
        manager.update()
    }

    /**
     * Always starts from an empty list, creating one if none exists, so the models come only from
     * this response.
     */
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        val manager = target as StickerBarManager
        StickerBarManager.onRequestFinished(manager)
        println("response")
        if (StickerBarManager.getModels(manager) == null) {
            StickerBarManager.setModels(manager, ArrayList())
        }
        StickerBarManager.getModels(manager).clear()
        // Keeps only non-null models whose package is set and not installed; for example, three
        // entries where one package is installed and one is empty leave one model.
        if (response.isSuccessful && response.body() != null) {
            val data: List<StickerBarModel?>? = (response.body() as IconList).data
            if (data != null && !data.isEmpty()) {
                val themeContext: Context? = UIHelper.getThemeContext()
                for (model in data) {
                    if (model != null && !TextUtils.isEmpty(model.getPackage())
                        && !PackageUtil.isPackageInstalled(themeContext, model.getPackage())
                    ) {
                        StickerBarManager.getModels(manager).add(model)
                    }
                }
                manager.update()
                return
            }
            manager.update()
            return
        }
        // An unsuccessful response or a null body leaves the list empty; every path calls update
        // exactly once.
        manager.update()
    }

    /**
     * Builds a new JsonValueWriter on each call from the builder's current encoders and null-value
     * flag, then finishes and flushes so all text reaches writer before returning.
     */
    @Throws(IOException::class)
    override fun encode(value: Any, writer: Writer) {
        val encoder = target as JsonDataEncoderBuilder
        val jsonWriter = JsonValueWriter(writer, encoder.objectEncoders, encoder.valueEncoders, encoder.fallbackEncoder, encoder.ignoreNullValues)
        jsonWriter.add(value, false)
        jsonWriter.finish()
        jsonWriter.writer.flush()
    }

    /**
     * The cradle follows the FAB's vertical scale only while the FAB is visible and anchor mode is
     * 1; otherwise an interpolation of 0 is used.
     */
    override fun onScaleChanged(view: View) {
        val fab = view as FloatingActionButton
        val bottomAppBar = target as BottomAppBar
        bottomAppBar.materialShapeDrawable.setInterpolation(
            if (fab.visibility == 0 && bottomAppBar.fabAnchorMode == 1) fab.scaleY else 0.0f
        )
    }

    override fun onTranslationChanged(view: View) {
        val fab = view as FloatingActionButton
        val bottomAppBar = target as BottomAppBar
        // Only anchor mode 1 moves the cradle; other modes leave the edge treatment untouched.
        if (bottomAppBar.fabAnchorMode != 1) {
            return
        }
        val fabTranslationX = fab.translationX
        // Each offset is written, and the drawable invalidated, only when the value actually
        // changes, which avoids redraws on repeated callbacks.
        if (bottomAppBar.getTopEdgeTreatment().getHorizontalOffset() != fabTranslationX) {
            bottomAppBar.getTopEdgeTreatment().setHorizontalOffset(fabTranslationX)
            bottomAppBar.materialShapeDrawable.invalidateSelf()
        }
        // Only upward movement counts: a translationY of -12 gives 12, and any downward
        // translation clamps to 0.
        val fabVerticalOffset = Math.max(0.0f, -fab.translationY)
        if (bottomAppBar.getTopEdgeTreatment().getCradleVerticalOffset() != fabVerticalOffset) {
            bottomAppBar.getTopEdgeTreatment().setCradleVerticalOffset(fabVerticalOffset)
            bottomAppBar.materialShapeDrawable.invalidateSelf()
        }
        // No anchor-mode check is needed here, because other modes have already returned above.
        bottomAppBar.materialShapeDrawable.setInterpolation(if (fab.visibility == 0) fab.scaleY else 0.0f)
    }

    /**
     * Each EbmlProcessor method forwards its arguments unchanged to the MatroskaExtractor in
     * target, so element events reach it in the order they arrive.
     */
    override fun startMasterElement(elementId: Int, contentPosition: Long, contentSize: Long) {
        (target as MatroskaExtractor?)!!.startMasterElement(elementId, contentPosition, contentSize)
    }

    override fun endMasterElement(elementId: Int) {
        (target as MatroskaExtractor?)!!.endMasterElement(elementId)
    }

    override fun integerElement(elementId: Int, value: Long) {
        (target as MatroskaExtractor?)!!.integerElement(elementId, value)
    }

    override fun floatElement(elementId: Int, value: Double) {
        (target as MatroskaExtractor?)!!.floatElement(elementId, value)
    }

    override fun stringElement(elementId: Int, value: String) {
        (target as MatroskaExtractor?)!!.stringElement(elementId, value)
    }

    @Throws(IOException::class)
    override fun binaryElement(elementId: Int, contentsSize: Int, input: ExtractorInput) {
        (target as MatroskaExtractor?)!!.binaryElement(elementId, contentsSize, input)
    }

    /**
     * Type lookups and level-1 checks are also answered by the extractor, so all decisions about
     * element ids stay in one place.
     */
    override fun getElementType(id: Int): Int {
        return (target as MatroskaExtractor?)!!.getElementType(id)
    }

    override fun isLevel1Element(elementId: Int): Boolean {
        return (target as MatroskaExtractor?)!!.isLevel1Element(elementId)
    }

    /**
     * Opens a new FileInputStream on every call and keeps no reference to it, so the returned
     * channel is the only handle left; a missing file throws FileNotFoundException.
     */
    @Throws(FileNotFoundException::class)
    override fun getChannel(): FileChannel? {
        return FileInputStream(target as File?).getChannel()
    }

    /**
     * The value is held only weakly: once it has been garbage collected, reads return null, just
     * as they do after setting null.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        return if (target != null) (target as WeakReference<*>?)!!.get() else null
    }

    /**
     * Null clears target instead of wrapping null, which lets getValue return early.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        target = if (value != null) WeakReference<Any?>(value) else null
    }

    /**
     * Returns the opposite of the supplier, so the predicate passes while the supplier reports
     * false.
     */
    @Throws(Exception::class)
    override fun test(value: Any?): Boolean {
        return !(target as BooleanSupplier).asBoolean
    }

    /**
     * Attaches the effect files from the directory named by the item id, then notifies the
     * listener registered for that id.
     */
    fun onEffectDownloaded(item: ButtonEffectItem) {
        val source = target as ButtonEffectManager
        item.setEffectPathListByFile(source.getDirectoryFile(item.id.toString()))
        // The lookup and the removal happen under one lock on the listener map, so when two
        // completions arrive for one id, only the first finds the listener.
        synchronized(ButtonEffectManager.getButtonEffectDownloadListeners(source)) {
            val listener: CustomDownloadListener? = ButtonEffectManager.getButtonEffectDownloadListeners(source).get(item.id) as CustomDownloadListener?
            ButtonEffectManager.getButtonEffectDownloadListeners(source).remove(item.id)
            if (listener != null) {
                // The notification is posted to the main thread with a value of 2 instead of
                // running on the calling thread.
                val mainHandler: Handler = ApplicationHelper.getInstance().getMainHandler()
                mainHandler.post(ButtonEffectDownloadRunnable(listener, item, 2))
            }
        }
    }

    /**
     * Unzips the downloaded font once the download ends; downloadObj must be a Font, or the cast
     * fails.
     */
    @Throws(Exception::class)
    override fun doEndTask() {
        FontFactory.unzip((target as DownloadInfo).downloadObj as Font)
    }

    /**
     * Writes through the Field made accessible in the constructor; an IllegalAccessException is
     * rethrown as AssertionError.
     */
    fun setFieldValue(`object`: Serializable?, fieldValue: Any?) {
        try {
            (target as Field).set(`object`, fieldValue)
        } catch (e: IllegalAccessException) {
            throw AssertionError(e)
        }
    }

    /**
     * Delegates to the writer-based encode using a StringWriter; an IOException is ignored and
     * whatever text was written so far is returned.
     */
    override fun encode(value: Any): String {
        val writer = StringWriter()
        try {
            encode(value, writer)
        } catch (ignored: IOException) {
        }
        return writer.toString()
    }

    override fun onAnimationStart(view: View) {
    }

    /**
     * Detaches this listener first so later animations on the same animator do not call back here,
     * then resets both translations to 0.
     */
    override fun onAnimationEnd(view: View) {
        (target as ViewPropertyAnimatorCompat?)!!.setListener(null)
        ViewCompat.setTranslationX(view, 0f)
        ViewCompat.setTranslationY(view, 0f)
        // Asks the parent RecyclerView to redraw on the next animation frame, so the list shows
        // the view back at its laid-out position.
        if (view.getParent() is RecyclerView) {
            ViewCompat.postInvalidateOnAnimation(view.getParent() as RecyclerView)
        }
    }

    /**
     * A cancelled animation leaves the view as it is; only onAnimationEnd resets it.
     */
    override fun onAnimationCancel(view: View) {
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Kinds 1 and 2 return whatever the layout returns; every other kind stores the bottom,
        // left and right system insets on the bar, recomputes its margins and returns the insets
        // unchanged.
        when (this.kind) {
            1 -> return (this.target as AppBarLayout?)!!.onWindowInsetChanged(insets)
            2 -> return (this.target as CollapsingToolbarLayout?)!!.onWindowInsetChanged(insets)
            else -> {
                val bottomInset: Int = insets.systemWindowInsetBottom
                val baseTransientBottomBar = this.target as BaseTransientBottomBar<*>
                baseTransientBottomBar.extraBottomMarginWindowInset = bottomInset
                baseTransientBottomBar.extraLeftMarginWindowInset = insets.systemWindowInsetLeft
                baseTransientBottomBar.extraRightMarginWindowInset = insets.systemWindowInsetRight
                baseTransientBottomBar.updateMargins()
                return insets
            }
        }
    }
}
