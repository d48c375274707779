/*
 * Drives the shape editor. openWithPhoto picks a picture through the gallery item and checks it
 * arrives blurred. The tests then tap shapes, drag, pinch and rotate one, toggle its border,
 * switch category, move the blur slider, save and go back. State is read from Shapeblur's static
 * fields (image view, recyclers, seek bar, checkbox and id tables), so the order of steps within a
 * test matters. Each test starts from a freshly opened editor, and Glide is torn down afterwards.
 */
package com.renvevik.photoeditorblur;

import static com.renvevik.photoeditorblur.EditorSteps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/** The shape editor, from Selectblur's Shape Blur button, on a striped photo picked from the gallery. */
@RunWith(RobolectricTestRunner.class)
public class ShapeblurTest {
    @After
    public void tearDown() {
        Glide.tearDown();
    }

    Shapeblur openWithPhoto() throws Exception {
        Shapeblur editor = open(R.id.blurShape, Shapeblur.class);
        editor.findViewById(R.id.newBtn).performClick();
        // Item 0 of the New dialog is the gallery. The result's data is a file URI to a picture
        // written into the cache directory.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        deliver(editor, pick, new Intent().setData(Uri.fromFile(photo(new File(editor.getCacheDir(), "p.png")))));
        assertEquals("blurred", look(40, 40));
        return editor;
    }

    static void tapShape(int position) {
        // A RecyclerView only holds view holders for positions it has laid out, so it scrolls
        // first and then polls until the holder exists.
        Shapeblur.shapesRecycler.scrollToPosition(position);
        waitFor(() -> Shapeblur.shapesRecycler.findViewHolderForAdapterPosition(position) != null);
        Shapeblur.shapesRecycler.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void shapeShowsTheSharpPhotoAndSwapsMovesTurnsSizesAndBorders() throws Exception {
        openWithPhoto();
        // The first tap on shape 0 shows the photo sharp inside the shape at the centre and
        // blurred outside. A second tap on the same shape swaps the two.
        tapShape(0);
        assertEquals("sharp", look(248, 248));
        assertEquals("blurred", look(40, 40));
        tapShape(0);
        assertEquals("blurred", look(248, 248));
        assertEquals("sharp", look(40, 40));

        // Dragging from (256,256) to (120,280) moves touchPoint.x to 120 within 2 pixels. With the
        // swap still on, the shape's new spot is blurred and the old centre, now outside, is
        // sharp.
        touch(MotionEvent.ACTION_DOWN, 256, 256);
        touch(MotionEvent.ACTION_MOVE, 120, 280);
        assertEquals(120, Shapeblur.imageView.touchPoint.x, 2);
        assertEquals("blurred", look(120, 280));
        assertEquals("sharp", look(248, 248));
        // A second finger 50 pixels right, then moved to 100 pixels below: a quarter turn, twice the size.
        touch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 120, 280, 170, 280);
        touch(MotionEvent.ACTION_MOVE, 120, 280, 120, 380);
        // The finger vector goes from (50,0) to (0,100): the angle changes by 90 degrees and the
        // length doubles. An expected width of 400 therefore implies a starting width of about
        // 200.
        assertEquals(90, Shapeblur.imageView.rotationAngle, 2);
        assertEquals(400, Shapeblur.imageView.shapeWidth, 8);
        touch(MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 120, 280, 120, 380);
        // A second finger near the photo's top is still far below the screen's edge: another quarter turn.
        touch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 256, 256, 256, 40);
        // Relative to the first finger at (256,256), the second goes from (0,-216) to (216,0).
        // That is a further +90 degrees at the same length, so the angle goes from 90 to 180 with
        // no resize.
        touch(MotionEvent.ACTION_MOVE, 256, 256, 472, 256);
        assertEquals(180, Shapeblur.imageView.rotationAngle, 2);

        // Turning the border on must change the rendered image, and turning it off again must
        // restore it exactly.
        Bitmap plain = drawn();
        Shapeblur.borderCheckBox.performClick();
        assertFalse(drawn().sameAs(plain));
        Shapeblur.borderCheckBox.performClick();
        assertTrue(drawn().sameAs(plain));
    }

    @Test
    public void categoryListsItsShapesSliderReblursSaveAndBack() throws Exception {
        Shapeblur editor = openWithPhoto();
        // The shape list starts with 9 items; tapping the first category fills it with 16.
        assertEquals(9, Shapeblur.shapesRecycler.getAdapter().getItemCount());
        Shapeblur.categoryRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(16, Shapeblur.shapesRecycler.getAdapter().getItemCount());
        // Each shape's blurred preview, outline and mask are the same shape's.
        Set<String> shapes = new HashSet<>();
        for (int k = 0; k < 16; k++) {
            // substring(5) drops the first five characters of the raw resource's entry name to get
            // the shape's name. The blur preview must then be "picblur" plus that name and the
            // outline "outline_" plus it. Collecting 16 distinct names shows that no shape
            // repeats.
            String shape = editor.getResources().getResourceEntryName(Shapeblur.shapeRawIds[1][k]).substring(5);
            assertEquals("picblur" + shape, editor.getResources().getResourceEntryName(Shapeblur.blurImageIds[1][k]));
            assertEquals("outline_" + shape, editor.getResources().getResourceEntryName(Shapeblur.outlineIds[1][k]));
            shapes.add(shape);
        }
        assertEquals(16, shapes.size());

        // The slider's left end: radius 1, the loader shows until the new blur is in.
        SeekBar slider = Shapeblur.blurSeekBar;
        // A down and an up at x 0, mid-height, put the SeekBar at its left end, which must give
        // radius 1.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, slider.getHeight() / 2f, 0));
        }
        assertEquals(1, Shapeblur.imageView.blurRadius);
        assertEquals(View.VISIBLE, editor.loaderLayout.getVisibility());
        // The loader stays visible until the reblur finishes. At radius 1 the area outside the
        // shape looks sharp.
        waitFor(() -> editor.loaderLayout.getVisibility() == View.INVISIBLE);
        assertEquals("sharp", look(40, 40));

        save(editor);
        editor.onBackPressed();
        // Back from the editor must open Selectblur and leave categoryIndex at 0.
        assertEquals(Selectblur.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, Shapeblur.categoryIndex);
    }
}
