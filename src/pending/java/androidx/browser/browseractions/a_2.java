/*
 * Packs many unrelated deferred jobs into one Runnable: the int field b picks a branch in run(),
 * and the three Object fields c, d and f carry that branch's arguments, which are cast back to the
 * types the branch expects. Each constructor fixes which argument lands in which field, so the
 * same kind of value may sit in c for one task and in f for another. A caller must pair a task
 * number with arguments of the matching types, or run() throws a ClassCastException. The branches
 * cover menu icon loading, dictionary and model upkeep, ad and report callbacks, HTTP work and
 * request delivery. Branches share no state beyond the objects passed in.
 */
package androidx.browser.browseractions;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.concurrent.futures.ResolvableFuture;
import androidx.media2.exoplayer.external.source.MediaSourceEventListener;

import com.android.inputmethod.core.dictionary.DictionaryFacilitator;
import com.android.inputmethod.core.dictionary.internal.ExpandableBinaryDictionary;
import com.android.inputmethod.core.engine.impl.RnnInputEngine;
import com.android.inputmethod.core.engine.rnn.RNNModelLoader;
import com.android.inputmethod.latin.BinaryDictionary;
import com.android.inputmethod.latin.RNNModel;
import com.android.inputmethod.latin.app.utils.AsyncResultHolder;
import com.explorestack.iab.CacheControl;
import com.explorestack.iab.IabError;
import com.explorestack.iab.measurer.VastAdMeasurer;
import com.explorestack.iab.mraid.MraidAdView;
import com.explorestack.iab.utils.Utils;
import com.explorestack.iab.vast.VastActivityListener;
import com.explorestack.iab.vast.VastRequest;
import com.explorestack.iab.vast.VastRequestListener;
import com.google.ads.mediation.inmobi.ClickInterceptorRelativeLayout;
import com.google.ads.mediation.inmobi.InMobiNativeWrapper;
import com.google.ads.mediation.inmobi.InMobiUnifiedNativeAdMapper;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.badge.BadgeDrawable;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.mopub.volley.Request;
import com.mopub.volley.Response;
import com.bralerix.giftext.magic_text.utils.MagicTextUtils;
import com.bralerix.tortaren.ButtonDownloadListener;
import com.bralerix.tortaren.ButtonInfoCallback;
import com.bralerix.tortaren.ButtonManager;
import com.bralerix.tortaren.model.ButtonItem;
import com.bralerix.utils.UnzipUtils;
import com.singular.sdk.ShortLinkHandler;
import com.singular.sdk.internal.ReferrerLinkService;
import com.smartcross.app.HttpUtils;
import com.smartcross.app.PushIDSenderRunnable;
import com.unity3d.scar.adapter.v2000.scarads.ScarInterstitialAd;
import com.unity3d.scar.adapter.v2000.scarads.ScarRewardedAd;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.GZIPInputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * No branch returns a value. Each branch reports through the objects it was given, such as a
 * future, a result holder, a listener, a handler or a callback Runnable.
 */
public final class a_2 implements Runnable {
    /**
     * These are argument slots whose meaning depends on b. For task 0, c is the expected title, d
     * the b_2 view holder and f the bitmap future.
     */
    public Object d;
    /**
     * The task selector is read once per run(). Because it is final, an instance stays tied to the
     * one kind of job it was built for.
     */
    public final int b;
    public Object f;
    public Object c;

    /**
     * This generic constructor puts the first argument in c, the second in d and the third in f.
     * c_2 builds task 0 with it as (title, holder, 0, future).
     */
    public a_2(Object firstArg, Object secondArg, int taskId, Object thirdArg) {
        this.b = taskId;
        this.c = firstArg;
        this.d = secondArg;
        this.f = thirdArg;
    }

    /**
     * This is the task 12 constructor. The context goes to d, the string to c and the callback to
     * f, matching where case 12 reads them.
     */
    public a_2(Context context, String str, Runnable runnable) {
        this.b = 12;
        this.d = context;
        this.c = str;
        this.f = runnable;
    }

