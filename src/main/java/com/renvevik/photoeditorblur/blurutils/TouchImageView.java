package com.renvevik.photoeditorblur.blurutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import app.blur.shape.BlurPaints;
import app.blur.shape.TransformGestureDetector;

import com.renvevik.photoeditorblur.Selectblur;
import com.renvevik.photoeditorblur.Shapeblur;

/**
 * Shows the base picture and, over the area of the shape (mode 1) or of the painted mask (mode 2),
 * the other picture through shaderPaint. Positions are kept in the photo's pixels and mapped to the
 * screen by the image matrix.
 */
public class TouchImageView extends ImageView {
    public PointF touchPoint;
    public Bitmap maskBitmap;
    public boolean modified;
    public int blurRadius = 25;
    public BitmapShader primaryShader;
    public BitmapShader secondaryShader;
    public boolean primaryShaderActive;
    // shaderPaint keeps the shader only where the mask was drawn into canvasBitmap.
    public Paint shaderPaint = new Paint();
    public Bitmap canvasBitmap;
    public Canvas drawCanvas;
    public boolean shapeSelected;
    public int selectedCategory;
    public int selectedShape = -1;
    public Bitmap shapeBitmap;
    public Bitmap shapeMask;
    public int shapeRawId;
    public float shapeWidth;
    public float rotationAngle;
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final BlurPaints blurPaints = new BlurPaints();
    private final TransformGestureDetector transformDetector;
    // The border art of shapeRawId, decoded once per shape rather than on every draw.
    private Bitmap border;
    private int borderId;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shaderPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Two fingers turn the shape by the change of their angle and size it by the change of
        // their distance.
        transformDetector = new TransformGestureDetector(context, new TransformGestureDetector.TransformListenerAdapter() {
            public boolean onTransform(TransformGestureDetector detector) {
                rotationAngle += (float) Math.toDegrees(Math.atan2(detector.currentFingerDiffY, detector.currentFingerDiffX)
                        - Math.atan2(detector.previousFingerDiffY, detector.previousFingerDiffX));
                shapeWidth *= (float) (Math.hypot(detector.currentFingerDiffX, detector.currentFingerDiffY)
                        / Math.hypot(detector.previousFingerDiffX, detector.previousFingerDiffY));
                return true;
            }
        });
    }

    /** For a new photo: Shapeblur has set sourceBitmap and blurredBitmap. */
    public void resetState() {
        primaryShader = new BitmapShader(Shapeblur.sourceBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        secondaryShader = new BitmapShader(Shapeblur.blurredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shaderPaint.setShader(primaryShader);
        primaryShaderActive = true;
        canvasBitmap = Bitmap.createBitmap(Shapeblur.bitmapWidth, Shapeblur.bitmapHeight, Bitmap.Config.ARGB_8888);
        drawCanvas = new Canvas(canvasBitmap);
        shapeSelected = false;
    }

    /** For a new shape: it starts at the photo's centre. */
    public void resetShape() {
        touchPoint = new PointF(Shapeblur.bitmapWidth / 2f, Shapeblur.bitmapHeight / 2f);
        canvasBitmap.eraseColor(Color.TRANSPARENT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        boolean manual = Selectblur.mode == 2;
        if (manual ? !modified : !shapeSelected) {
            return;
        }
        canvasBitmap.eraseColor(Color.TRANSPARENT);
        if (manual) {
            drawCanvas.drawBitmap(maskBitmap, 0, 0, bitmapPaint);
        } else {
            drawCanvas.drawBitmap(shapeMask, placement(shapeMask), bitmapPaint);
        }
        drawCanvas.drawPaint(shaderPaint);
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        canvas.concat(getImageMatrix());
        canvas.drawBitmap(canvasBitmap, 0, 0, bitmapPaint);
        if (!manual && Shapeblur.borderCheckBox.isChecked()) {
            if (border == null || borderId != shapeRawId) {
                border = BitmapFactory.decodeResource(getResources(), shapeRawId);
                borderId = shapeRawId;
            }
            canvas.drawBitmap(border, placement(border), bitmapPaint);
        }
        canvas.restore();
    }

    /** Centred at touchPoint, shapeWidth wide, turned by rotationAngle. */
    private Matrix placement(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.setTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
        matrix.postScale(shapeWidth / bitmap.getWidth(), shapeWidth / bitmap.getWidth());
        matrix.postRotate(rotationAngle);
        matrix.postTranslate(touchPoint.x, touchPoint.y);
        return matrix;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Matrix inverse = new Matrix();
        getImageMatrix().invert(inverse);
        float[] point = {event.getX() - getPaddingLeft(), event.getY() - getPaddingTop()};
        inverse.mapPoints(point);
        if (Selectblur.mode == 2) {
            // Mode 2 paints the stroke into the mask, in the photo's pixels.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                blurPaints.path.reset();
                blurPaints.path.moveTo(point[0], point[1]);
            } else {
                blurPaints.path.lineTo(point[0], point[1]);
            }
            new Canvas(maskBitmap).drawPath(blurPaints.path, blurPaints.strokePaint);
            modified = true;
        } else {
            transformDetector.handleTouchEvent(event);
            if (event.getPointerCount() == 1 && !transformDetector.inProgress) {
                touchPoint = new PointF(point[0], point[1]);
            }
        }
        invalidate();
        return true;
    }
}
