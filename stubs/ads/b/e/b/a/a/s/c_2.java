// Stand-in for the mobile ads SDK (obfuscated name as the app calls it): a plain stand-in, no ad network.
package b.e.b.a.a.s;

import b.e.b.a.a.q;

/** Native ad options; e is the video options. */
public class c_2 {
    public final q e;

    c_2(a_2 builder) {
        e = builder.e;
    }

    public static class a_2 {
        public q e;

        public c_2 a() {
            return new c_2(this);
        }
    }
}
