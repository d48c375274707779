/*
 * Covers the splash with a loaded interstitial. Setting testLoaded before the build makes the
 * splash's loadAd succeed, and show() reports onAdClosed at once. The splash should then finish,
 * open Exitblur and save both "weipref" flags as true.
 */
package com.renvevik.photoeditorblur;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import com.google.android.gms.ads.InterstitialAd;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashInterstitialTest {

    @Test
    public void closingLoadedInterstitialSavesFlagsAndOpensExit() throws Exception {
        InterstitialAd.testLoaded = true;
        Splashblur splash = Robolectric.buildActivity(Splashblur.class).setup().get();
        assertTrue(splash.interstitialAd.isLoaded());
        // Idles the main looper and sleeps 100 ms per round, for at most 300 rounds (about 30
        // seconds), and stops as soon as the splash is finishing.
        for (int i = 0; i < 300 && !splash.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        // show() clears the loaded flag, so false here shows the ad was shown.
        assertFalse(splash.interstitialAd.isLoaded());
        SharedPreferences prefs = splash.getSharedPreferences("weipref", 0);
        assertTrue(prefs.getBoolean("start", false));
        assertTrue(prefs.getBoolean("startOnce1", false));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Exitblur.class.getName(), next.getComponent().getClassName());
    }
}
