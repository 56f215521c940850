/*
 * Packs many unrelated single-method callbacks into one class, so that one small object can stand
 * in for a lambda of any of the implemented interfaces. Each instance pairs a delegate object with
 * an integer kind, both fixed at construction. Each callback method casts the delegate to the type
 * its forwarding target expects. Methods with a switch use kind to pick a branch, and the rest
 * ignore it. Most of the logic is in kind 5 of apply, which POSTs a gzip-compressed JSON body over
 * HTTP and returns the status code, an optional redirect URL and a wait time from the response.
 */
package biz.jallevan.network;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Canvas;
import android.view.Display;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import biz.jallevan.common.SdkInitListener;

import com.google.ads.mediation.olaex.OlaexCustomEvent;
import com.google.ads.mediation.unity.UnityMediationAdapter;
import com.google.android.datatransport.cct.internal.LogResponse;
import com.google.android.datatransport.runtime.logging.Logging;
import com.google.android.datatransport.runtime.retries.Function;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.g0_2;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.ProgressiveDownloader;
import com.google.android.exoplayer2.scheduler.RequirementsWatcher;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.RandomTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil;
import com.google.android.exoplayer2.upstream.cache.CacheWriter;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper;
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper$DisplayHelper$Listener;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.encoders.EncodingException;
import com.mopub.volley.Response;
import com.mopub.volley.VolleyError;
import com.mopub.volley.toolbox.HurlStack;
import com.unity3d.ads.IUnityAdsTokenListener;

import io.bidmachine.media3.extractor.BinarySearchSeeker;
import io.bidmachine.media3.extractor.FlacStreamMetadata;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

