/*
 * Relays redirection tracking events for a native ad to static BaseMBMediaView methods, always
 * passing the one view held by this listener. Start, finish and failure each run three such calls
 * in a fixed order inside a try block, while the download and loading callbacks are left empty.
 */
package com.mbridge.msdk.nativex.view;

import com.mbridge.msdk.foundation.tools.ad_2;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.NativeListener;

final class RedirectionListener implements NativeListener.NativeTrackingListener {
   /**
    * Final and set once by the constructor; it is passed unchanged as the first argument of every
    * BaseMBMediaView call.
    */
   final BaseMBMediaView mediaView;

   public RedirectionListener(BaseMBMediaView view) {
    this.mediaView = view;
   }

   public final void onDismissLoading(final Campaign campaign) {
   }

   public final void onDownloadFinish(final Campaign campaign) {
   }

   public final void onDownloadProgress(final int progress) {
   }

   public final void onDownloadStart(final Campaign campaign) {
   }

   public final void onFinishRedirection(final Campaign campaign, final String s) {
    try {
     BaseMBMediaView.hideRedirectionLoading(this.mediaView);
     BaseMBMediaView.clearRedirectionState(this.mediaView);
     BaseMBMediaView.handleRedirectionFinish(this.mediaView, campaign, s);
    } catch (Exception ex) {
     // An exception in any step skips the steps after it and is only logged, so it never reaches
     // the caller.
     ad_2.b("BaseMBMediaView", ex.getMessage());
    }

   }

   /**
    * Always true; no other logic runs here.
    */
   public final boolean onInterceptDefaultLoadingDialog() {
    return true;
   }

   public final void onRedirectionFailed(final Campaign campaign, final String s) {
    try {
     BaseMBMediaView.hideRedirectionLoading(this.mediaView);
     BaseMBMediaView.clearRedirectionState(this.mediaView);
     BaseMBMediaView.handleRedirectionFailed(this.mediaView, campaign, s);
    } catch (Exception ex) {
     ad_2.b("BaseMBMediaView", ex.getMessage());
    }

   }

   public final void onShowLoading(final Campaign campaign) {
   }

   public final void onStartRedirection(final Campaign campaign, final String s) {
    try {
     BaseMBMediaView.showRedirectionLoading(this.mediaView);
     BaseMBMediaView.prepareRedirection(this.mediaView);
     // Runs last, after the two view calls above.
     BaseMBMediaView.handleRedirectionStart(this.mediaView, campaign, s);
    } catch (Exception ex) {
     ad_2.b("BaseMBMediaView", ex.getMessage());
    }

   }
}
