// Stand-in for the mobile ads SDK (obfuscated name as the app calls it): a plain stand-in, no ad network.
package b.e.b.a.a.s;

import b.e.b.a.a.p;

/** Native ad: a() destroy, b() advertiser, c() body, d() call to action, e() headline, f() price,
 *  g() star rating, h() store, i() video controller. */
public abstract class j {
    public abstract void a();
    public abstract String b();
    public abstract String c();
    public abstract String d();
    public abstract String e();
    public abstract String f();
    public abstract Double g();
    public abstract String h();
    public abstract p i();

    /** Native ad loaded listener. */
    public interface a_2 {
        void a(j ad);
    }
}
