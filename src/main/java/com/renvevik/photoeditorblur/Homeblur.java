/*
 * Home screen of the photo editor: it wires buttons that lead to the select, saved-photos, preview
 * and privacy screens, shares an app link, and loads a native ad. The select and saved-photos
 * screens open only once camera, read-storage and write-storage permissions are all granted;
 * otherwise those permissions are requested. The grant result is handled in
 * onRequestPermissionsResult, which shows a dialog when any is refused. A stored startOnce1 flag
 * decides whether a back press leads to the select screen or to Exitblur.
 */
package com.renvevik.photoeditorblur;

import com.google.android.gms.ads.MobileAds;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ShareCompat;
import androidx.core.content.ContextCompat;

import app.blur.ui.CancelDialogListener;
import app.blur.ui.HomeblurDialogListener;
import app.blur.ui.NativeAdLoader;
import app.blur.ui.PrefsStore;

public class Homeblur extends Activity {
    /**
     * Request code passed to ActivityCompat.requestPermissions and matched in
     * onRequestPermissionsResult to recognise this screen's permission request.
     */
    static final int MY_Permissions_Request_CODE = 200;
    /**
     * Request code for the app-details settings screen launched by openAppSettings.
     */
    static final int Intent_Settings_Request_CODE = 101;

    /**
     * Builds the share text from the app name plus a store listing link ending in this app's
     * package name, and opens a plain-text chooser titled Via.
     */
    public void shareApp() {
        String str_share = getResources().getString(R.string.app_name);
        StringBuilder message = new StringBuilder(" Enjoy & Share this Application \n\n");
        message=message.append(str_share).append(" \n https://play.google.com/store/apps/details?id=");
        message=message.append(getApplicationContext().getPackageName());
        ShareCompat.IntentBuilder.from(this)
                .setText(message.toString())
                .setType("text/plain")
                .setChooserTitle("Via")
                .startChooser();
    }

    @Override
    public void onBackPressed() {

        // The flag defaults to true, so a back press counts as a first visit until
        // openSelectScreen saves startOnce1 as false through PrefsStore.
        SharedPreferences myPrefs = getSharedPreferences("weipref", MODE_PRIVATE);
        Boolean isFirstTime = myPrefs.getBoolean("startOnce1",   true);
        if (isFirstTime) {
            // On a first visit, back acts like the start button: it opens the select screen if
            // every permission is held, or asks for them.
            if( hasPermissions() )
            {
                openSelectScreen();
            }
            else {
                requestPermissions();
            }
        }else {
            // CLEAR_TOP with SINGLE_TOP reuses an existing Exitblur instance in the task instead
            // of stacking a new one.
            Intent intent = new Intent(getApplicationContext(), Exitblur.class);
            startActivity(intent
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only MY_Permissions_Request_CODE is handled; results for any other request code fall
        // through without action.
        switch (requestCode) {
            case MY_Permissions_Request_CODE:
                if (grantResults.length > 0) {
                    // Indexes follow the order of the array in requestPermissions: 0 camera, 1
                    // read storage, 2 write storage.
                    boolean CameraPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean ReadExternalStorage = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    boolean WriteExternalStorage = grantResults[2] == PackageManager.PERMISSION_GRANTED;

                    if (CameraPermission && ReadExternalStorage && WriteExternalStorage) {


                    } else {

                        // On API 23 and later, a refusal of any of the three shows a dialog. Its
                        // buttons hand this activity to the listener objects.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Homeblur.this);
                            alertDialogBuilder.setTitle("Need Permissions");
                            alertDialogBuilder.setMessage("You need to allow the permissions.");
                            alertDialogBuilder.setPositiveButton("GOTO SETTINGS", new HomeblurDialogListener(Homeblur.this));
                            alertDialogBuilder.setNegativeButton("Cancel", new CancelDialogListener(Homeblur.this));
                            alertDialogBuilder.create().show();
                        }
                    }

                }

                break;
        }
    }

    // Static entry points used by the click handlers and dialog listeners
    public static boolean hasPermissionsFrom(Homeblur objPermission) {
        return objPermission.hasPermissions();
    }

    public static void requestPermissionsFrom(Homeblur objPermission) {
        objPermission.requestPermissions();
    }

    public static void openSettingsFrom(Homeblur objPermission) {
        objPermission.openAppSettings();
    }

    /**
     * Checks the same three permissions in order and returns false at the first one not granted.
     * For example, a missing camera permission returns false before storage is checked; true only
     * when all three pass.
     */
    public final boolean hasPermissions() {
        int res = 0;
        String[] permissions = new String[]{Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};

        for (String perms : permissions) {
            res = ContextCompat.checkSelfPermission(getApplicationContext(), perms);
            if (!(res == PackageManager.PERMISSION_GRANTED)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Saves startOnce1 as false before leaving, so later back presses are no longer treated as a
     * first visit, then opens Selectblur.
     */
    public final void openSelectScreen() {
        PrefsStore prefsStore = new PrefsStore();
        prefsStore.saveBoolean(this, "startOnce1", false);
        Intent intent = new Intent(getApplicationContext(), Selectblur.class);
        startActivity(intent
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    /**
     * Opens the system app-details page for this package, where the user can grant permissions
     * refused earlier.
     */
    public final void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", Homeblur.this.getPackageName(), null);
        intent.setData(uri);
        Homeblur.this.startActivityForResult(intent, Intent_Settings_Request_CODE);
    }

    /**
     * Requests all three permissions together; the result arrives in onRequestPermissionsResult
     * under MY_Permissions_Request_CODE.
     */
    public final void requestPermissions() {
        String[] permissions = new String[]{Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        ActivityCompat.requestPermissions(this, permissions, MY_Permissions_Request_CODE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homeblur);

        // Initialises the mobile ads SDK with the app id from resources before any ad is loaded
        // below.
        MobileAds.initialize(this, getResources().getString(R.string.appid));

        NativeAdLoader adLoader = new NativeAdLoader();
        // Asks NativeAdLoader to fill the R.id.adView container using the native_bigbanner layout.
        adLoader.loadNativeAd(this, "ca-app-pub-0000000000000000/0000000000",R.id.adView,R.layout.native_bigbanner,true);
        // The start button uses the same permission check as a first-visit back press.
        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if( hasPermissionsFrom(Homeblur.this) )
                {
                    openSelectScreen();
                }
                else {

                    requestPermissionsFrom(Homeblur.this);
                }
            }
        });

        // Saved photos also need the permissions, since that screen works with stored images.
        findViewById(R.id.savedphotos).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if( hasPermissionsFrom(Homeblur.this) ) {
                    Intent intent = new Intent(getApplicationContext(), MyPicsblur.class);
                    startActivity(intent
                            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                }
                else {

                    requestPermissionsFrom(Homeblur.this);
                }
            }
        });

        // Preview and privacy screens open without any permission check.
        findViewById(R.id.preview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getApplicationContext(), Previewblur.class);
                startActivity(intent
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });
        findViewById(R.id.privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getApplicationContext(), Privacyblur.class);
                startActivity(intent
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });
        // Share only builds a text intent, so it needs no permission either.
        findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareApp();
            }
        });
    }
}
