// Ads stand-in.
package com.google.android.gms.ads;

public class NativeExpressAdView extends android.view.View {
    public NativeExpressAdView(android.content.Context c, android.util.AttributeSet attrs) {
        super(c, attrs);
    }

    /**
     * Empty here, so no ad is fetched or shown. The real loadAd requests an ad and displays it.
     */
    public void loadAd(AdRequest request) {
    }
}
