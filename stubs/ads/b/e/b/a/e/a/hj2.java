// Stand-in for the mobile ads SDK (obfuscated name as the app calls it): a plain stand-in, no ad network.
package b.e.b.a.e.a;

import android.content.Context;

import b.e.b.a.a.v.b_2;
import b.e.b.a.a.v.c_2;

/** The SDK's start-up: with nothing to reach, start-up completes at once. */
public class hj2 {
    private static final hj2 instance = new hj2();

    public static hj2 b() {
        return instance;
    }

    public void a(Context context, String appId, c_2 listener) {
        if (listener != null) {
            listener.a(new b_2());
        }
    }
}
