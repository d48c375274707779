/*
 * Handles a tap on a shape thumbnail, working directly on the shared Shapeblur.imageView state.
 * Tapping the already selected shape of the selected category flips between the primary and
 * secondary shader and between the blurred and source bitmaps. Tapping any other shape selects it
 * with the primary shader, loads its outline as the shape bitmap and as an alpha-only mask, and
 * resets the transform. Both paths end with invalidate, so the view redraws.
 */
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
        Shapeblur.imageView.setImageResource(Shapeblur.outlineIds[Shapeblur.categoryIndex][position]);
        if (!Shapeblur.imageView.shapeSelected) {
            Shapeblur.imageView.shapeSelected = true;
        }

            // Tapping the selected shape again swaps the shader and the shown bitmap
            if (Shapeblur.imageView.selectedCategory == Shapeblur.categoryIndex && Shapeblur.imageView.selectedShape == position) {
                if(Shapeblur.imageView.primaryShaderActive)
                {
                    Shapeblur.imageView.shaderPaint.setShader(Shapeblur.imageView.secondaryShader);
                    Shapeblur.imageView.setImageBitmap(Shapeblur.sourceBitmap);
                }
                else
                {
                    Shapeblur.imageView.shaderPaint.setShader(Shapeblur.imageView.primaryShader);
                    Shapeblur.imageView.setImageBitmap(Shapeblur.blurredBitmap);
                }
                // The flag flips after the swap, so it records which shader is now in place.
                Shapeblur.imageView.primaryShaderActive = !Shapeblur.imageView.primaryShaderActive;
            }
            else {
                Shapeblur.imageView.shaderPaint.setShader(Shapeblur.imageView.primaryShader);
                Shapeblur.imageView.setImageBitmap(Shapeblur.blurredBitmap);
                Shapeblur.imageView.primaryShaderActive = true;
                Shapeblur.imageView.selectedCategory = Shapeblur.categoryIndex;
                Shapeblur.imageView.selectedShape = position;
                // Refreshing the list moves the hover overlay to the new shape.
                adapter.notifyDataSetChanged();
                Shapeblur.imageView.resetShape();
                Shapeblur.imageView.shapeBitmap = BitmapFactory.decodeResource(adapter.context.getResources(), Shapeblur.outlineIds[Shapeblur.categoryIndex][position]);
                // The mask is a second decode of the same resource, copied to ALPHA_8 to keep only
                // coverage; passing true makes the copy mutable.
                Shapeblur.imageView.shapeMask = BitmapFactory.decodeResource(adapter.context.getResources(), Shapeblur.outlineIds[Shapeblur.categoryIndex][position])
                        .copy(Bitmap.Config.ALPHA_8, true);
                Shapeblur.imageView.shapeRawId = Shapeblur.shapeRawIds[Shapeblur.categoryIndex][position];
                Shapeblur.imageView.shapeWidth = Shapeblur.imageView.shapeBitmap.getWidth();
                // A new shape starts unrotated, with a fresh Canvas over canvasBitmap, which must
                // already exist.
                Shapeblur.imageView.rotationAngle = 0;
                Shapeblur.imageView.drawCanvas = new Canvas(Shapeblur.imageView.canvasBitmap);
            }

        Shapeblur.imageView.invalidate();
    }
}