    /**
     * This is the task 7 constructor. The dictionary goes to f, the result holder to d and the
     * word to c.
     */
    public a_2(ExpandableBinaryDictionary expandableBinaryDictionary, AsyncResultHolder asyncResultHolder, String str) {
        this.b = 7;
        this.f = expandableBinaryDictionary;
        this.d = asyncResultHolder;
        this.c = str;
    }

    /**
     * This builds task 2 with every slot null. Case 2 reads c, d and f, so they must be filled in
     * through the public fields before run() is called.
     */
    public a_2() {
        this.b = 2;
    }

    /**
     * This uses the same slot mapping as the first constructor, but the f value is listed first.
     * The boolean is not stored.
     */
    public a_2(Object thirdArg, Object firstArg, Object secondArg, boolean flag, int taskId) {
        this.b = taskId;
        this.f = thirdArg;
        this.c = firstArg;
        this.d = secondArg;
    }

    /**
     * Dispatches on b, and each case returns right after its work. Any b outside 0 to 25,
     * including negative values, takes the default branch.
     */
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.b) {
            case 0:
                b_2 actionViewHolder = (b_2) this.d;
                // Task 0 finishes an icon load for a menu row. The title check skips a row whose
                // holder now shows different text, because the ListView reused it for another item
                // while the bitmap loaded. In that case the stale image is dropped.
                if (TextUtils.equals((String) this.c, actionViewHolder.b.getText())) {
                    Bitmap bitmap = null;
                    try {
                        // This runs as the future's listener, so the future is already complete
                        // when get() is called. A failed or interrupted load leaves bitmap null,
                        // which falls through to hiding the icon.
                        bitmap = (Bitmap) ((ListenableFuture) this.f).get();
                    } catch (ExecutionException | InterruptedException ignored) {
                    }
                    if (bitmap != null) {
                        // 0 is View.VISIBLE. The fallback path uses 4, View.INVISIBLE, which
                        // clears the image but keeps its layout space.
                        actionViewHolder.a.setVisibility(0);
                        actionViewHolder.a.setImageBitmap(bitmap);
                        return;
                    }
                    actionViewHolder.a.setVisibility(4);
                    actionViewHolder.a.setImageBitmap(null);
                    return;
                }
                return;
            case 1:
                // Task 1 decodes an image from a content Uri into the future. A null descriptor
                // becomes FileNotFoundException and an undecodable file becomes IOException. An
                // IOException from opening or closing is also passed to the future, so callers see
                // each failure through get().
                ResolvableFuture resolvableFuture = (ResolvableFuture) this.f;
                try {
                    ParcelFileDescriptor openFileDescriptor = ((ContentResolver) this.c).openFileDescriptor((Uri) this.d, "r");
                    if (openFileDescriptor == null) {
                        resolvableFuture.setException(new FileNotFoundException());
                        return;
                    }
                    Bitmap decodeFileDescriptor = BitmapFactory.decodeFileDescriptor(openFileDescriptor.getFileDescriptor());
                    // The descriptor is closed before the bitmap is checked, so it is released
                    // whether or not decoding produced a bitmap.
                    openFileDescriptor.close();
                    if (decodeFileDescriptor == null) {
                        resolvableFuture.setException(new IOException("File could not be decoded."));
                        return;
                    } else {
                        resolvableFuture.set(decodeFileDescriptor);
                        return;
                    }
                } catch (IOException e) {
                    resolvableFuture.setException(e);
                    return;
                }
            case 2:
                // Task 2 runs the callable in c on this thread and swallows any exception, leaving
                // result null. It then posts the result with d to the Handler in f, so only the
                // delivery moves to the handler's thread.
                Object result = null;
                try {
                    result = ((androidx.core.provider.j_2) this.c).call();
                } catch (Exception ignored) {
                }
                ((Handler) this.f).post(new androidx.camera.core.impl.utils.futures.g_2((androidx.core.provider.k_2) this.d, result, 7));
                return;
            // Task 3 forwards a format-change event: the dispatcher in c delivers the load data in
            // f to the listener in d.
            case 3:
                ((MediaSourceEventListener.EventDispatcher) this.c)._lambda$downstreamFormatChanged$8$MediaSourceEventListener$EventDispatcher(
                        (MediaSourceEventListener) this.d, (MediaSourceEventListener.MediaLoadData) this.f);
                return;
            case 4:
                // Task 4 sends the report, clears the dropped on-demand count, and then blocks
                // this thread for a computed delay before returning. Because the delay is taken
                // after sending, it spaces this send from whatever the thread runs next.
                crashlytics.transport.ReportRateLimiter reportRateLimiter = (crashlytics.transport.ReportRateLimiter) this.f;
                CrashlyticsReportWithSessionId crashlyticsReportWithSessionId = (CrashlyticsReportWithSessionId) this.c;
                reportRateLimiter.sendReport(crashlyticsReportWithSessionId, (TaskCompletionSource) this.d);
                reportRateLimiter.onDemandCounter.resetDroppedOnDemandExceptions();
                // The delay is 60000 divided by lastRefillTimestamp, times internalQueueCapacity
                // raised to availablePermits(), capped at 3600000 ms. For example, a divisor of
                // 1000, a base of 2 and 3 permits give 60 × 8 = 480 ms, logged as 0.48 s.
                double max = 60000.0d / reportRateLimiter.lastRefillTimestamp;
                double availablePermits = reportRateLimiter.availablePermits();
                double min = Math.min(3600000.0d, Math.pow(reportRateLimiter.internalQueueCapacity, availablePermits) * max);
                Logger.getLogger().d("Delay for: " + String.format(Locale.US, "%.2f", Double.valueOf(min / 1000.0d)) + " s for report: " + crashlyticsReportWithSessionId.getSessionId());
                try {
                    // The cast truncates the fraction of a millisecond. An interrupt ends the wait
                    // early and is not reported.
                    Thread.sleep((long) min);
                    return;
                } catch (InterruptedException ignored) {
                    return;
                }
            case 5:
                // Task 5 runs both dictionary setup steps for one locale on this thread,
                // initDictionaryLocked before finishDictionaryInit, with the same facilitator and
                // group passed to each.
                DictionaryFacilitator facilitator = (DictionaryFacilitator) this.f;
                Locale locale = (Locale) this.c;
                com.android.inputmethod.core.dictionary.DictionaryGroup dictionaryGroup = (com.android.inputmethod.core.dictionary.DictionaryGroup) this.d;
                DictionaryFacilitator.initDictionaryLocked(facilitator, locale, dictionaryGroup);
                DictionaryFacilitator.finishDictionaryInit(facilitator, locale, dictionaryGroup);
                return;
            case 6:
                // Task 6 marks the dictionary modified, then removes the bigram from word c to
                // word d from its binary dictionary.
                ExpandableBinaryDictionary.setModified((ExpandableBinaryDictionary) this.f, true);
                ExpandableBinaryDictionary.binaryDictionaryOf((ExpandableBinaryDictionary) this.f).removeBigramWords((String) this.c, (String) this.d);
                return;
            case 7:
                // Task 7 answers a word-validity query. The answer is handed back through the
                // result holder in d rather than returned from run().
                Boolean valueOf = Boolean.valueOf(((ExpandableBinaryDictionary) this.f).isValidWordLocked((String) this.c));
                ((AsyncResultHolder) this.d).set(valueOf);
                return;
            case 8:
                // Task 8 installs the new binary dictionary from c first and closes the old one
                // from d only afterwards, so the old one is not closed while still installed. A
                // null old dictionary is skipped.
                ExpandableBinaryDictionary.replaceBinaryDictionary((ExpandableBinaryDictionary) this.f, (BinaryDictionary) this.c);
                BinaryDictionary binaryDictionary = (BinaryDictionary) this.d;
                if (binaryDictionary != null) {
                    binaryDictionary.close();
                    return;
                }
                return;
            case 9:
                // Task 9 rebuilds the dictionary when the file is missing or a rebuild was
                // requested. Otherwise it loads one only if none is loaded, and rebuilds if the
                // loaded one is invalid or has a format version this type does not expect. If
                // loading yields null, nothing more is done.
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.d;
                try {
                    boolean exists = ((File) this.c).exists();
                    ExpandableBinaryDictionary expandableBinaryDictionary = (ExpandableBinaryDictionary) this.f;
                    if (!exists || expandableBinaryDictionary.isNeededToRecreate()) {
                        expandableBinaryDictionary.createNewDictionaryLocked();
                    } else {
                        if (expandableBinaryDictionary.getBinaryDictionary() == null) {
                            expandableBinaryDictionary.loadBinaryDictionaryLocked();
                            BinaryDictionary binaryDictionary2 = expandableBinaryDictionary.getBinaryDictionary();
                            if (binaryDictionary2 != null) {
                                if (!expandableBinaryDictionary.isValidDictionaryLocked() || !ExpandableBinaryDictionary.matchesExpectedBinaryDictFormatVersionForThisType(binaryDictionary2.getFormatVersion())) {
                                    expandableBinaryDictionary.createNewDictionaryLocked();
                                }
                            }
                        }
                    }
                    // This runs only when the steps above complete without an exception. If an
                    // exception is thrown, the rebuild request stays set.
                    expandableBinaryDictionary.clearNeedsToRecreate();
                    return;
                } finally {
                    // The finally block sets the flag in d back to false even when loading throws,
                    // so the flag does not stay true after a failure.
                    atomicBoolean.set(false);
                }
            case 10:
                // Task 10 loads the model file before taking the engine's lock, so the lock is
                // held only for the swap. A null result leaves the current model and cache
                // unchanged.
                RNNModel rnnModel = RNNModelLoader.loadFromFile((String) this.c, RnnInputEngine.getLoadOptions((RnnInputEngine) this.f), (Locale) this.d);
                if (rnnModel != null) {
                    synchronized ((RnnInputEngine) this.f) {
                        // First, the current model is set to whatever the cache held under this
                        // path, and that model is destroyed if present. Then the new model becomes
                        // current and is cached under the same path. For example, loading path P a
                        // second time destroys the first P model.
                        RnnInputEngine.setCurrentModel((RnnInputEngine) this.f, (RNNModel) RnnInputEngine.getModelCache((RnnInputEngine) this.f).remove((String) this.c));
                        if (RnnInputEngine.getCurrentModel((RnnInputEngine) this.f) != null) {
                            RnnInputEngine.getCurrentModel((RnnInputEngine) this.f).destroy();
                        }
                        RnnInputEngine.setCurrentModel((RnnInputEngine) this.f, rnnModel);
                        RnnInputEngine.getModelCache((RnnInputEngine) this.f).put((String) this.c, rnnModel);
                    }
                    return;
                }
                return;
            case 11:
                // Task 11 passes c to the ad view through its static helper, then runs the
                // optional callback in d on this same thread.
                MraidAdView.a((MraidAdView) this.f, (com.explorestack.iab.mraid.d_2) this.c);
                Runnable runnable = (Runnable) this.d;
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
            case 12:
                // Task 12 passes the string in c through one helper and gives the result, with the
                // context, to another. The optional callback from f is posted to the UI thread
                // instead of being run here.
                String resolved = Utils.a((String) this.c);
                Utils.a((Context) this.d, resolved);
                Runnable runnable2 = (Runnable) this.f;
                if (runnable2 != null) {
                    Utils.onUiThread(runnable2);
                    return;
                }
                return;
            case 13:
                // Task 13 reports a load error: the request's measurer, if any, is told first,
                // then the listener in d. With no listener, only the measurer sees the error.
                VastRequest vastRequest = (VastRequest) this.f;
                VastAdMeasurer vastAdMeasurer = VastRequest.b(vastRequest);
                IabError iabError = (IabError) this.c;
                if (vastAdMeasurer != null) {
                    VastRequest.b(vastRequest).onError(iabError);
                }
                VastRequestListener vastRequestListener = (VastRequestListener) this.d;
                if (vastRequestListener != null) {
                    CacheControl requestCacheControl = VastRequest.c(vastRequest);
                    CacheControl cacheControl = CacheControl.PartialLoad;
                    // The listener gets a wrapped expired error only when caching is PartialLoad,
                    // d(...).get() is true and e(...).get() is false. In every other case it gets
                    // the original error.
                    if (requestCacheControl != cacheControl || !VastRequest.d(vastRequest).get() || VastRequest.e(vastRequest).get()) {
                        vastRequestListener.onVastLoadFailed(vastRequest, iabError);
                        return;
                    } else {
                        vastRequestListener.onVastLoadFailed(vastRequest, IabError.expired(String.format("%s load failed after display - %s", VastRequest.c(vastRequest), iabError)));
                        return;
                    }
                }
                return;
            case 14:
                // Task 14 forwards a show failure to the listener in c if there is one. Without a
                // listener, the error is dropped.
                VastActivityListener vastActivityListener = (VastActivityListener) this.c;
                if (vastActivityListener != null) {
                    vastActivityListener.onVastShowFailed((VastRequest) this.f, (IabError) this.d);
                    return;
                }
                return;
            case 15:
                // Task 15 asks the native ad for a primary view as wide as the container in d and
                // adds it to the container. Nothing is added if no view comes back.
                InMobiUnifiedNativeAdMapper inMobiUnifiedNativeAdMapper = (InMobiUnifiedNativeAdMapper) this.f;
                InMobiNativeWrapper nativeWrapper = InMobiUnifiedNativeAdMapper.b(inMobiUnifiedNativeAdMapper);
                ClickInterceptorRelativeLayout clickInterceptorRelativeLayout = (ClickInterceptorRelativeLayout) this.d;
                View primaryViewOfWidth = nativeWrapper.getPrimaryViewOfWidth((Context) this.c, null, clickInterceptorRelativeLayout, clickInterceptorRelativeLayout.getWidth());
                if (primaryViewOfWidth != null) {
                    clickInterceptorRelativeLayout.addView(primaryViewOfWidth);
                    int i = primaryViewOfWidth.getLayoutParams().height;
                    // The aspect ratio is width over height, so 1200 by 600 gives 2.0. A zero or
                    // negative height, such as MATCH_PARENT (-1) or WRAP_CONTENT (-2), leaves the
                    // ratio unset and avoids dividing by zero.
                    if (i > 0) {
                        inMobiUnifiedNativeAdMapper.setMediaContentAspectRatio((float) primaryViewOfWidth.getLayoutParams().width / i);
                        return;
                    }
                    return;
                }
                return;
            // Task 16 recomputes the badge position against the anchor view in c and the optional
            // frame in d.
            case 16:
                ((BadgeDrawable) this.f).updateBadgeCoordinates((View) this.c, (FrameLayout) this.d);
                return;
            case 17:
                // Task 17 unpacks <id>.zip from the manager's directory into a fresh <id> folder
                // beside it, removing any old folder first so that no stale files remain. It then
                // deletes the archive and notifies the listener. Any failure is only logged, and
                // the listener is not called.
                ButtonItem buttonItem = (ButtonItem) this.c;
                try {
                    File file = new File(((ButtonManager) this.f).getDirectory(), buttonItem.getId() + ".zip");
                    File file2 = new File(file.getParentFile(), buttonItem.getId());
                    if (file2.exists()) {
                        MagicTextUtils.deleteFile(file2);
                    }
                    file2.mkdir();
                    UnzipUtils.INSTANCE.unzip(file, file2.getAbsolutePath());
                    if (file.exists()) {
                        MagicTextUtils.deleteFile(file);
                    }
                    ((ButtonInfoCallback) (ButtonDownloadListener) this.d).loadButtonInfo(buttonItem);
                    return;
                } catch (Exception ignored) {
                    Log.e("ButtonManager", "unzip fail");
                    return;
                }
            case 18:
                // Task 18 fetches a short link over HTTP. Only status 200 counts as success, and
                // the JSON body's short_link string goes to onSuccess. Other status codes, read or
                // parse errors, and failures building the request all reach onError with a
                // message.
                ShortLinkHandler shortLinkHandler = (ShortLinkHandler) this.f;
                try {
                    HttpURLConnection buildRequest = ReferrerLinkService.buildRequest((String) this.c, (HashMap) this.d);
                    try {
                        buildRequest.connect();
                        int responseCode = buildRequest.getResponseCode();
                        if (responseCode == 200) {
                            StringBuffer stringBuffer = new StringBuffer();
                            InputStream inputStream = buildRequest.getInputStream();
                            // The gzip decoder is used only when the response declares gzip
                            // Content-Encoding. Otherwise the raw stream is read.
                            InputStreamReader inputStreamReader = (buildRequest.getContentEncoding() == null || !buildRequest.getContentEncoding().equals("gzip")) ? new InputStreamReader(inputStream) : new InputStreamReader(new GZIPInputStream(inputStream));
                            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                            while (true) {
                                // The body's lines are joined without separators, so a body split
                                // across lines is parsed as one string.
                                String readLine = bufferedReader.readLine();
                                if (readLine == null) {
                                    break;
                                }
                                stringBuffer.append(readLine);
                            }
                            String stringBuffer2 = stringBuffer.toString();
                            // disconnect() is called here and again in the finally block. The
                            // finally call also covers the error paths.
                            buildRequest.disconnect();
                            shortLinkHandler.onSuccess(new JSONObject(stringBuffer2).getString("short_link"));
                        } else {
                            shortLinkHandler.onError("Error sending request: error code - " + responseCode);
                        }
                        return;
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        shortLinkHandler.onError("Error sending request: message - " + e.getMessage());
                        return;
                    } finally {
                        buildRequest.disconnect();
                    }
                } catch (IOException e) {
                    shortLinkHandler.onError("Error sending request: message - " + e.getMessage());
                    e.printStackTrace();
                    return;
                }
            case 19:
                try {
                    // Task 19 sends a GET to the URL in c using the runnable's application and
                    // passes the response and d to onPostFinish. Exceptions are only printed, so
                    // onPostFinish is skipped on failure.
                    PushIDSenderRunnable pushIDSenderRunnable = (PushIDSenderRunnable) this.f;
                    String str = (String) this.c;
                    pushIDSenderRunnable.onPostFinish(HttpUtils.doGet(str, pushIDSenderRunnable.mApplication), (String) this.d);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 20:
                Request request = (Request) this.c;
                // Task 20 delivers a response. A request cancelled before delivery is finished
                // with a cancel marker and gets neither result nor error.
                if (request.isCanceled()) {
                    request.finish("canceled-at-delivery");
                    return;
                }
                Response response = (Response) this.d;
                if (response.isSuccess()) {
                    request.deliverResponse(response.result);
                } else {
                    request.deliverError(response.error);
                }
                // An intermediate response gets only a marker and does not finish the request,
                // which leaves room for a later response. The optional runnable in f runs after
                // delivery on either path.
                if (response.intermediate) {
                    request.addMarker("intermediate-response");
                } else {
                    request.finish("done");
                }
                Runnable runnable3 = (Runnable) this.f;
                if (runnable3 != null) {
                    runnable3.run();
                    return;
                }
                return;
            case 21:
                // Tasks 21 to 25 and the default branch each start an ad load on the object in c.
                // The listener is built from this instance and a code from 6 to 11 that matches
                // the task.
                org.chromium.net.b_2 listener = new org.chromium.net.b_2(this, 6);
                ((ScarInterstitialAd) this.c).loadAd(listener);
                return;
            case 22:
                org.chromium.net.b_2 listener2 = new org.chromium.net.b_2(this, 7);
                ((ScarRewardedAd) this.c).loadAd(listener2);
                return;
            case 23:
                org.chromium.net.b_2 listener3 = new org.chromium.net.b_2(this, 8);
                ((com.unity3d.scar.adapter.v2100.scarads.ScarInterstitialAd) this.c).loadAd(listener3);
                return;
            case 24:
                org.chromium.net.b_2 listener4 = new org.chromium.net.b_2(this, 9);
                ((com.unity3d.scar.adapter.v2100.scarads.ScarRewardedAd) this.c).loadAd(listener4);
                return;
            case 25:
                org.chromium.net.b_2 listener5 = new org.chromium.net.b_2(this, 10);
                ((com.unity3d.scar.adapter.v2300.scarads.ScarInterstitialAd) this.c).loadAd(listener5);
                return;
            // Every b outside 0 to 25 lands here, so an unknown task number starts a rewarded ad
            // load on c.
            default:
                org.chromium.net.b_2 listener6 = new org.chromium.net.b_2(this, 11);
                ((com.unity3d.scar.adapter.v2300.scarads.ScarRewardedAd) this.c).loadAd(listener6);
                return;
        }
    }
}
