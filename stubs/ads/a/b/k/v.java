// Stand-in for the mobile ads SDK (obfuscated name as the app calls it): a plain stand-in, no ad network.
package a.b.k;

import android.content.Context;

import b.e.b.a.e.a.hj2;

public class v {
    /** Starts the SDK with the app id. */
    public static void b(Context context, String appId) {
        hj2.b().a(context, appId, null);
    }

    /** Null check: throws with the message when object is null. */
    public static void b(Object object, Object message) {
        if (object == null) {
            throw new NullPointerException(String.valueOf(message));
        }
    }
}
