/*
 * Exercises the Homeblur home screen under Robolectric: each test builds it with the three
 * permissions granted or denied, presses a button or back, then drains the main looper and reads
 * the next intent the activity started. ScreensTest imports these static helpers, so home, next,
 * click, assertOpens and open are the shared way of reaching each screen from Home. Permission
 * grants are set on the shadow application before the activity is built. They can also be changed
 * later on the same live activity, as the back test does.
 */
package com.renvevik.photoeditorblur;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeblurTest {
    /**
     * assertAsks compares these three permissions with assertArrayEquals, which is
     * order-sensitive, so Homeblur must request them in exactly this order.
     */
    static final String[] PERMS = {CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE};

    /**
     * Grants or denies every permission in PERMS on the shared application. It then runs the
     * activity through create, start and resume with setup(), so the result is ready for clicks.
     */
    static Homeblur home(boolean granted) {
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        } else {
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(PERMS);
        }
        return Robolectric.buildActivity(Homeblur.class).setup().get();
    }

    /**
     * Idles the main looper first so that posted work runs before the started intent is read.
     * getNextStartedActivity removes the intent it returns, so the next call yields the following
     * one, or null when nothing else started, as the Cancel check relies on.
     */
    static Intent next(Activity a) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(a).getNextStartedActivity();
    }

    static Intent click(Activity a, int id) {
        a.findViewById(id).performClick();
        return next(a);
    }

    /**
     * Only the component's class name is compared, so extras, flags and action are not checked
     * here.
     */
    static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /**
     * Robolectric records a permission request as a started intent with this action. The
     * permissions themselves are read from the shadow's last request.
     */
    static void assertAsks(Homeblur h, Intent started) {
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", started.getAction());
        assertArrayEquals(PERMS, shadowOf(h).getLastRequestedPermission().requestedPermissions);
    }

    /** Builds the screen an intent starts, as the activity manager would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) throws Exception {
        // The unchecked cast takes the caller's target type on trust, so assigning the result to
        // the wrong screen type fails with ClassCastException at the call site. The intent is
        // passed to buildActivity so the new screen sees its extras.
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void startWithPermissionsStoresFlagAndOpensSelect() {
        Homeblur h = home(true);
        assertOpens(Selectblur.class, click(h, R.id.start));
        // Passing true as the default means this check fails if Start never wrote startOnce1 at
        // all.
        assertFalse(h.getSharedPreferences("weipref", 0).getBoolean("startOnce1", true));
    }

    @Test
    public void withoutPermissionsStartAndMyPhotosAsk() {
        for (int id : new int[]{R.id.start, R.id.savedphotos}) {
            // Each button gets a fresh, denied Homeblur, so one button's request cannot hide the
            // other's.
            Homeblur h = home(false);
            assertAsks(h, click(h, id));
        }
    }

    @Test
    public void refusalShowsDialogWithSettingsAndCancel() {
        Homeblur h = home(false);
        // A single -1 among the three results is enough to bring up the dialog; 200 is passed as
        // the request code.
        h.onRequestPermissionsResult(200, PERMS, new int[]{0, -1, 0});
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Need Permissions", ((TextView) d.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button must open this package's app-details settings through a "package:"
        // URI and also dismiss the dialog.
        Intent settings = next(h);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + h.getPackageName(), settings.getDataString());
        assertFalse(d.isShowing());

        // This time all three permissions are refused; Cancel must start nothing and still dismiss
        // the dialog.
        h.onRequestPermissionsResult(200, PERMS, new int[]{-1, -1, -1});
        d = (AlertDialog) ShadowDialog.getLatestDialog();
        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertNull(next(h));
        assertFalse(d.isShowing());
    }

    @Test
    public void buttonsOpenMyPhotosPreviewPrivacyAndShare() {
        Homeblur h = home(true);
        // With permissions granted, My photos opens directly instead of asking. Each click
        // consumes exactly one started intent.
        assertOpens(MyPicsblur.class, click(h, R.id.savedphotos));
        assertOpens(Previewblur.class, click(h, R.id.preview));
        assertOpens(Privacyblur.class, click(h, R.id.privacy));
        Intent share = click(h, R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT. Its text must name the app and
        // link to this package's store listing.
        String text = share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains(h.getString(R.string.app_name))
                && text.contains("https://play.google.com/store/apps/details?id=" + h.getPackageName()));
    }

    @Test
    public void backGoesBySelectOrRequestUntilStartOnce1IsFalseThenExit() {
        // One activity receives three backs. The first, while permissions are denied, requests
        // them. Granting on the shadow application then takes effect without a rebuild, so the
        // second back opens Selectblur. The third back opens Exitblur, so each outcome depends on
        // what the earlier presses left behind.
        Homeblur h = home(false);
        h.onBackPressed();
        assertAsks(h, next(h));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        h.onBackPressed();
        assertOpens(Selectblur.class, next(h));
        h.onBackPressed();
        assertOpens(Exitblur.class, next(h));
    }
}
