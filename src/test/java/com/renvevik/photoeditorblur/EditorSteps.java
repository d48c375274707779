package com.renvevik.photoeditorblur;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Steps shared by the editor tests: photos the tests make, waits, touches and the drawn view's pixels. */
class EditorSteps {
    /** Opens the editor from Selectblur's button; the default photo arrives and is shown blurred. */
    static Shapeblur open(int button, Class<? extends Shapeblur> editor) {
        Selectblur select = Robolectric.buildActivity(Selectblur.class).setup().get();
        select.findViewById(button).performClick();
        Intent intent = shadowOf(select).getNextStartedActivity();
        assertEquals(editor.getName(), intent.getComponent().getClassName());
        Shapeblur shapeblur = Robolectric.buildActivity(editor, intent).setup().get();
        waitFor(() -> Shapeblur.imageView.primaryShader != null);
        assertSame(Shapeblur.blurredBitmap, ((BitmapDrawable) Shapeblur.imageView.getDrawable()).getBitmap());
        assertFalse(Shapeblur.blurredBitmap.sameAs(Shapeblur.sourceBitmap));
        return shapeblur;
    }

    /** 512 x 512, black and white stripes 16 pixels wide: sharp pixels are black or white, blurred ones grey. */
    static File photo(File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (int x = 0; x < 512; x += 32) {
            canvas.drawRect(x, 0, x + 16, 512, new Paint());
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Delivers the result and waits for the photo: black at (40, 40) in the test's stripes. */
    static void deliver(Activity editor, Intent request, Intent result) {
        shadowOf(editor).receiveResult(request, Activity.RESULT_OK, result);
        waitFor(() -> Shapeblur.sourceBitmap.getPixel(40, 40) == Color.BLACK);
    }

    /** The device's media scanner: under targetSdkVersion 30, starting the camera asks it for the output file's URI; this one answers with the file's own. */
    static void mediaScanner() {
        ContentProvider media = new ContentProvider() {
            public Bundle call(String method, String arg, Bundle extras) {
                Bundle result = new Bundle();
                result.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
                return result;
            }
            public boolean onCreate() { return true; }
            public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
            public String getType(Uri u) { return null; }
            public Uri insert(Uri u, ContentValues v) { return null; }
            public int delete(Uri u, String s, String[] a) { return 0; }
            public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        };
        ProviderInfo info = new ProviderInfo();
        info.authority = "media";
        media.attachInfo(RuntimeEnvironment.getApplication(), info);
        ShadowContentResolver.registerProviderInternal("media", media);
    }

    static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    static Bitmap drawn() {
        View view = Shapeblur.imageView;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** How the view shows the photo's pixel (x, y), at a stripe's middle. */
    static String look(float x, float y) {
        float[] point = {x, y};
        Shapeblur.imageView.getImageMatrix().mapPoints(point);
        int red = Color.red(drawn().getPixel((int) point[0], (int) point[1]));
        return red < 40 || red > 215 ? "sharp" : red > 60 && red < 195 ? "blurred" : "other " + red;
    }

    /** A touch on the screen, reaching the editor's view below the toolbar, with one pointer per (x, y) pair, given in the photo's pixels. */
    static void touch(int action, float... xy) {
        Shapeblur.imageView.getImageMatrix().mapPoints(xy = xy.clone());
        int[] screen = new int[2];
        Shapeblur.imageView.getLocationOnScreen(screen);
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xy.length / 2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xy.length / 2];
        for (int i = 0; i < coords.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i] + screen[0];
            coords[i].y = xy[2 * i + 1] + screen[1];
            coords[i].pressure = 1;
        }
        Shapeblur.imageView.getRootView().dispatchTouchEvent(
                MotionEvent.obtain(0, 0, action, coords.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /** Save, Yes: a JPEG in the app's BlurPhotoEditor folder, and Shareblur opens. */
    static void save(Shapeblur editor) throws Exception {
        editor.findViewById(R.id.saveBtn).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        File[] saved = new File(editor.getExternalFilesDir(null), "BlurPhotoEditor").listFiles();
        assertEquals(1, saved.length);
        byte[] bytes = Files.readAllBytes(saved[0].toPath());
        assertEquals((byte) 0xFF, bytes[0]);
        assertEquals((byte) 0xD8, bytes[1]);
        assertEquals(Shareblur.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }
}
