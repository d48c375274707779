// Stand-in for the mobile ads SDK: a plain stand-in, no ad network.
package com.google.android.gms.ads;

import android.content.Context;

/** Interstitial ad. Every load ends in no fill, unless a test set testLoaded first. */
public class InterstitialAd {
    /** Test hook (the app never sets it): the next interstitial load succeeds. */
    public static boolean testLoaded;

    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = testLoaded;
        testLoaded = false;
        if (!loaded && listener != null) {
            listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** The shown ad is reported closed at once. */
    public void show() {
        if (loaded) {
            loaded = false;
            if (listener != null) {
                listener.onAdClosed();
            }
        }
    }
}
