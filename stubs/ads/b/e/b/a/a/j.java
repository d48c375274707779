// Stand-in for the mobile ads SDK (obfuscated name as the app calls it): a plain stand-in, no ad network.
package b.e.b.a.a;

import android.content.Context;

/** Interstitial ad. Every load ends in no fill, unless a test set testLoaded first. */
public class j {
    /** Test hook (the app never sets it): the next interstitial load succeeds. */
    public static boolean testLoaded;

    public final Ad a_5 = new Ad();
    private c_2 listener;
    private boolean loaded;

    public j(Context context) {
    }

    /** Ad unit id. */
    public void a(String adUnitId) {
    }

    public void a(c_2 listener) {
        this.listener = listener;
    }

    public void a(e_2 request) {
        a_5.a(request.a);
    }

    /** Whether an ad is loaded. */
    public boolean a() {
        return loaded;
    }

    public class Ad {
        /** Load. */
        public void a(Object request) {
            loaded = testLoaded;
            testLoaded = false;
            if (!loaded && listener != null) {
                listener.a(3);
            }
        }

        /** Show: the shown ad is reported closed at once. */
        public void c() {
            if (loaded) {
                loaded = false;
                if (listener != null) {
                    listener.a();
                }
            }
        }
    }
}
