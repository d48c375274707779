// Stand-in for the mobile ads SDK (obfuscated name as the app calls it): a plain stand-in, no ad network.
package b.e.b.a.a.v;

/** Start-up complete listener. */
public interface c_2 {
    void a(b_2 status);
}
