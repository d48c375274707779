// Stand-in for the mobile ads SDK (obfuscated name as the app calls it): a plain stand-in, no ad network.
package b.e.b.a.e.a;

import com.google.android.gms.ads.AdListener;

/** Wraps the ad listener. */
public class uf2 {
    public final AdListener listener;

    public uf2(AdListener listener) {
        this.listener = listener;
    }
}
