// Stand-in for the mobile ads SDK (obfuscated name as the app calls it): a plain stand-in, no ad network.
package b.e.b.a.a.v;

/** Start-up status. */
public class b_2 {
}
