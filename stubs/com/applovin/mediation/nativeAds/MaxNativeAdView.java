// Stand-in for AppLovin MAX (applovin-sdk, not served by any registry here): the view a MAX native ad is drawn in.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MaxNativeAdView extends FrameLayout {
    public MaxNativeAdView(Context context) { super(context); }

    public MaxNativeAdView(Context context, AttributeSet attrs) { super(context, attrs); }
}
