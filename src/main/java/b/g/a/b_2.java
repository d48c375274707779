/*
 * Picasso request handler that loads images from the app's bundled assets. canHandleRequest
 * accepts file URIs whose first path segment is android_asset. load opens the rest of the path as
 * an asset and returns it as an Okio source marked as loaded from disk.
 */
package b.g.a;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import okio.Okio;
import okio.Source;

import java.io.IOException;

/**
 * A {@link RequestHandler} which can load files from {@link AssetManager}.
 */
public class b_2 extends RequestHandler {
  public final Context a;
  public final Object b_4 = new Object();
  public AssetManager c;

  public b_2(Context context) {
    this.a = context;
  }

  @Override public boolean canHandleRequest(Request data) {
    Uri uri = data.uri;
    return "file".equals(uri.getScheme())
        && !uri.getPathSegments().isEmpty()
        && "android_asset".equals(uri.getPathSegments().get(0));
  }

  @Override public Result load(Request data, int networkPolicy) throws IOException {
    // The AssetManager is fetched once, on first load, and the null check is repeated inside the
    // lock on b_4 so that concurrent loads fetch it only once.
    if (c == null) {
      synchronized (b_4) {
        if (c == null) {
          c = a.getAssets();
        }
      }
    }
    // strip the "file:///android_asset/" prefix (22 characters)
    Source source = Okio.source(c.open(data.uri.toString().substring(22)));
    return new Result(source, Picasso.LoadedFrom.DISK);
  }
  
}
