// Stand-in for the mobile ads SDK (obfuscated name as the app calls it): a plain stand-in, no ad network.
package b.e.b.a.a;

import android.content.Context;

import b.e.b.a.a.s.j;
import b.e.b.a.e.a.gh2;
import com.google.android.gms.ads.AdRequest;

/** Native ad loader. Every load ends in no fill, unless a test set testAd first. */
public class d_2 {
    /** Test hook (the app never sets it): the native ad the next load delivers. */
    public static j testAd;

    private final gh2 loader;

    public d_2(Context context, gh2 loader) {
        this.loader = loader;
    }

    public void a(AdRequest request) {
        j ad = testAd;
        testAd = null;
        if (ad != null && loader.loadedListener != null) {
            loader.loadedListener.listener.a(ad);
        } else if (loader.adListener != null) {
            loader.adListener.listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }
    }
}
