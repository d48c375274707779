/*
 * Walks from a Homeblur built with permissions granted into each screen it opens, builds that
 * screen with HomeblurTest.open, and checks its content and where back leads. Storage is set to
 * mounted before every test; the empty-view test then switches the state itself. Selectblur.mode
 * and each started intent are read right after the click that set them, because next consumes each
 * intent once.
 */
package com.renvevik.photoeditorblur;

import static com.renvevik.photoeditorblur.HomeblurTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.Set;

/** The screens Home opens: Select, My photos, Preview and Privacy. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void mountStorage() {
        // My photos reads from app-specific external storage, so each test starts with that
        // storage mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @Test
    public void selectSetsModeOpensEditorAndBackOpensHome() throws Exception {
        Selectblur s = open(click(home(true), R.id.start));
        assertOpens(Shapeblur.class, click(s, R.id.blurShape));
        // Selectblur.mode is static, so it can be read without an instance: 1 after Shape Blur and
        // 2 after Blur Photo.
        assertEquals(1, Selectblur.mode);
        assertOpens(Manualblur.class, click(s, R.id.blurPhoto));
        assertEquals(2, Selectblur.mode);
        s.onBackPressed();
        assertOpens(Homeblur.class, next(s));
    }

    @Test
    public void myPhotosListsSavedPicturesAndOpensThem() throws Exception {
        Homeblur h = home(true);
        // Real 8x8 PNGs are written to the "BlurPhotoEditor" folder under getExternalFilesDir,
        // where My photos looks, so each grid cell has an image to decode into a drawable.
        File dir = new File(h.getExternalFilesDir(null), "BlurPhotoEditor");
        dir.mkdirs();
        Set<String> saved = new HashSet<>();
        for (String name : new String[]{"a.png", "b.png"}) {
            File f = new File(dir, name);
            try (FileOutputStream out = new FileOutputStream(f)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            saved.add(f.getAbsolutePath());
        }
        MyPicsblur m = open(click(h, R.id.savedphotos));
        GridView grid = m.findViewById(R.id.gridview);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(2, grid.getAdapter().getCount());
        // The grid's order is not asserted. Comparing the set of opened paths with the set of
        // saved paths shows that both files were reached across the two clicks.
        Set<String> opened = new HashSet<>();
        for (int i = 0; i < 2; i++) {
            // Passing a null convertView builds a fresh cell. Clicking position i must start
            // DisplayPicblur with that file's absolute path in "image_path".
            View cell = grid.getAdapter().getView(i, null, grid);
            assertNotNull(((ImageView) cell.findViewById(R.id.image)).getDrawable());
            grid.performItemClick(cell, i, i);
            Intent display = next(m);
            assertOpens(DisplayPicblur.class, display);
            opened.add(display.getStringExtra("image_path"));
        }
        assertEquals(saved, opened);
        // Both the cards button and back lead to Home.
        assertOpens(Homeblur.class, click(m, R.id.cards));
        m.onBackPressed();
        assertOpens(Homeblur.class, next(m));
    }

    @Test
    public void myPhotosWithEmptyFolderOrNoStorageShowsEmptyView() throws Exception {
        // An empty mounted folder and removed storage must both show the l1 empty view. The grid
        // must be INVISIBLE rather than GONE, with zero items; each pass builds a fresh Home.
        for (String storage : new String[]{Environment.MEDIA_MOUNTED, Environment.MEDIA_REMOVED}) {
            ShadowEnvironment.setExternalStorageState(storage);
            MyPicsblur m = open(click(home(true), R.id.savedphotos));
            assertEquals(View.VISIBLE, m.findViewById(R.id.l1).getVisibility());
            assertEquals(View.INVISIBLE, m.findViewById(R.id.gridview).getVisibility());
            assertEquals(0, ((GridView) m.findViewById(R.id.gridview)).getAdapter().getCount());
        }
    }

    @Test
    public void previewShowsFivePagesAndBackOpensHome() throws Exception {
        Previewblur p = open(click(home(true), R.id.preview));
        ViewPager pager = p.findViewById(R.id.viewPageAndroid);
        // The expected pixel at (2,2) for each of the five pages, in page order.
        int[] colours = {0xFFE53935, 0xFF8E24AA, 0xFF1E88E5, 0xFF43A047, 0xFFFB8C00};
        assertEquals(5, pager.getAdapter().getCount());
        for (int i = 0; i < 5; i++) {
            // The page change is made without smooth scrolling, then the looper is idled so it
            // settles. Pages sit side by side in the pager's scroll space, so the canvas is
            // shifted by -scrollX to draw the current page at the bitmap's origin.
            pager.setCurrentItem(i, false);
            shadowOf(Looper.getMainLooper()).idle();
            Bitmap shot = Bitmap.createBitmap(pager.getWidth(), pager.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(shot);
            canvas.translate(-pager.getScrollX(), 0);
            pager.draw(canvas);
            assertEquals(colours[i], shot.getPixel(2, 2));
        }
        p.onBackPressed();
        assertOpens(Homeblur.class, next(p));
    }

    @Test
    public void privacyLoadsPolicyAndBackOpensHome() throws Exception {
        Privacyblur p = open(click(home(true), R.id.privacy));
        // The WebView shadow remembers the last URL loaded, and it must match this address
        // exactly.
        assertEquals("https://privacy-policy.example/", shadowOf((WebView) p.findViewById(R.id.webview)).getLastLoadedUrl());
        p.onBackPressed();
        assertOpens(Homeblur.class, next(p));
    }
}
