// Stand-in for the mobile ads SDK (obfuscated name as the app calls it): a plain stand-in, no ad network.
package b.e.b.a.a;

/** Video controller: these ads hold no video. */
public class p {
    /** Whether the ad has video content. */
    public boolean a() {
        return false;
    }

    public void a(a_2 callbacks) {
    }

    /** Video lifecycle callbacks: a() the video ended. */
    public abstract static class a_2 {
        public void a() {
        }
    }
}
