/*
 * Media content callback whose a() does nothing; the loader argument is discarded.
 */
package app.blur.ui;

import b.e.b.a.a.p;

public class MediaContentListener extends p.a_2 {
    public MediaContentListener(NativeAdLoader nativeAdLoader) {
    }

    @Override
    public void a() {
    }
}
