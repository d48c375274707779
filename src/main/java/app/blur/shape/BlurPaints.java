/*
 * Holds shared drawing tools created once in the constructor: an 8-pixel black outline paint, a
 * gray fill paint of the same width, and one reusable Path.
 */
package app.blur.shape;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

public class  BlurPaints {
    public Paint strokePaint;
    public Paint fillPaint;
    public Path path;

    public BlurPaints() {
        strokePaint = new Paint();
        new Shader();
        strokePaint.setColor(Color.BLACK);
        strokePaint.setStrokeWidth(8);
        strokePaint.setStyle(Paint.Style.STROKE);

        fillPaint = new Paint();
        fillPaint.setColor(Color.GRAY);
        fillPaint.setStrokeWidth(8);
        fillPaint.setStyle(Paint.Style.FILL);
        path = new Path();
    }
}
