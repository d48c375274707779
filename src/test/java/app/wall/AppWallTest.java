/*
 * Tests the app wall that Splashblur builds from the server named by the "appwall.server" system
 * property. The first test runs a local server in-process, serving a temp JSON file. It waits for
 * the grid's adapter, checks the header's title, subtitle and colour, and lays the wall out so it
 * gets two cells. It then taps the second cell and expects the server to log the click and the
 * splash to start a VIEW intent for that app's URL. The second test points at a port with no
 * listener and expects the splash to finish with the wall left empty.
 */
package app.wall;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.blur.ui.PrefsStore;
import app.wall.view.AppWallView;
import com.renvevik.photoeditorblur.Splashblur;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppWallTest {

    @After
    public void clearSetting() {
        // Cleared after each test so a later test does not see this test's server address.
        System.clearProperty("appwall.server");
    }

    static Splashblur start(String server) {
        System.setProperty("appwall.server", server);
        return Robolectric.buildActivity(Splashblur.class).create().get();
    }

    /**
     * Runs up to 200 rounds, each moving the main looper 100 ms ahead and sleeping 50 ms of real
     * time so background work can post back. That gives at most 10 s of real time before the final
     * assert fails.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void wallShowsServedAppsAndTapRecordsClickAndOpensApp() throws Exception {
        int port;
        // Port 0 makes the system pick a free port; the socket is closed so the server can bind
        // that port.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        Path json = Files.createTempFile("apps", ".json");
        json.toFile().deleteOnExit();
        // The strip colour has no leading '#'; the header is expected to show it as #3F51B5.
        Files.writeString(json, "{\"AppWallStrip\":[{\"strip_name\":\"More apps\",\"strip_color\":\"3F51B5\",\"ads_by_name\":\"ads by W\"}],"
                + "\"Apps\":[{\"id\":\"1\",\"app_name\":\"Alpha\",\"app_url\":\"http://a.example\"},"
                + "{\"id\":\"2\",\"app_name\":\"Beta\",\"app_url\":\"http://b.example\"}]}");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        // The server reports clicks on standard output, so it is captured here and restored in the
        // finally block.
        System.setOut(new PrintStream(out, true));
        try {
            // Loaded by name at run time with the port and the JSON path as arguments; main has to
            // return for the test to continue.
            Class.forName("AppWallServer").getMethod("main", String[].class)
                    .invoke(null, (Object) new String[]{"" + port, json.toString()});
            Splashblur splash = start("http://127.0.0.1:" + port);
            AppWallView wall = PrefsStore.appWall;
            RecyclerView grid = wall.recyclerView;
            await(() -> grid.getAdapter() != null);
            assertEquals("More apps", wall.titleText.getText().toString());
            assertEquals("ads by W", wall.subtitleText.getText().toString());
            assertEquals(Color.parseColor("#3F51B5"), ((ColorDrawable) wall.headerLayout.getBackground()).getColor());

            // Measured and laid out by hand at 720 x 1280; until then the RecyclerView has no
            // child cells to count or tap.
            PrefsStore.appWallLayout.measure(makeMeasureSpec(720, EXACTLY), makeMeasureSpec(1280, EXACTLY));
            PrefsStore.appWallLayout.layout(0, 0, 720, 1280);
            assertEquals(2, grid.getChildCount());
            View cell = grid.getChildAt(1);
            // Child 1 is the name TextView, which AppWallAdapter adds after the icon.
            assertEquals("Beta", ((TextView) ((ViewGroup) cell).getChildAt(1)).getText().toString());

            // A down and an up at the cell's centre, in the grid's coordinates, make a tap.
            float x = cell.getLeft() + cell.getWidth() / 2f, y = cell.getTop() + cell.getHeight() / 2f;
            long t = SystemClock.uptimeMillis();
            grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
            await(() -> out.toString().contains("click app_id=2 startexit=exit packagename=https://play.google.com/"));
            Intent intent;
            do {
                intent = shadowOf(splash).getNextStartedActivity();
            } while (!Intent.ACTION_VIEW.equals(intent.getAction()));
            assertEquals("http://b.example", intent.getDataString());
        } finally {
            System.setOut(stdout);
        }
    }

    @Test
    public void noServerLeavesWallEmptyAndSplashGoesOn() throws Exception {
        // Nothing listens on loopback port 1, so loading fails and the splash goes on without a
        // wall.
        Splashblur splash = start("http://127.0.0.1:1");
        await(splash::isFinishing);
        assertNull(PrefsStore.appWall.recyclerView.getAdapter());
        // An empty title shows the header was never filled.
        assertEquals("", PrefsStore.appWall.titleText.getText().toString());
    }
}
