// Stand-in for the mobile ads SDK (obfuscated name as the app calls it): a plain stand-in, no ad network.
package b.e.b.a.a;

/** Ad listener: a() the ad was closed, a(int) it failed to load (3: no fill). */
public abstract class c_2 {
    public void a() {
    }

    public void a(int errorCode) {
    }
}
