/*
 * Without a loaded interstitial, the splash shows an image as the first child of the content view
 * and ignores back. It later opens Exitblur and finishes, having stored "start" and "startOnce1"
 * as true.
 */
package com.renvevik.photoeditorblur;

import static org.junit.Assert.*;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashblurTest {

    @Test
    public void showsSplashIgnoresBackThenSavesFlagsAndOpensExit() throws Exception {
        Splashblur s = Robolectric.buildActivity(Splashblur.class).setup().get();
        ImageView splash = (ImageView) ((ViewGroup) s.findViewById(android.R.id.content)).getChildAt(0);
        // The splash bitmap's top-left pixel must match one fixed colour.
        assertEquals(0xFF1A237E, ((BitmapDrawable) splash.getDrawable()).getBitmap().getPixel(0, 0));
        s.onBackPressed();
        // Back must not finish the activity while the splash is running.
        assertFalse(s.isFinishing());
        Intent next = ExitShareDisplayTest.next(s, 100);
        assertEquals(Exitblur.class.getName(), next.getComponent().getClassName());
        SharedPreferences prefs = s.getSharedPreferences("weipref", 0);
        assertTrue(prefs.getBoolean("start", false) && prefs.getBoolean("startOnce1", false));
        assertTrue(s.isFinishing());
    }
}
