/*
 * A Runnable that stores a target object, an argument object and an integer task id, and on run
 * performs one of many small callbacks across camera surfaces, video recording, audio capture,
 * location, fragment effects, Room, window layout, fonts and RTSP messaging. Each id fixes how the
 * two stored values are cast and which call receives them, and most ids forward both values to a
 * static helper on the target's class. Every id above 28 lands in the last branch, which handles a
 * whole RTSP message as a list of lines. A line matching the status pattern completes a pending
 * request found by its CSeq and moves the client's state forward. Any other message is answered
 * with a 405 response written through the sender. A caller must pair each id with values of the
 * matching types, or the cast in that branch throws ClassCastException when run.
 */
package androidx.camera.core.impl.utils

import android.content.Context
import android.graphics.Typeface
import android.location.Location
import android.net.Uri
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.SurfaceOutput
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.camera.core.processing.SurfaceProcessorWithExecutor
import androidx.camera.core.processing.o_2
import androidx.camera.video.Recorder
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoOutput
import androidx.camera.video.VideoRecordEvent
import androidx.camera.video.b1_2
import androidx.camera.video.internal.BufferProvider
import androidx.camera.video.internal.audio.AudioSource
import androidx.camera.video.internal.encoder.Encoder
import androidx.camera.video.j1
import androidx.camera.video.p
import androidx.camera.video.p1_2
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.core.content.res.ResourcesCompat
import androidx.core.location.e0_2
import androidx.core.util.Consumer
import androidx.fragment.app.DefaultSpecialEffectsController
import androidx.fragment.app.SpecialEffectsController
import androidx.fragment.app.l
import androidx.lifecycle.DispatchQueue
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.room.MultiInstanceInvalidationClient
import androidx.room.`MultiInstanceInvalidationClient$callback$1`
import androidx.room.TransactionExecutor
import androidx.window.embedding.ExtensionEmbeddingBackend
import androidx.window.layout.SidecarWindowBackend
import androidx.window.layout.WindowLayoutInfo
import b6.b0_2
import b6.h_2
import b6.j_2
import b6.w_2
import b6.x_2
import b6.y_2
import b6.z_2
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.source.rtsp.`RtspHeaders$Builder`
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource
import com.google.android.exoplayer2.source.rtsp.c_2
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.Util
import com.google.common.base.Joiner
import com.google.common.collect.ImmutableList
import com.google.common.collect.ImmutableMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference

/**
 * Instances hold no mutable state of their own: the id is read-only and both payload fields are
 * set once in init, so running the same instance twice repeats the same call.
 */
