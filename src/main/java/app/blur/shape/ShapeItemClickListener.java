package app.blur.shape;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

import com.renvevik.photoeditorblur.Shapeblur;

public class ShapeItemClickListener implements View.OnClickListener {

    public final ShapeAdapter adapter;
    public final int position;

    public ShapeItemClickListener(ShapeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // In both branches below, setImageBitmap replaces the outline set here.
        Shapeblur.shapeImageView.setImageResource(Shapeblur.outlineIds[Shapeblur.categoryIndex][position]);
        if (!Shapeblur.shapeImageView.shapeSelected) {
            Shapeblur.shapeImageView.shapeSelected = true;
        }

            // Tapping the selected shape again swaps the shader and the shown bitmap
            if (Shapeblur.shapeImageView.selectedCategory == Shapeblur.categoryIndex && Shapeblur.shapeImageView.selectedShape == position) {
                // Shader and bitmap change as a pair: primary shader with blurredBitmap, secondary
                // with sourceBitmap. The flag flips afterwards to match.
                if(Shapeblur.shapeImageView.primaryShaderActive)
                {
                    Shapeblur.shapeImageView.shaderPaint.setShader(Shapeblur.shapeImageView.secondaryShader);
                    Shapeblur.shapeImageView.setImageBitmap(Shapeblur.sourceBitmap);
                }
                else
                {
                    Shapeblur.shapeImageView.shaderPaint.setShader(Shapeblur.shapeImageView.primaryShader);
                    Shapeblur.shapeImageView.setImageBitmap(Shapeblur.blurredBitmap);
                }
                Shapeblur.shapeImageView.primaryShaderActive = !Shapeblur.shapeImageView.primaryShaderActive;
            }
            else {
                // A new shape always starts with the primary shader, blurredBitmap, zero rotation
                // and a fresh shape state.
                Shapeblur.shapeImageView.shaderPaint.setShader(Shapeblur.shapeImageView.primaryShader);
                Shapeblur.shapeImageView.setImageBitmap(Shapeblur.blurredBitmap);
                Shapeblur.shapeImageView.primaryShaderActive = true;
                Shapeblur.shapeImageView.selectedCategory = Shapeblur.categoryIndex;
                Shapeblur.shapeImageView.selectedShape = position;
                adapter.a_5.b();
                Shapeblur.shapeImageView.resetShape();
                Shapeblur.shapeImageView.shapeBitmap = BitmapFactory.decodeResource(adapter.context.getResources(), Shapeblur.outlineIds[Shapeblur.categoryIndex][position]);
                // A second decode gives a mutable ALPHA_8 copy for the mask, separate from
                // shapeBitmap.
                Shapeblur.shapeImageView.shapeMask = BitmapFactory.decodeResource(adapter.context.getResources(), Shapeblur.outlineIds[Shapeblur.categoryIndex][position])
                        .copy(Bitmap.Config.ALPHA_8, true);
                Shapeblur.shapeImageView.shapeRawId = Shapeblur.shapeRawIds[Shapeblur.categoryIndex][position];
                Shapeblur.shapeImageView.shapeWidth = Shapeblur.shapeImageView.shapeBitmap.getWidth();
                Shapeblur.shapeImageView.rotationAngle = 0;
                // canvasBitmap must be non-null and mutable, or the Canvas constructor throws.
                Shapeblur.shapeImageView.drawCanvas = new Canvas(Shapeblur.shapeImageView.canvasBitmap);
            }

        // Both paths redraw.
        Shapeblur.shapeImageView.invalidate();
    }
}
