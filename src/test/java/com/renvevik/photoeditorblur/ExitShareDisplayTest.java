/*
 * Tests the screens that follow the editor. Exitblur is reached from an offline splash, Shareblur
 * shows a saved picture, and a tap in MyPicsblur's grid opens DisplayPicblur. Static fields on
 * PrefsStore and Shapeblur are set by hand before each screen starts, because those screens read
 * them in onCreate. Started activities are read from each activity's shadow with next.
 */
package com.renvevik.photoeditorblur;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.blur.ui.PrefsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** Exit, share and saved-picture screens. */
@RunWith(RobolectricTestRunner.class)
public class ExitShareDisplayTest {
    /**
     * Both flags come from Exitblur's Start button; masking with them lets other flags on the
     * intent pass.
     */
    static final int FLAGS = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
    Context app = RuntimeEnvironment.getApplication();

    /**
     * With tries 0 it only reads what is already queued. Otherwise it polls up to tries more
     * times, sleeping 100 ms and idling the main looper each time, and returns null if nothing was
     * started.
     */
    static Intent next(Activity a, int tries) throws InterruptedException {
        Intent i = shadowOf(a).getNextStartedActivity();
        for (int n = 0; i == null && n < tries; n++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            i = shadowOf(a).getNextStartedActivity();
        }
        return i;
    }

    /**
     * Throws ClassCastException if the view's drawable is not a BitmapDrawable.
     */
    static Bitmap bitmap(ImageView v) {
        return ((BitmapDrawable) v.getDrawable()).getBitmap();
    }

    @Test
    public void exitAfterSplashShowsWallStartsHomeAndExits() throws Exception {
        // Offline, the splash leaves the wall set here alone; it still sits in an earlier screen.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        LinearLayout wall = new LinearLayout(app);
        // The wall already has a parent, so Exitblur has to detach it first; addView throws
        // IllegalStateException on a view that has one.
        new FrameLayout(app).addView(wall);
        PrefsStore.appWallLayout = wall;
        Activity splash = Robolectric.buildActivity(Splashblur.class).setup().get();
        // Allows up to about 10 s for the splash to move on to Exitblur.
        Intent i = next(splash, 100);
        assertEquals(Exitblur.class.getName(), i.getComponent().getClassName());
        Activity exit = Robolectric.buildActivity(Exitblur.class, i).setup().get();
        // The wall now sits in the exit screen's container, which shows it was moved out of the
        // FrameLayout.
        assertSame(exit.findViewById(R.id.wall), wall.getParent());

        exit.findViewById(R.id.start).performClick();
        i = next(exit, 0);
        assertEquals(Homeblur.class.getName(), i.getComponent().getClassName());
        assertEquals(FLAGS, i.getFlags() & FLAGS);
        exit.findViewById(R.id.exit).performClick();
        // Exit calls finishAffinity, which marks this activity as finishing.
        assertTrue(exit.isFinishing());

        // No wall built: the container stays empty.
        PrefsStore.appWallLayout = null;
        // Built without an intent; with appWallLayout null the container gets nothing.
        exit = Robolectric.buildActivity(Exitblur.class).setup().get();
        assertEquals(0, ((LinearLayout) exit.findViewById(R.id.wall)).getChildCount());
    }

    @Test
    public void shareShowsSavedPictureAndSendsItsFile() throws Exception {
        // assertSame below checks that Shareblur shows this very object, not a copy.
        Shapeblur.savedBitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // The file need not exist; only its Uri is compared.
        Shapeblur.savedFile = new File(app.getExternalFilesDir(null), "BlurPhotoEditor/Image-1.jpg");
        Activity share = Robolectric.buildActivity(Shareblur.class).setup().get();
        assertSame(Shapeblur.savedBitmap, bitmap(share.findViewById(R.id.image)));

        share.findViewById(R.id.share).performClick();
        Intent chooser = next(share, 0);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertEquals(Uri.fromFile(Shapeblur.savedFile), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void savedPictureTapOpensDisplay() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File dir = new File(app.getExternalFilesDir(null), "BlurPhotoEditor");
        dir.mkdirs();
        Bitmap red = Bitmap.createBitmap(24, 16, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        // A PNG file is used here; DisplayPicblur decodes whatever BitmapFactory can read.
        try (FileOutputStream out = new FileOutputStream(new File(dir, "Image-2.png"))) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MyPicsblur pics = Robolectric.buildActivity(MyPicsblur.class).setup().get();
        GridView grid = pics.findViewById(R.id.gridview);
        // Position 0, the only file in the folder; the view and id arguments are not needed for
        // the click.
        grid.performItemClick(null, 0, 0);
        Intent i = next(pics, 0);
        assertEquals(DisplayPicblur.class.getName(), i.getComponent().getClassName());

        Activity display = Robolectric.buildActivity(DisplayPicblur.class, i).setup().get();
        Bitmap shown = bitmap(display.findViewById(R.id.image));
        // The width of 24 and red at (5, 5) show that the file written above was decoded at full
        // size.
        assertEquals(24, shown.getWidth());
        assertEquals(Color.RED, shown.getPixel(5, 5));
    }
}
