/*
 * Adapts one wrapped object c to whichever single-method callback interface the instance is handed
 * out as, by forwarding each callback to a helper or a field of c. Only attachCompleter and
 * onTransformationInfoUpdate read the kind b; every other method casts c directly, so c's type
 * must match the interface in use or the cast fails. In attachCompleter the kind decides whether
 * the completer is queued, stored, completed at once or attached to a capture request, and the
 * returned string is the future's debug tag. The three transform methods pass this instance itself
 * to w_2 rather than c.
 */
package androidx.browser.trusted;

import android.graphics.Matrix;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.os.Bundle;
import android.util.Size;

import androidx.appcompat.app.p;
import androidx.camera.camera2.impl.Camera2ImplConfig;
import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.camera2.internal.compat.workaround.CameraCharacteristicsProvider;
import androidx.camera.camera2.internal.compat.workaround.WaitForRepeatingRequestStart;
import androidx.camera.camera2.internal.h2_2;
import androidx.camera.camera2.internal.FocusMeteringControl;
import androidx.camera.camera2.internal.j0_2;
import androidx.camera.camera2.internal.q0_2;
import androidx.camera.camera2.internal.r0_2;
import androidx.camera.camera2.internal.t0_2;
import androidx.camera.camera2.internal.u0_2;
import androidx.camera.camera2.internal.y_2;
import androidx.camera.core.CameraX;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.CameraRepository;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.core.processing.SurfaceProcessorNode;
import androidx.camera.core.processing.n;
import androidx.camera.core.processing.o_2;
import androidx.camera.core.resolutionselector.ResolutionFilter;
import androidx.camera.core.w_2;
import androidx.camera.video.Recorder;
import androidx.camera.video.internal.audio.AudioSource;
import androidx.camera.view.CameraController;
import androidx.camera.view.RotationProvider;
import androidx.camera.view.f0_2;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.app.SharedElementCallback;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentResultListener;
import androidx.media2.common.SessionPlayer;
import androidx.media2.player.q2_2;
import androidx.media2.player.y1_2;
import androidx.media2.session.MediaController;

import rtp.DataChannel;
import rtp.MessageChannel;
import rtp.RtpLoadInfo;

import com.google.android.exoplayer2.source.rtsp.RtpDataLoadable$EventListener;
import com.google.android.exoplayer2.source.rtsp.RtspMessageChannel$InterleavedBinaryDataListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function2;

