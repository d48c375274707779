// Stand-in for the device's RenderScript blur (android.renderscript.ScriptIntrinsicBlur), which
// Robolectric runs as a no-op: a Gaussian blur in Java with the set radius, from the pixels of the
// input allocation's bitmap into the output allocation's bitmap. Robolectric's own RenderScript
// shadow still creates the context, elements and bitmap-backed allocations.
package app.blur.shadows;

import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.RSIllegalArgumentException;
import android.renderscript.ScriptIntrinsicBlur;

import java.nio.IntBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

@Implements(ScriptIntrinsicBlur.class)
public class ShadowScriptIntrinsicBlur {
    @RealObject
    private ScriptIntrinsicBlur realBlur;
    private float radius = 5;

    @Implementation
    protected void setRadius(float radius) {
        if (radius <= 0 || radius > 25) {
            throw new RSIllegalArgumentException("Radius out of range (0 < r <= 25).");
        }
        this.radius = radius;
    }

    /**
     * Blurs the raw four-byte pixels, as the device does. The output may share the input's bitmap,
     * which Bitmap.createBitmap returns for an immutable copy.
     */
    @Implementation
    protected void forEach(Allocation aout) {
        Allocation ain = ReflectionHelpers.getField(realBlur, "mInput");
        Bitmap in = ReflectionHelpers.getField(ain, "mBitmap");
        Bitmap out = ReflectionHelpers.getField(aout, "mBitmap");
        int w = in.getWidth(), h = in.getHeight(), r = (int) Math.ceil(radius);
        // The device's kernel: sigma 0.4 * radius + 0.6, r pixels each side.
        double sigma = 0.4 * radius + 0.6, sum = 0;
        float[] k = new float[2 * r + 1];
        for (int i = -r; i <= r; i++) {
            sum += k[i + r] = (float) Math.exp(-i * i / (2 * sigma * sigma));
        }
        for (int i = 0; i < k.length; i++) {
            k[i] /= sum;
        }
        IntBuffer pixels = IntBuffer.allocate(w * h);
        in.copyPixelsToBuffer(pixels);
        int[] blurred = pass(pass(pixels.array(), w, h, k, false), w, h, k, true);
        out.copyPixelsFromBuffer(IntBuffer.wrap(blurred));
    }

    private static int[] pass(int[] src, int w, int h, float[] k, boolean vertical) {
        int r = k.length / 2;
        int[] dst = new int[src.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                float c0 = 0, c1 = 0, c2 = 0, c3 = 0;
                for (int i = -r; i <= r; i++) {
                    int p = vertical ? src[Math.min(Math.max(y + i, 0), h - 1) * w + x]
                            : src[y * w + Math.min(Math.max(x + i, 0), w - 1)];
                    float f = k[i + r];
                    c0 += f * (p & 255);
                    c1 += f * (p >>> 8 & 255);
                    c2 += f * (p >>> 16 & 255);
                    c3 += f * (p >>> 24);
                }
                dst[y * w + x] = Math.round(c0) | Math.round(c1) << 8 | Math.round(c2) << 16 | Math.round(c3) << 24;
            }
        }
        return dst;
    }
}
