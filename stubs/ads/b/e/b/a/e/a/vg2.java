// Stand-in for the mobile ads SDK (obfuscated name as the app calls it): a plain stand-in, no ad network.
package b.e.b.a.e.a;

import android.content.Context;

/** Client factory: j is the instance, b_4 its native ad loader factory (here itself). */
public class vg2 {
    public static final vg2 j = new vg2();
    public final vg2 b_4 = this;

    public gh2 a(Context context, String adUnitId, ta adapterCreator) {
        return new gh2();
    }
}
