// Stand-in for the mobile ads SDK (obfuscated name as the app calls it): a plain stand-in, no ad network.
package b.e.b.a.a;

/** An ad request; a is its internal form, here the request itself. */
public class e_2 {
    public final e_2 a = this;

    public static class a_2 {
        public e_2 a() {
            return new e_2();
        }
    }
}
