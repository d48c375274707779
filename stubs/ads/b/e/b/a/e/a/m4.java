// Stand-in for the mobile ads SDK (obfuscated name as the app calls it): a plain stand-in, no ad network.
package b.e.b.a.e.a;

import android.graphics.drawable.Drawable;

import b.e.b.a.a.p;
import b.e.b.a.a.s.j;

/** Native ad with its texts; c is its icon (null when it has none). */
public class m4 extends j {
    public final Image c;
    private final String headline, advertiser, body, callToAction, price, store;
    private final Double stars;

    public m4(String headline, String advertiser, String body, String callToAction, String price,
              String store, Double stars, Drawable icon) {
        this.headline = headline;
        this.advertiser = advertiser;
        this.body = body;
        this.callToAction = callToAction;
        this.price = price;
        this.store = store;
        this.stars = stars;
        this.c = icon == null ? null : new Image(icon);
    }

    public void a() {
    }

    public String b() {
        return advertiser;
    }

    public String c() {
        return body;
    }

    public String d() {
        return callToAction;
    }

    public String e() {
        return headline;
    }

    public String f() {
        return price;
    }

    public Double g() {
        return stars;
    }

    public String h() {
        return store;
    }

    public p i() {
        return new p();
    }

    /** An image of the ad. */
    public static class Image {
        public final Drawable b_4;

        Image(Drawable drawable) {
            b_4 = drawable;
        }
    }
}