// Shared callback adapter: "kind" selects which callback body runs against "delegate".
public final class RewriterAdapter implements Response.ErrorListener, HurlStack.UrlRewriter,
        BinarySearchSeeker.SeekTimestampConverter, SdkInitListener, IUnityAdsTokenListener, Function,
        SynchronizationGuard.CriticalSection, com.google.android.datatransport.runtime.scheduling.persistence.i_2,
        com.google.android.datatransport.runtime.scheduling.persistence.k_2, ListenerSet.Event,
        ListenerSet.IterationFinishedEvent, RequirementsWatcher.Listener, CacheWriter.ProgressListener,
        ProgressiveMediaExtractor.Factory, TrackSelectionUtil.AdaptiveTrackSelectionFactory,
        VideoFrameReleaseHelper$DisplayHelper$Listener, AccessibilityViewCommand, CanvasCompat.CanvasOperation {
    /**
     * The object each callback forwards to or passes on; its runtime type must match the cast in
     * whichever method is invoked, or a ClassCastException is thrown.
     */
    public final Object delegate;
    /**
     * Read only by a, apply, execute, invoke(Object) and run; any value those switches do not list
     * falls through to their default branch.
     */
    public final int kind;

    /**
     * Nothing is validated here, so the caller must pair the delegate type with a kind and an
     * interface that agree.
     */
    public RewriterAdapter(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }


    /**
     * Kind 11 hands the delegate as an SQLiteDatabase to SQLiteEventStore.p; every other kind
     * treats the delegate as an m_2 and returns its writable database.
     */
    @Override
    public Object a() {
        switch (this.kind) {
            case 11:
                return SQLiteEventStore.p((SQLiteDatabase) delegate);
            default:
                return ((com.google.android.datatransport.runtime.scheduling.persistence.m_2) delegate).getWritableDatabase();
        }
    }

    /**
     * Kind 5 performs the upload below, and every other kind runs the cursor mapping in the
     * default branch; the outer try lets checked exceptions escape a method that declares none.
     */
    @Override
    public Object apply(Object obj) {
        try {
            switch (this.kind) {
                case 5: {
                    com.google.android.datatransport.cct.a_2 request = (com.google.android.datatransport.cct.a_2) obj;
                    com.google.android.datatransport.cct.c_2 backend = (com.google.android.datatransport.cct.c_2) delegate;
                    Logging.i("CctTransportBackend", "Making request to: %s", request.a);
                    HttpURLConnection connection = (HttpURLConnection) request.a.openConnection();
                    // Connecting may take up to 30000 ms, or 30 seconds, while the read timeout
                    // comes from the backend's g field.
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(backend.g);
                    connection.setDoOutput(true);
                    // Redirects are not followed automatically, so a 301, 302 or 307 comes back to
                    // the caller along with its Location.
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/");
                    // The request body is gzip-compressed JSON, and Accept-Encoding asks for a
                    // gzip reply, which is unpacked only if the reply's Content-Encoding says so.
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.c;
                    // The API key header is sent only when the request carries a non-null key.
                    if (apiKey != null) {
                        connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // Resources close in reverse order, so the GZIP stream writes its trailer
                    // before the connection stream closes, and both close before the response code
                    // is requested.
                    try (OutputStream outputStream = connection.getOutputStream();
                         OutputStream gzipStream = new GZIPOutputStream(outputStream)) {
                        backend.a_6.encode(request.b, new BufferedWriter(new OutputStreamWriter(gzipStream)));
                    } catch (ConnectException | UnknownHostException e) {
                        Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new com.google.android.datatransport.cct.b_2(500, null, 0L);
                    } catch (EncodingException | IOException e) {
                        Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                        return new com.google.android.datatransport.cct.b_2(400, null, 0L);
                    }
                    // Failures from here on are outside the inner catch clauses and reach the
                    // outer catch, which rethrows them.
                    int responseCode = connection.getResponseCode();
                    Logging.i("CctTransportBackend", "Status Code: %d", responseCode);
                    Logging.d("CctTransportBackend", "Content-Type: %s",
                            connection.getHeaderField("Content-Type"));
                    Logging.d("CctTransportBackend", "Content-Encoding: %s",
                            connection.getHeaderField("Content-Encoding"));
                    // For example, a 307 reply with a Location header yields a result of 307, that
                    // URL and a wait of zero.
                    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                        String location = connection.getHeaderField("Location");
                        return new com.google.android.datatransport.cct.b_2(responseCode, new URL(location), 0L);
                    }
                    // Any other non-200 code, such as 404 or 503, is returned with no URL and zero
                    // wait, and its body is not read.
                    if (responseCode != 200) {
                        return new com.google.android.datatransport.cct.b_2(responseCode, null, 0L);
                    }
                    // The body is wrapped in a GZIPInputStream only when the server labels it
                    // gzip; otherwise the raw stream is parsed.
                    try (InputStream inputStream = connection.getInputStream();
                         InputStream responseStream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                                 ? new GZIPInputStream(inputStream) : inputStream) {
                        // Only the wait field of the parsed LogResponse is kept; a 200 reply whose
                        // body gives 5000 yields 200, no URL and 5000 ms.
                        long nextRequestWaitMillis = LogResponse.fromJson(
                                new BufferedReader(new InputStreamReader(responseStream))).getNextRequestWaitMillis();
                        return new com.google.android.datatransport.cct.b_2(responseCode, null, nextRequestWaitMillis);
                    }
                }
                default:
                    // Here the delegate is a HashMap and the argument a Cursor, both handed to
                    // SQLiteEventStore.t.
                    return SQLiteEventStore.t((HashMap) delegate, (Cursor) obj);
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns, and the throw keyword lets the compiler treat this path
            // as ending without a return value.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Kinds 6 and 7 call the store methods directly, kind 8 goes through Uploader.c, and any other
     * kind initialises work through WorkInitializer.a.
     */
    @Override
    public Object execute() {
        switch (this.kind) {
            case 6:
                return ((EventStore) delegate).cleanUp();
            case 7:
                return ((ClientHealthMetricsStore) delegate).loadClientMetrics();
            case 8:
                return Uploader.c((Uploader) delegate);
            default:
                return WorkInitializer.a((WorkInitializer) delegate);
        }
    }

    /**
     * This overload ignores kind and always forwards the listener and its flags together with the
     * player delegate.
     */
    @Override
    public void invoke(Object obj, FlagSet flagSet) {
        SimpleBasePlayer.d0((SimpleBasePlayer) delegate, (Player.Listener) obj, flagSet);
    }

    /**
     * The argument is the listener, and the delegate holds the value being announced; kinds 13 to
     * 19 each call one listener method, and any other kind passes Tracks to SimpleBasePlayer.i.
     */
    @Override
    public void invoke(Object obj) {
        switch (this.kind) {
            case 13:
                ((Player.Listener) obj).onAudioAttributesChanged((AudioAttributes) this.delegate);
                return;
            case 14:
                ((Player.Listener) obj).onTrackSelectionParametersChanged((TrackSelectionParameters) this.delegate);
                return;
            case 15:
                ((Player.Listener) obj).onCues((CueGroup) this.delegate);
                return;
            case 16:
                ((Player.Listener) obj).onMediaMetadataChanged(((g0_2) this.delegate).b.P);
                return;
            case 17:
                ((Player.Listener) obj).onMetadata((Metadata) this.delegate);
                return;
            case 18:
                ((Player.Listener) obj).onDeviceInfoChanged((DeviceInfo) this.delegate);
                return;
            case 19:
                ((Player.Listener) obj).onVideoSizeChanged((VideoSize) this.delegate);
                return;
            default:
                SimpleBasePlayer.i((Tracks) this.delegate, (Player.Listener) obj);
                return;
        }
    }

    /**
     * This and the forwarding methods below ignore kind, except run, and each passes the delegate
     * as the first argument to a static helper.
     */
    @Override
    public void onRequirementsStateChanged(RequirementsWatcher requirementsWatcher, int notMetRequirements) {
        DownloadManager.b((DownloadManager) delegate, requirementsWatcher, notMetRequirements);
    }

    @Override
    public void onProgress(long requestLength, long bytesCached, long newBytesCached) {
        ProgressiveDownloader.a((ProgressiveDownloader) delegate, requestLength, bytesCached, newBytesCached);
    }

    @Override
    public ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        return ProgressiveMediaSource.Factory.a((ExtractorsFactory) delegate, playerId);
    }

    @Override
    public ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        return RandomTrackSelection.Factory.a((RandomTrackSelection.Factory) delegate, definition);
    }

    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        return BottomSheetDragHandleView.a((BottomSheetDragHandleView) delegate, view, commandArguments);
    }

    /**
     * Kind 28 draws through MaskableFrameLayout, and every other kind draws through
     * NavigationView.
     */
    @Override
    public void run(Canvas canvas) {
        switch (this.kind) {
            case 28:
                MaskableFrameLayout.b((MaskableFrameLayout) delegate, canvas);
                return;
            default:
                NavigationView.a((NavigationView) delegate, canvas);
                return;
        }
    }

    @Override
    public void onDefaultDisplayChanged(Display display) {
        VideoFrameReleaseHelper.a((VideoFrameReleaseHelper) delegate, display);
    }

    /**
     * The binary-search target is a sample number, so a timestamp in microseconds is converted
     * with the FLAC stream's metadata.
     */
    @Override
    public long timeUsToTargetTime(long timeUs) {
        return ((FlacStreamMetadata) delegate).getSampleNumber(timeUs);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        VolleyErrorHandler.handleErrorResponse((VolleyErrorHandler) delegate, error);
    }

    /**
     * The delegate must be a Networking.UrlRewriter, and RequestManager2.rewrite supplies the
     * returned URL.
     */
    @Override
    public String rewriteUrl(String url) {
        return RequestManager2.rewrite((Networking.UrlRewriter) delegate, url);
    }

    @Override
    public void onInitComplete() {
        OlaexCustomEvent.a((InitializationCompleteCallback) delegate);
    }

    @Override
    public void onUnityAdsTokenReady(String token) {
        // The token reaches the signal callbacks held as the delegate.
        UnityMediationAdapter.a((SignalCallbacks) delegate, token);
    }

    // Rethrows any throwable unchecked so apply() can propagate checked exceptions unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // After erasure the cast to T is unchecked and does nothing at run time, so the original
        // throwable is thrown as it is.
        throw (T) thrown;
    }
}
