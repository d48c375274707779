// Stand-in for the mobile ads SDK (obfuscated name as the app calls it): a plain stand-in, no ad network.
package b.e.b.a.e.a;

import b.e.b.a.a.s.j;

/** Wraps the native ad loaded listener. */
public class x4 {
    public final j.a_2 listener;

    public x4(j.a_2 listener) {
        this.listener = listener;
    }
}
