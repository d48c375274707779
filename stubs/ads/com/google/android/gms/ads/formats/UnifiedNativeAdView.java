// Stand-in for the mobile ads SDK: a plain stand-in, no ad network.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import b.e.b.a.a.s.j;

/** Native ad view: holds the asset views it is given. */
public class UnifiedNativeAdView extends FrameLayout {
    private View headline, advertiser, body, callToAction, icon, price, store, starRating;

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View view) { headline = view; }
    public View getHeadlineView() { return headline; }
    public void setAdvertiserView(View view) { advertiser = view; }
    public View getAdvertiserView() { return advertiser; }
    public void setBodyView(View view) { body = view; }
    public View getBodyView() { return body; }
    public void setCallToActionView(View view) { callToAction = view; }
    public View getCallToActionView() { return callToAction; }
    public void setIconView(View view) { icon = view; }
    public View getIconView() { return icon; }
    public void setPriceView(View view) { price = view; }
    public View getPriceView() { return price; }
    public void setStoreView(View view) { store = view; }
    public View getStoreView() { return store; }
    public void setStarRatingView(View view) { starRating = view; }
    public View getStarRatingView() { return starRating; }

    public void setMediaView(MediaView view) {
    }

    /** Registers the ad; without an ad network there is nothing to track. */
    public void setNativeAd(j ad) {
    }
}
