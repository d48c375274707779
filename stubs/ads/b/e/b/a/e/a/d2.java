// Stand-in for the mobile ads SDK (obfuscated name as the app calls it): a plain stand-in, no ad network.
package b.e.b.a.e.a;

import b.e.b.a.a.s.c_2;

/** Wraps the native ad options. */
public class d2 {
    public d2(c_2 options) {
    }
}
