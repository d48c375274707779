package b.g.a;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.IOException;

/**
 * A {@link z} which can load files from {@link AssetManager}.
 */
public class b_2 extends z {
  public final Context a;
  public final Object b_4 = new Object();
  public AssetManager c;

  public b_2(Context context) {
    this.a = context;
  }

  @Override public boolean a(x data) {
    Uri uri = data.d;
    return "file".equals(uri.getScheme())
        && !uri.getPathSegments().isEmpty()
        && "android_asset".equals(uri.getPathSegments().get(0));
  }

  @Override public a_2 a(x data, int networkPolicy) throws IOException {
    if (c == null) {
      synchronized (b_4) {
        if (c == null) {
          c = a.getAssets();
        }
      }
    }
    // strip the "file:///android_asset/" prefix (22 characters)
    d.w source = d.o.a(c.open(data.d.toString().substring(22)));
    return new a_2(source, u.c_2.DISK);
  }
  
}
