/*
 * Drives the freehand editor through the shared EditorSteps helpers: it opens the editor from
 * Selectblur, takes a camera photo, swipes once across it and saves. Glide is torn down after each
 * test, so the next test does not reuse its singleton.
 */
package com.renvevik.photoeditorblur;

import static com.renvevik.photoeditorblur.EditorSteps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

/** The freehand editor, from Selectblur's Blur Photo button. */
@RunWith(RobolectricTestRunner.class)
public class ManualblurTest {
    @After
    public void tearDown() {
        Glide.tearDown();
    }

    @Test
    public void cameraPhotoStrokeShowsSharpAndSaves() throws Exception {
        Shapeblur editor = open(R.id.blurPhoto, Manualblur.class);
        // The freehand screen is typed as Shapeblur and read through its static views; in this
        // mode the shape list stays GONE.
        assertEquals(View.GONE, Shapeblur.shapesRecycler.getVisibility());
        mediaScanner();
        editor.findViewById(R.id.newBtn).performClick();
        // Item 1 of the New dialog is the camera. Its capture intent carries an "output" file URI,
        // where photo writes a picture before the result is delivered.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent camera = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
        photo(new File(camera.<Uri>getParcelableExtra("output").getPath()));
        deliver(editor, camera, null);
        assertEquals("blurred", look(40, 200));

        // One horizontal stroke at y 200, from x 20 to 490, sharpens its path: x 40 and x 472 turn
        // sharp, while y 400, off the stroke, stays blurred.
        touch(MotionEvent.ACTION_DOWN, 20, 200);
        touch(MotionEvent.ACTION_MOVE, 490, 200);
        touch(MotionEvent.ACTION_UP, 490, 200);
        assertTrue(Shapeblur.imageView.modified);
        assertEquals("sharp", look(40, 200));
        assertEquals("sharp", look(472, 200));
        assertEquals("blurred", look(40, 400));
        save(editor);
    }
}
