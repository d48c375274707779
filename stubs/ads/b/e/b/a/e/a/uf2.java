// Stand-in for the mobile ads SDK (obfuscated name as the app calls it): a plain stand-in, no ad network.
package b.e.b.a.e.a;

import b.e.b.a.a.c_2;

/** Wraps the ad listener. */
public class uf2 {
    public final c_2 listener;

    public uf2(c_2 listener) {
        this.listener = listener;
    }
}
