// Stand-in for the mobile ads SDK (obfuscated name as the app calls it): a plain stand-in, no ad network.
package b.e.b.a.e.a;

import android.os.RemoteException;

/** Native ad loader builder; v0() builds the loader (here the builder itself). */
public class gh2 {
    public x4 loadedListener;
    public uf2 adListener;

    public void a(x4 listener) throws RemoteException {
        loadedListener = listener;
    }

    public void a(d2 options) throws RemoteException {
    }

    public void b(uf2 listener) throws RemoteException {
        adListener = listener;
    }

    public gh2 v0() throws RemoteException {
        return this;
    }
}