class q_2(target: Any, arguments: Any, val taskId: Int) :
    Runnable {
    /**
     * The object the selected branch acts on; it is cast to a different type in each branch.
     */
    val target: Any
    /**
     * The second operand for the selected branch; in branch 22 it holds the queue, not the
     * runnable.
     */
    val arguments: Any

    /**
     * Swaps the order so the runnable becomes target and the queue becomes arguments, under id 22.
     * Branch 22 reads them back in that order.
     */
    constructor(dispatchQueue: DispatchQueue, runnable: Runnable) : this(runnable, dispatchQueue, 22)

    /**
     * Dispatches on taskId alone, with no checks beyond the casts in each branch. Ids 0 to 28 each
     * have their own branch, and every other value, including negatives, is treated as an RTSP
     * message listener with a list of lines.
     */
    override fun run() {
        when (taskId) {
            0 -> {
                val runnable = target as Runnable
                val latch = arguments as CountDownLatch
                Threads.a(runnable, latch)
            }

            1 -> {
                val processor = target as DefaultSurfaceProcessor
                val request = arguments as androidx.camera.core.processing.a_2
                DefaultSurfaceProcessor.f(processor, request)
            }

            2 -> {
                val processor = target as DefaultSurfaceProcessor
                val surfaceOutput = arguments as SurfaceOutput
                DefaultSurfaceProcessor.k(processor, surfaceOutput)
            }

            3 -> {
                val processor = target as DefaultSurfaceProcessor
                val surfaceRequest = arguments as SurfaceRequest
                DefaultSurfaceProcessor.d(processor, surfaceRequest)
            }

            4 -> {
                val surfaceOutput = target as o_2
                val outputConsumerRef = arguments as AtomicReference<*>
                // The reference is read when the task runs, not when it was built, so the consumer
                // stored at that moment receives the event.
                val outputConsumer = outputConsumerRef.get() as Consumer<SurfaceOutput.Event>

                // The event is built with code 0 and the stored surface output as its source.
                outputConsumer.accept(SurfaceOutput.Event.of(0, surfaceOutput))
            }

            5 -> {
                val processor = target as SurfaceProcessorWithExecutor
                val request = arguments as SurfaceRequest
                SurfaceProcessorWithExecutor.b(processor, request)
            }

            6 -> {
                val processor = target as SurfaceProcessorWithExecutor
                val surfaceOutput = arguments as SurfaceOutput
                SurfaceProcessorWithExecutor.a(processor, surfaceOutput)
            }

            7 -> {
                val recorder = target as Recorder
                val sourceState = arguments as VideoOutput.SourceState
                Recorder.h(recorder, sourceState)
            }

            8 -> {
                val recorder = target as Recorder
                val transcodingVideoEncoder = arguments as Encoder
                Recorder.k(recorder, transcodingVideoEncoder)
            }

            9 -> {
                val recording = target as b1_2
                // The target is cast to two types; the k field read after the second cast is the
                // consumer that gets the event.
                val callbackDelegate = (recording as p).k
                val event = arguments as VideoRecordEvent
                callbackDelegate.accept(event)
            }

            10 -> {
                val videoCapture = target as VideoCapture
                val surface = arguments as DeferrableSurface
                VideoCapture.c(videoCapture, surface)
            }

            11 -> {
                val captureCallback = target as j1
                val sessionConfigBuilder = arguments as SessionConfig.Builder
                // Detaches this callback from the builder, so later session configs built from it
                // no longer include it.
                sessionConfigBuilder.removeCameraCaptureCallback(captureCallback)
            }

            12 -> {
                val encoderSession = target as p1_2
                val surface = arguments as Surface
                encoderSession.h.onSurfaceUpdate(surface)
            }

            13 -> {
                val audioSource = target as AudioSource
                val inAppBufferProvider = arguments as BufferProvider
                AudioSource.d(audioSource, inAppBufferProvider)
            }

            14 -> {
                val callback = target as AudioSource.AudioSourceCallback
                val exception = arguments as Throwable
                AudioSource.c(callback, exception)
            }

            15 -> {
                val audioSource = target as AudioSource
                val terminationCompleter = arguments as CallbackToFutureAdapter.Completer<*>
                AudioSource.f(audioSource, terminationCompleter)
            }

            16 -> {
                val audioSource = target as AudioSource
                val callback = arguments as AudioSource.AudioSourceCallback
                AudioSource.i(audioSource, callback)
            }

            17 -> {
                val viewTransition = target as ViewTransition
                val views = arguments as Array<View>
                ViewTransition.a(viewTransition, views)
            }

            18 -> {
                val listenerTransport = target as e0_2
                val locations = arguments as List<Location>
                val transport = listenerTransport.a
                // When the transport's a field is null, run returns and the location list is
                // dropped without error.
                val consumer = transport ?: return
                consumer.b.onLocationChanged(locations)
            }

            19 -> {
                val listenerTransport = target as e0_2
                val location = arguments as Location
                val transport = listenerTransport.a
                // Same null rule as branch 18, applied to a single location.
                val consumer = transport ?: return
                consumer.b.onLocationChanged(location)
            }

            20 -> {
                val controller = target as DefaultSpecialEffectsController
                val operation = arguments as SpecialEffectsController.Operation
                DefaultSpecialEffectsController.c(controller, operation)
            }

            21 -> {
                val animationInfo = target as l
                val container = arguments as ViewGroup
                // Applies each operation's final state to its fragment's view inside the given
                // container; an operation whose fragment has no view is skipped.
                for (opInfo in animationInfo.a) {
                    val operation = opInfo.operation
                    val view = operation.fragment.view
                    if (view != null) {
                        operation.finalState.applyState(view, container)
                    }
                }
            }

            22 -> {
                val dispatchQueue = arguments as DispatchQueue
                val runnable = target as Runnable
                // The values are read back in the order the secondary constructor stored them:
                // arguments is the queue, target the runnable.
                DispatchQueue.a(dispatchQueue, runnable)
            }

            23 -> {
                val initializer = target as ProfileInstallerInitializer
                val context = arguments as Context
                ProfileInstallerInitializer.a(initializer, context)
            }

            24 -> {
                val client = target as MultiInstanceInvalidationClient
                val tables = arguments as Array<String>
                `MultiInstanceInvalidationClient$callback$1`.a(client, tables)
            }

            25 -> {
                val runnable = target as Runnable
                val transactionExecutor = arguments as TransactionExecutor
                TransactionExecutor.b(runnable, transactionExecutor)
            }

            26 -> {
                val wrapper = target as ExtensionEmbeddingBackend.SplitListenerWrapper
                val splitInfoList = arguments as ArrayList<*>
                ExtensionEmbeddingBackend.SplitListenerWrapper.a(wrapper, splitInfoList)
            }

            27 -> {
                val wrapper = target as SidecarWindowBackend.WindowLayoutChangeCallbackWrapper
                val windowLayoutInfo = arguments as WindowLayoutInfo
                SidecarWindowBackend.WindowLayoutChangeCallbackWrapper.a(wrapper, windowLayoutInfo)
            }

            28 -> {
                val fontCallback = target as ResourcesCompat.FontCallback
                val typeface = arguments as Typeface?
                ResourcesCompat.FontCallback.a(fontCallback, typeface)
            }

            else -> {
                // An RTSP message from the server: responses complete a pending request,
                // requests are answered with 405.
                val messageListener = target as com.google.android.exoplayer2.source.rtsp.a_2
                val message = arguments as List<String>
                val client = messageListener.b
                // This hook sees every incoming message before parsing; the 405 path passes
                // outgoing lines to the same call, so it observes both directions.
                c_2.c(client, message)
                val statusLinePattern = w_2.b
                // A first line matching the status pattern marks a response; anything else is
                // handled as a request from the other side.
                val isResponse = statusLinePattern.matcher(message[0]).matches()
                val messageSender = client.j
                if (isResponse) {
                    val statusMatcher = statusLinePattern.matcher(message[0])
                    Assertions.checkArgument(statusMatcher.matches())
                    // Group 1 of the status line is parsed as the status code; checkNotNull throws
                    // if the group is absent and parseInt throws if it is not numeric.
                    val status = Integer.parseInt(Assertions.checkNotNull(statusMatcher.group(1)))
                    // The first empty line divides headers from body. Example: for ["RTSP/1.0 200
                    // OK", "CSeq: 3", "", "v=0"] headerEnd is 2, headers are the lines from 1 up
                    // to 2, and after the increment the body begins at index 3.
                    var headerEnd = message.indexOf("")
                    // Fails when there is no empty line (indexOf gives -1) or when it comes first,
                    // since a message needs a first line before its headers.
                    Assertions.checkArgument(headerEnd > 0)
                    val headerLines = message.subList(1, headerEnd)
                    val headers = `RtspHeaders$Builder`().addAll(headerLines).build()
                    val joiner = Joiner.on(w_2.h)
                    headerEnd++
                    val body = joiner.join(message.subList(headerEnd, message.size))
                    // Each response must carry CSeq; it is the key that matches it to the request
                    // that was sent.
                    val cSeq = Integer.parseInt(Assertions.checkNotNull(headers.b("CSeq")))
                    val pendingRequests = client.i
                    // A response whose CSeq has no pending entry is ignored. The entry is removed
                    // before handling, so a second response with the same CSeq is also ignored.
                    val request = pendingRequests.get(cSeq) as x_2?
                    if (request != null) {
                        pendingRequests.remove(cSeq)
                        val sessionInfoListener = client.b
                        val method = request.b
                        // ParserException and IllegalArgumentException thrown while handling the
                        // response are caught below and reported through c_2.b rather than thrown
                        // out of run.
                        try {
                            // Every status other than 200 is handled in this when block and then
                            // returns, so the per-method handling further down runs only for 200.
                            if (status != 200) {
                                when (status) {
                                    401 -> {
                                        // The request is retried only once: it needs client.m to
                                        // be non-null and client.s to be false. Setting s
                                        // afterwards sends any later 401 to the else branch.
                                        if (client.m != null && !client.s) {
                                            val authHeaders = headers.a.get(j_2.a("WWW-Authenticate"))
                                            if (authHeaders.isEmpty()) {
                                                throw ParserException.createForMalformedManifest(
                                                    "Missing WWW-Authenticate header in a 401 response.",
                                                    null
                                                )
                                            }
                                            // Keeps the first challenge of mechanism 2, otherwise the last one.
                                            var index = 0
                                            while (index < authHeaders.size) {
                                                val authInfo = w_2.e(authHeaders[index])
                                                client.p = authInfo
                                                if (authInfo.a == 2) {
                                                    break
                                                }
                                                index++
                                            }
                                            // messageSender.b() is called only after client.p
                                            // holds the chosen challenge.
                                            messageSender.b()
                                            client.s = true
                                        } else {
                                            c_2.b(
                                                client,
                                                RtspMediaSource.RtspPlaybackException(w_2.h(method) + " " + status)
                                            )
                                        }
                                    }

                                    461 -> {
                                        val errorMessage = w_2.h(method) + " " + status
                                        // The Transport header comes from the request that was
                                        // sent, not from the response, and checkNotNull requires
                                        // it to be there.
                                        val transport = Assertions.checkNotNull(request.c.b("Transport"))
                                        // Example: method 10 with Transport "RTP/AVP;unicast"
                                        // gives the UDP-specific exception, while
                                        // "RTP/AVP/TCP;interleaved=0-1" or any other method gives
                                        // the general playback exception.
                                        c_2.b(
                                            client,
                                            if (method == 10 && !transport.contains("TCP"))
                                                RtspMediaSource.RtspUdpUnsupportedTransportException(errorMessage)
                                            else
                                                RtspMediaSource.RtspPlaybackException(errorMessage)
                                        )
                                    }

                                    301, 302 -> {
                                        // Resets q to 0 unless it is -1, which is left as it is.
                                        if (client.q != -1) {
                                            client.q = 0
                                        }
                                        val location = headers.b("Location")
                                        // A redirect without Location is reported to the session
                                        // info listener as a failed timeline request, and no
                                        // playback exception is raised.
                                        if (location == null) {
                                            sessionInfoListener.onSessionTimelineRequestFailed(
                                                "Redirection without new location.",
                                                null
                                            )
                                            return
                                        }
                                        // The new location replaces client.k and client.m. A
                                        // method-2 message is then built for the new URI with the
                                        // current session id and no extra headers, and sent.
                                        val uri = Uri.parse(location)
                                        client.k = w_2.f(uri)
                                        client.m = w_2.d(uri)
                                        val redirectUri = client.k
                                        val sessionId = client.n
                                        messageSender.c(messageSender.a(2, sessionId, ImmutableMap.of(), redirectUri))
                                    }

                                    else -> {
                                        c_2.b(
                                            client,
                                            RtspMediaSource.RtspPlaybackException(w_2.h(method) + " " + status)
                                        )
                                    }
                                }
                                return
                            }
                            when (method) {
                                // These methods need no further action on a 200 response.
                                1, 3, 7, 8, 9, 11, 12 -> {
                                }

                                2 -> {
                                    // When the session description has no range attribute, the
                                    // timing stays y_2.c. A range that fails to parse ends the
                                    // handling with an "SDP format error." report instead of going
                                    // to the outer catch.
                                    val sessionDescription = b0_2.a(body)
                                    var sessionTiming = y_2.c
                                    val rangeAttribute = sessionDescription.a.get("range")
                                    if (rangeAttribute != null) {
                                        try {
                                            sessionTiming = y_2.a(rangeAttribute)
                                        } catch (e: ParserException) {
                                            sessionInfoListener.onSessionTimelineRequestFailed("SDP format error.", e)
                                            return
                                        }
                                    }
                                    // Tracks are taken from the description, resolved against
                                    // client.k. With none, the listener gets a failure and r stays
                                    // unchanged; otherwise the timeline is published and client.r
                                    // is set.
                                    val tracks = c_2.a(sessionDescription, client.k)
                                    if (tracks.isEmpty()) {
                                        sessionInfoListener.onSessionTimelineRequestFailed("No playable track.", null)
                                        return
                                    }
                                    sessionInfoListener.onSessionTimelineUpdated(sessionTiming, tracks)
                                    client.r = true
                                }

                                4 -> {
                                    // The Public header is parsed into a list of method numbers.
                                    // Nothing more happens when client.o is already set.
                                    val publicMethods = ImmutableList.copyOf(w_2.b(headers.b("Public")))
                                    if (client.o != null) {
                                        return
                                    }
                                    // An empty Public list does not block the next request.
                                    // Example: [4, 2] goes on to send method 2, while [4, 6] is
                                    // reported as "DESCRIBE not supported."
                                    if (!publicMethods.isEmpty() && !publicMethods.contains(2)) {
                                        sessionInfoListener.onSessionTimelineRequestFailed("DESCRIBE not supported.", null)
                                        return
                                    }
                                    val describeUri = client.k
                                    val sessionId = client.n
                                    messageSender.c(messageSender.a(2, sessionId, ImmutableMap.of(), describeUri))
                                }

                                // Method 5 is handed back to the message listener's own a().
                                5 -> messageListener.a()

                                6 -> {
                                    val range = headers.b("Range")
                                    // A missing Range uses y_2.c; a malformed Range throws
                                    // ParserException, which the outer catch reports.
                                    val timing = if (range == null) y_2.c else y_2.a(range)
                                    // A missing or unparsable RTP-Info header only leaves the
                                    // per-track timing list empty; it does not fail the response.
                                    val trackTimingList = try {
                                        val rtpInfo = headers.b("RTP-Info")
                                        if (rtpInfo == null) ImmutableList.of<z_2>() else z_2.a(client.k, rtpInfo)
                                    } catch (e: ParserException) {
                                        ImmutableList.of<z_2>()
                                    }
                                    val trackTimings = ImmutableList.copyOf(trackTimingList)
                                    // This response is accepted only when q is 1, and it moves q
                                    // to 2. checkState throws IllegalStateException, which neither
                                    // catch below handles.
                                    Assertions.checkState(client.q == 1)
                                    client.q = 2
                                    // The monitor is created only once per client. Its c flag
                                    // prevents a second post, and its first run comes 30000 ms
                                    // later through handler b.
                                    if (client.o == null) {
                                        val keepAliveMonitor = h_2(client)
                                        client.o = keepAliveMonitor
                                        if (!keepAliveMonitor.c) {
                                            keepAliveMonitor.c = true
                                            keepAliveMonitor.b.postDelayed(keepAliveMonitor, 30000L)
                                        }
                                    }
                                    // client.u is reset to a fixed sentinel before playback start
                                    // is reported.
                                    client.u = -9223372036854775807L
                                    // The range start timing.a is in milliseconds and is converted
                                    // to microseconds for the callback.
                                    client.c.onPlaybackStarted(Util.msToUs(timing.a), trackTimings)
                                }

                                10 -> {
                                    val session = headers.b("Session")
                                    val transport = headers.b("Transport")
                                    // Both headers are required; a missing one throws
                                    // ParserException, which the outer catch reports as a playback
                                    // exception.
                                    if (session == null || transport == null) {
                                        throw ParserException.createForMalformedManifest(
                                            "Missing mandatory session or transport header",
                                            null
                                        )
                                    }
                                    val sessionHeader = w_2.c(session)
                                    // q must not be -1. It becomes 1, which the later check on q
                                    // == 1 depends on, and the session id is stored before
                                    // client.d() runs.
                                    Assertions.checkState(client.q != -1)
                                    client.q = 1
                                    client.n = sessionHeader.sessionId
                                    client.d()
                                }

                                else -> throw IllegalStateException()
                            }
                        } catch (e: ParserException) {
                            // Parse errors anywhere in the response handling end up here as a
                            // playback exception on the client.
                            c_2.b(client, RtspMediaSource.RtspPlaybackException(e))
                        } catch (e: IllegalArgumentException) {
                            c_2.b(client, RtspMediaSource.RtspPlaybackException(e))
                        }
                    }
                } else {
                    // An incoming request's first line must match w_2.a. checkNotNull throws if
                    // the method or URI group is missing, so a malformed line fails before any
                    // reply is written.
                    val requestMatcher = w_2.a.matcher(message[0])
                    Assertions.checkArgument(requestMatcher.matches())
                    w_2.a(Assertions.checkNotNull(requestMatcher.group(1)))
                    Uri.parse(Assertions.checkNotNull(requestMatcher.group(2)))
                    // The header and body split is the same as for responses, including the rule
                    // that the empty line is neither missing nor first.
                    val headerEnd = message.indexOf("")
                    Assertions.checkArgument(headerEnd > 0)
                    val headerLines = message.subList(1, headerEnd)
                    val requestHeaders = `RtspHeaders$Builder`().addAll(headerLines).build()
                    Joiner.on(w_2.h).join(message.subList(headerEnd + 1, message.size))
                    var cSeq = Integer.parseInt(Assertions.checkNotNull(requestHeaders.b("CSeq")))
                    val senderClient = messageSender.c
                    // The reply headers come from the sender's client fields d and n and echo the
                    // request's CSeq, so the other side can match the reply.
                    val responseHeaders = `RtspHeaders$Builder`(senderClient.d, senderClient.n, cSeq).build()
                    val response = androidx.media2.player.q_2()
                    // Incoming requests are always refused with 405 and an empty body.
                    response.b = 405
                    response.c = responseHeaders
                    response.d = ""
                    val headersToSend = response.c as j_2
                    // The serializer requires a CSeq header in the response.
                    Assertions.checkArgument(headersToSend.b("CSeq") != null)
                    val lines = ImmutableList.Builder<String>()
                    val status = response.b
                    // Status is always 405 on this path, so the table gives "Method Not Allowed"
                    // and the throwing else branch is not reached.
                    val reasonPhrase = when (status) {
                        200 -> "OK"
                        461 -> "Unsupported Transport"
                        500 -> "Internal Server Error"
                        505 -> "RTSP Version Not Supported"
                        301 -> "Move Permanently"
                        302 -> "Move Temporarily"
                        400 -> "Bad Request"
                        401 -> "Unauthorized"
                        404 -> "Not Found"
                        405 -> "Method Not Allowed"
                        454 -> "Session Not Found"
                        455 -> "Method Not Valid In This State"
                        456 -> "Header Field Not Valid"
                        457 -> "Invalid Range"
                        else -> throw IllegalArgumentException()
                    }
                    // Example status line: "RTSP/1.0 405 Method Not Allowed".
                    lines.add(Util.formatInvariant("%s %s %s", "RTSP/1.0", status, reasonPhrase))
                    val headerMap = headersToSend.a
                    val iterator = headerMap.keySet().iterator()
                    while (iterator.hasNext()) {
                        val name = iterator.next()
                        val values = headerMap.get(name)
                        // Each value gets its own "name: value" line, so a header with two values
                        // is written as two lines.
                        for (index in 0 until values.size) {
                            lines.add(Util.formatInvariant("%s: %s", name, values[index]))
                        }
                    }
                    // An empty line ends the headers, and the body follows it, here an empty
                    // string.
                    lines.add("")
                    lines.add(response.d as String)
                    val serialized = lines.build()
                    // The serialized reply goes through the same c_2.c hook as incoming messages,
                    // then is written by the client's l.b.
                    c_2.c(senderClient, serialized)
                    senderClient.l.b(serialized)
                    // Keeps the sender's counter above the request's CSeq. Example: a request with
                    // CSeq 5 and a stored value of 3 leaves a at 6; a stored value of 9 stays 9.
                    val lastCSeq = messageSender.a
                    cSeq++
                    messageSender.a = Math.max(lastCSeq, cSeq)
                }
            }
        }
    }

    /**
     * Sets the two payload fields from the primary constructor's parameters. The secondary
     * constructor also arrives here, with the runnable as target and the queue as arguments.
     */
    init {
        this.target = target
        this.arguments = arguments
    }
}
