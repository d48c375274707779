/*
 * Abstract base for an adapter of position-indexed items. Subclasses must create an item for a
 * container and position, remove it again, and tell whether a view belongs to an item object. The
 * other hooks are no-ops or return fixed defaults.
 */
package a.u.a;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

public abstract class a_2 {
    public a_2() {
        new DataSetObservable();
    }

    public abstract Object a(ViewGroup viewGroup, int position);

    public int a() {
        return -1;
    }

    public abstract void a(ViewGroup viewGroup, int position, Object obj);

    public abstract boolean a(View view, Object obj);

    public float b() {
        return 1.0f;
    }

    public void b(ViewGroup viewGroup) {
    }

    public synchronized void a(DataSetObserver dataSetObserver) {
    }

    public void b(ViewGroup viewGroup, int position, Object obj) {
    }

    public Parcelable d() {
        return null;
    }

    public void a(ViewGroup viewGroup) {
    }

    public void c() {
    }
}