public final class a_2
    implements CallbackToFutureAdapter.Resolver,
               CameraCharacteristicsProvider,
               ImageAnalysis.Analyzer,
               ResolutionFilter,
               SurfaceRequest.TransformationInfoListener,
               androidx.camera.core.streamsharing.a_2,
               RotationProvider.Listener,
               SharedElementCallback.OnSharedElementsReadyListener,
               FragmentResultListener,
               q2_2,
               MediaController.ControllerCallbackRunnable,
               RtpDataLoadable$EventListener,
               Continuation {
  // Object the selected callback works on.
  public final Object c;
  // Selects which callback this instance carries out.
  public final int b;

  // The first argument is not used; this form always selects kind 4.
  public a_2(r0_2 source, CaptureConfig.Builder builder) {
    this.b = 4;
    this.c = builder;
  }

  /**
   * Both fields are final, so an instance keeps one behaviour for its lifetime. The kind must name
   * a case of the method that will be called, because attachCompleter and
   * onTransformationInfoUpdate each fall back to a default for any other kind.
   */
  public a_2(Object delegate, int kind) {
    this.b = kind;
    this.c = delegate;
  }

  @Override
  public void a(SessionPlayer.PlayerCallback cb) {
    cb.onPlaylistChanged(((y1_2) ((y1_2) c)).g, null, null);
  }

  @Override
  public void analyze(ImageProxy imageProxy) {
    ImageAnalysis.b(((ImageAnalysis.Analyzer) c), imageProxy);
  }

  @Override
  public Object attachCompleter(CallbackToFutureAdapter.Completer completer) throws Exception {
    // Any kind without a case here, for example 2, 10 or 17, skips the switch and reaches the
    // branch after it, which stores the completer in c's k and so needs c to be an f0_2.
    switch (b) {
      case 0: {
        final ConnectionHolder connectionHolder = (ConnectionHolder) c;
        // State 0 means the binding is still pending: the completer waits in g until
        // onServiceConnected completes it, and the returned tag reports state 0.
        if (connectionHolder.d == 0) {
          connectionHolder.g.add(completer);
        } else {
          // State 1 completes at once with the held connection. States 2 and 3 throw, and because
          // the exception leaves attachCompleter the adapter's future fails with it instead of
          // waiting.
          int i = connectionHolder.d;
          if (i != 1) {
            if (i != 2) {
              if (i == 3) {
                throw connectionHolder.h;
              }
              throw new IllegalStateException("Connection state is invalid");
            }
            throw new IllegalStateException("Service has been disconnected.");
          }
          TrustedWebActivityServiceConnection connection = connectionHolder.f;
          // A connected state with no connection object is treated as inconsistent and thrown,
          // rather than completing the future with null.
          if (connection == null) {
            throw new IllegalStateException("ConnectionHolder state is incorrect.");
          }
          completer.set(connection);
        }
        return "ConnectionHolder, state = " + connectionHolder.d;
      }
      // Kinds 1, 8, 9, 12, 13, 14 and 20 pass c and the completer to a static helper and return
      // whatever tag that helper produces.
      case 1: {
        return Camera2CameraControlImpl.h(((Camera2CameraControlImpl) c), completer);
      }
      case 3: {
        final j0_2 precaptureTask = (j0_2) c;
        FocusMeteringControl meteringControl = precaptureTask.a.getFocusMeteringControl();
        // The control's d flag gates the trigger. When it is false, the completer, if there is
        // one, goes to y_2.i with a message and no request is sent.
        if (!meteringControl.d) {
          if (completer != null) {
            y_2.i("Camera is not active.", completer);
          }
        } else {
          // Builds one request on the control's template n over the repeating surface. Its only
          // implementation option is the AE precapture trigger set to 1, and an h2_2 capture
          // callback holding the completer is attached before it is submitted.
          CaptureConfig.Builder aeFcb = new CaptureConfig.Builder();
          aeFcb.setTemplateType(meteringControl.n);
          aeFcb.setUseRepeatingSurface(true);
          Camera2ImplConfig.Builder camera2ImplConfig = new Camera2ImplConfig.Builder();
          camera2ImplConfig.setCaptureRequestOption(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, 1);
          aeFcb.addImplementationOptions(camera2ImplConfig.build());
          aeFcb.addCameraCaptureCallback(new h2_2(completer));
          meteringControl.a.submitCaptureRequestsInternal(Collections.singletonList(aeFcb.build()));
        }
        // Runs on both paths, so the listener hears onAePrecaptureStarted even when the camera was
        // inactive and nothing was submitted.
        precaptureTask.b.onAePrecaptureStarted();
        return "AePreCapture";
      }
      case 4: {
        // Nothing completes here. The completer rides on a q0_2 callback added to the builder from
        // the constructor, so the future resolves only through a capture built from that builder.
        final q0_2 callback = new q0_2(completer);
        ((CaptureConfig.Builder) c).addCameraCaptureCallback(callback);
        return "submitStillCapture";
      }
      // Kinds 5, 15 and 16 only store the completer in a field of c. The future stays pending
      // until code holding that field completes it.
      case 5: {
        ((t0_2) c).a = completer;
        return "waitFor3AResult";
      }
      case 6: {
        ((u0_2) c).a.getTorchControl().a(completer, true);
        return "TorchOn";
      }
      case 7: {
        final FocusMeteringControl focusMeteringControl = (FocusMeteringControl) c;
        // The cancel step is posted to the control's executor b as a p task carrying the control
        // and the completer, so it does not run on the calling thread.
        focusMeteringControl.b.execute(new p(focusMeteringControl, completer, 10));
        return "cancelFocusAndMetering";
      }
      case 8: {
        return WaitForRepeatingRequestStart.b(((WaitForRepeatingRequestStart) c), completer);
      }
      case 9: {
        return CameraX.d(((CameraX) c), completer);
      }
      case 12: {
        return CameraRepository.b(((CameraRepository) c), completer);
      }
      case 13: {
        return LiveDataObservable.a(((LiveDataObservable) c), completer);
      }
      case 14: {
        return Futures.a(((ListenableFuture) c), completer);
      }
      case 15: {
        final n settableFuture = (n) c;
        settableFuture.b = completer;
        return "SettableFuture hashCode: " + settableFuture.hashCode();
      }
      case 16: {
        final o_2 output = (o_2) c;
        output.n = completer;
        return "SurfaceOutputImpl close future complete";
      }
      case 20: {
        return AudioSource.a(((AudioSource) c), completer);
      }
    }
    ((f0_2) c).k.set(completer);
    return "textureViewImpl_waitForNextFrame";
  }

  @Override
  public List filter(List list, int i) {
    return ImageAnalysis.d(
        (Size) c, list, i);
  }

  @Override
  public Object get(CameraCharacteristics.Key key) {
    return((CameraCharacteristicsCompat)this.c).get(key);
  }

  @Override
  public Size getDefaultTargetResolution() {
    return w_2.a(this);
  }

  @Override
  public int getTargetCoordinateSystem() {
    return w_2.b(this);
  }

  @Override
  public void onFragmentResult(String s, Bundle bundle) {
    FragmentKt.a((Function2) c, s, bundle);
  }

  @Override
  public void onRotationChanged(int rotation) {
    CameraController.b(((CameraController) c), rotation);
  }

  @Override
  public void onSharedElementsReady() {
    androidx.core.app.d_2.a(((android.app.SharedElementCallback.OnSharedElementsReadyListener) c));
  }

  @Override
  public void onTransformationInfoUpdate(SurfaceRequest.TransformationInfo transformationInfo) {
    // Only kind 17 treats c as a Map for SurfaceProcessorNode. Every other kind sends the update
    // to a Recorder, so c must be a Recorder whenever the kind is not 17.
    Object o = c;
    switch (b) {
      case 17: {
        SurfaceProcessorNode.b((Map) o, transformationInfo);
        break;
      }
      default: {
        Recorder.p((Recorder) o, transformationInfo);
        break;
      }
    }
  }

  @Override
  public void onTransportReady(String transport, DataChannel channel) {
    // The transport string is recorded on the load info first, and loader.d() runs at the end
    // whether or not the channel supplied a listener.
    RtpLoadInfo loadInfo = (RtpLoadInfo) c;
    loadInfo.transport = transport;
    RtspMessageChannel$InterleavedBinaryDataListener listener = channel.getInterleavedBinaryDataListener();
    com.google.android.exoplayer2.source.rtsp.f_2 loader = loadInfo.loader;
    // With no interleaved listener, nothing is registered and x is left unchanged.
    if (listener != null) {
      // Route interleaved data for the channel's local port to its listener.
      com.google.android.exoplayer2.source.rtsp.c_2 client = loader.f;
      int localPort = channel.getLocalPort();
      MessageChannel messageChannel = client.l;
      messageChannel.interleavedListeners.put(localPort, listener);
      loader.x = true;
    }
    loader.d();
  }

  @Override
  public void run(MediaController.ControllerCallback callback) {
    MediaController.a(((MediaController) c), callback);
  }

  @Override
  public Object then(Task task) {
    // c is passed as the Runnable together with the finished task, and the helper's return value
    // becomes this continuation's result.
    return CrashlyticsWorker.e(((Runnable) c), task);
  }

  @Override
  public void updateTransform(Matrix matrix) {
    w_2.c(this, matrix);
  }
}
