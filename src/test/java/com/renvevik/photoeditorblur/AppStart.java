package com.renvevik.photoeditorblur;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start on its host: `mvn -B test -Dtest=AppStart`. Starts the launcher activity as
 * Android would, follows each activity that the app starts until a screen starts none, prints
 * each screen and saves a picture of the last one under target/.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Class<? extends Activity> screen = Splashblur.class;
        Activity activity = null;
        while (intent != null) {
            activity = Robolectric.buildActivity(screen, intent).setup().get();
            System.out.println("Opened screen: " + screen.getSimpleName());
            intent = null;
            // Runs the main looper until the screen starts another one, or for six seconds.
            for (int i = 0; i < 60 && intent == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                intent = shadowOf(activity).getNextStartedActivity();
                Thread.sleep(100);
            }
            if (intent != null) {
                screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            }
        }
        View root = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        String file = "target/" + screen.getSimpleName() + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file);
    }
}
