/*
 * Starts Homeblur and MyPicsblur after setting d_2.testAd, then checks what the single
 * UnifiedNativeAdView in each screen's adView container shows. The checks cover the bound texts
 * and rating, the hidden missing fields, and whether the icon is shown or dropped. The second test
 * then stops and restarts its screen and checks the same view is still there.
 */
package app.blur.ui;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import b.e.b.a.a.d_2;
import b.e.b.a.e.a.m4;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.renvevik.photoeditorblur.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NativeAdLoaderTest {

    static UnifiedNativeAdView adIn(Activity a) {
        RelativeLayout box = a.findViewById(R.id.adView);
        // Expects exactly one child, so an extra ad view added on reload would fail here.
        assertEquals(1, box.getChildCount());
        return (UnifiedNativeAdView) box.getChildAt(0);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void bigBannerBindsTextsHidesMissingBodyAndDropsMissingIcon() {
        // Each string here is expected in its matching ad view below; the null third and last
        // arguments go with the invisible body and the gone icon.
        d_2.testAd = new m4("Head", "Adv", null, "Install", "$1", "Store", 4.0, null);
        UnifiedNativeAdView v = adIn(Robolectric.buildActivity(Homeblur.class).setup().get());
        assertEquals("Head", text(v, R.id.ad_headline));
        assertEquals("Adv", text(v, R.id.ad_advertiser));
        assertEquals("Install", text(v, R.id.ad_call_to_action));
        assertEquals("$1", text(v, R.id.ad_price));
        assertEquals("Store", text(v, R.id.ad_store));
        assertEquals(4f, ((RatingBar) v.findViewById(R.id.ad_stars)).getRating(), 0.01f);
        assertEquals(View.INVISIBLE, v.findViewById(R.id.ad_body).getVisibility());
        // GONE takes the icon out of the layout, while the body, INVISIBLE, keeps its space.
        assertEquals(View.GONE, v.findViewById(R.id.ad_app_icon).getVisibility());
    }

    @Test
    public void mediumBannerShowsIconAndKeepsAdWhenReloadFails() {
        ShadowEnvironment.setExternalStorageState("mounted");
        ColorDrawable icon = new ColorDrawable(0xFFFF0000);
        d_2.testAd = new m4("Head", null, "Body", "Open", null, null, null, icon);
        ActivityController<MyPicsblur> c = Robolectric.buildActivity(MyPicsblur.class).setup();
        UnifiedNativeAdView v = adIn(c.get());
        assertEquals("Open", text(v, R.id.ad_call_to_action));
        assertEquals(View.INVISIBLE, v.findViewById(R.id.ad_advertiser).getVisibility());
        ImageView iconView = v.findViewById(R.id.ad_app_icon);
        assertSame(icon, iconView.getDrawable());
        assertEquals(View.VISIBLE, iconView.getVisibility());
        // This screen's ad layout has no ad_body view at all.
        assertNull(v.findViewById(R.id.ad_body));
        // onRestart loads again; with no fill the shown ad stays
        c.pause().stop().restart();
        // assertSame checks the very same view object, so the container was not cleared and
        // refilled.
        assertSame(v, adIn(c.get()));
        assertEquals("Head", text(v, R.id.ad_headline));
    }
}
