/*
 * Shows a full-screen splash image, prepares an interstitial ad and, when the device is online,
 * builds the app wall's view tree, then after a fixed delay moves on to Exitblur. onCreate
 * initializes the ads SDK, starts loading the interstitial and runs the wall setup on the main
 * thread. That setup fills the static PrefsStore.appWall and stores its root layout in
 * PrefsStore.appWallLayout. SplashDelayTask then waits about 4.25 seconds off the main thread. If
 * the ad has loaded by then it is shown and its close callback does the hand-off; otherwise the
 * hand-off happens at once. Both hand-off paths set the same two preference flags, start Exitblur
 * and finish this activity.
 */
package com.renvevik.photoeditorblur;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.text.util.TextHelper;
import app.blur.ui.PrefsStore;
import app.wall.gesture.AppWallTouchListener;
import app.wall.network.NetworkChecker;
import app.wall.view.AppWallHolder;
import app.wall.view.AppWallView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class Splashblur extends Activity {

    /**
     * Created in loadInterstitial, which onCreate calls before SplashDelayTask starts, so
     * onPostExecute finds it assigned; the close callback and onPostExecute both read it.
     */
    public InterstitialAd interstitialAd;

    /**
     * Builds a fresh InterstitialAd bound to this activity, starts loading it and registers the
     * close callback that carries the splash forward after the ad is dismissed.
     */
    public void loadInterstitial() {
        AdRequest request = new AdRequest.Builder().build();
        interstitialAd = new InterstitialAd(this);
        // The ad unit id comes from a string resource, so switching units needs no code change.
        interstitialAd.setAdUnitId(getResources().getString(R.string.adMobInterstitial1));

        interstitialAd.loadAd(request);
        interstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                // Queues another load on the same object before navigating away.
                interstitialAd.loadAd(new AdRequest.Builder().build());

                // Sets the same flags as the no-ad path in onPostExecute, so either path leaves
                // identical preference state.
                new PrefsStore().saveBoolean(Splashblur.this, "start", true);
                new PrefsStore().saveBoolean(Splashblur.this, "startOnce1", true);

                Intent loginIntent = new Intent(getApplicationContext(), Exitblur.class);
                // With CLEAR_TOP, any activities above an existing Exitblur are removed; with
                // SINGLE_TOP, that instance then receives the intent instead of a new one being
                // created.
                loginIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(loginIntent);
                // Removes the splash from the back stack so Back from Exitblur does not return
                // here.
                Splashblur.this.finish();
            }

        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        OnInitializationCompleteListener listener = new OnInitializationCompleteListener() {

            public void onInitializationComplete(InitializationStatus status) {

            }
        };
        // The completion listener is empty, and loadInterstitial runs right after initialize
        // without waiting for it.
        MobileAds.initialize(Splashblur.this, listener);

        loadInterstitial();

        // The splash is built in code instead of from a layout; FIT_XY stretches the drawable to
        // the whole screen regardless of its aspect ratio.
        ImageView splash = new ImageView(this);
        splash.setImageResource(R.drawable.splash);
        splash.setScaleType(ImageView.ScaleType.FIT_XY);
        setContentView(splash);
        // onCreate already runs on the main thread, so runOnUiThread runs this Runnable
        // immediately and synchronously. The wall is therefore fully set up before SplashDelayTask
        // is executed. The Thread object only serves as a Runnable and is never started.
        runOnUiThread(new Thread(new Runnable() {

            @Override
            public void run() {

                Context context = Splashblur.this;
                // Offline, nothing is built and PrefsStore.appWallLayout keeps whatever value it
                // had before.
                if (NetworkChecker.getInstance(context).isOnline()) {
                    AppWallView appWall = PrefsStore.appWall;
                    // A store listing address made from the app's own package name, stored on the
                    // wall as packageName.
                    String storeUrl = "https://play.google.com/store/apps/details?id=" + context.getApplicationContext().getPackageName();
                    appWall.context = context;
                    PreferenceManager.getDefaultSharedPreferences(context);
                    appWall.packageName = storeUrl;
                    appWall.startExit = "exit";
                    // context, packageName and startExit are assigned before the task is started,
                    // so they are already set when it runs.
                    appWall.new ConnectivityTask().execute(new String[0]);

                    AppWallView wall = PrefsStore.appWall;
                    wall.context = context;
                    int widthPixels = Resources.getSystem().getDisplayMetrics().widthPixels;
                    // Display metrics come from Resources.getSystem(), that is, the system-wide
                    // display, not this activity's window. widthPixels is read but not used below.
                    wall.screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;

                    // full app wall layout while online, otherwise an empty container
                    if (NetworkChecker.getInstance(wall.context).isOnline()) {
                        wall.rootLayout = new LinearLayout(wall.context);
                        wall.headerLayout = new LinearLayout(wall.context);
                        wall.footerLayout = new LinearLayout(wall.context);
                        wall.titleText = new TextView(wall.context);
                        wall.subtitleText = new TextView(wall.context);
                        // In LayoutParams, -1 is MATCH_PARENT and -2 is WRAP_CONTENT; gravity 17
                        // is CENTER and 5 is RIGHT.
                        wall.titleParams = new LinearLayout.LayoutParams(-1, -2);
                        wall.titleParams.gravity = 17;
                        wall.subtitleParams = new LinearLayout.LayoutParams(-1, -2);
                        wall.subtitleParams.gravity = 5;
                        wall.subtitleParams.setMargins(0, 0, 10, 0);
                        int height = wall.screenHeight;
                        // The last argument to TextHelper.sizedParams grows with screen height in
                        // four bands: up to 900, 901 to 1280, 1281 to 1920, and above. For
                        // example, a 1080×1920 portrait display has heightPixels 1920 and lands in
                        // the third band, so 96 is passed.
                        if (height <= 900) {
                            wall.headerParams = TextHelper.sizedParams(wall.titleText, 20.0F, -1, 48);
                            wall.rootParams = new LinearLayout.LayoutParams(-1, -2);
                        } else if (height > 900 && height <= 1280) {
                            wall.headerParams = TextHelper.sizedParams(wall.titleText, 20.0F, -1, 72);
                            wall.rootParams = new LinearLayout.LayoutParams(-1, -2);
                        } else if (height > 1280 && height <= 1920) {
                            wall.headerParams = TextHelper.sizedParams(wall.titleText, 20.0F, -1, 96);
                            wall.rootParams = new LinearLayout.LayoutParams(-1, -2);
                        } else {
                            wall.headerParams = TextHelper.sizedParams(wall.titleText, 20.0F, -1, 114);
                            wall.rootParams = new LinearLayout.LayoutParams(-1, -2);
                        }
                        wall.footerParams = new LinearLayout.LayoutParams(-1, -2);
                        wall.footerParams.setMargins(5, 3, 12, 8);
                        wall.rootLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        wall.rootParams.gravity = 17;
                        wall.rootLayout.setLayoutParams(wall.rootParams);
                        wall.rootLayout.setGravity(17);
                        wall.rootLayout.setDividerPadding(5);
                        // Orientation 1 stacks header, footer and grid vertically; header and
                        // footer use 0, which is horizontal.
                        wall.rootLayout.setOrientation(1);
                        wall.headerLayout.setOrientation(0);
                        wall.headerParams.gravity = 17;
                        // Gravity 21 is RIGHT combined with CENTER_VERTICAL.
                        wall.headerLayout.setGravity(21);
                        wall.headerLayout.setLayoutParams(wall.headerParams);
                        wall.footerLayout.setOrientation(0);
                        wall.footerParams.gravity = 5;
                        wall.footerLayout.setGravity(5);
                        wall.footerLayout.setLayoutParams(wall.footerParams);

                        RelativeLayout titleHolder = new RelativeLayout(wall.context);
                        RelativeLayout subtitleHolder = new RelativeLayout(wall.context);
                        LinearLayout.LayoutParams titleHolderParams = new LinearLayout.LayoutParams(-1, -2);
                        titleHolder.setLayoutParams(titleHolderParams);
                        titleHolderParams.gravity = 17;
                        titleHolder.setGravity(17);
                        LinearLayout.LayoutParams subtitleHolderParams = new LinearLayout.LayoutParams(-1, -2);
                        subtitleHolder.setLayoutParams(subtitleHolderParams);
                        subtitleHolderParams.gravity = 5;
                        subtitleHolder.setGravity(5);
                        RelativeLayout spareHolder = new RelativeLayout(wall.context);
                        LinearLayout.LayoutParams spareParams = new LinearLayout.LayoutParams(-1, -2);
                        spareParams.gravity = 5;
                        spareHolder.setLayoutParams(spareParams);
                        spareHolder.setGravity(5);

                        wall.titleText.setGravity(17);
                        wall.titleText.setTextColor(Color.parseColor("#FAFAFA"));
                        wall.titleText.setTypeface(Typeface.SERIF);
                        wall.titleText.setSingleLine(true);
                        wall.titleParams.gravity = 17;
                        wall.titleText.setLayoutParams(wall.titleParams);
                        titleHolder.addView(wall.titleText);

                        wall.subtitleText.setGravity(5);
                        wall.subtitleText.setTextColor(Color.parseColor("#757575"));
                        wall.subtitleText.setTypeface(Typeface.SERIF);
                        wall.subtitleText.setSingleLine(true);
                        wall.subtitleParams.gravity = 21;
                        wall.subtitleText.setLayoutParams(wall.subtitleParams);
                        wall.subtitleText.setTextSize(10.0F);
                        subtitleHolder.addView(wall.subtitleText);

                        wall.recyclerView = new RecyclerView(wall.context);
                        wall.recyclerView.setClickable(true);
                        wall.recyclerView.setFocusable(true);
                        wall.recyclerView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        wall.recyclerView.setLongClickable(true);
                        // Three columns, vertical orientation (1), not reversed.
                        GridLayoutManager manager = new GridLayoutManager(wall.context, 3, 1, false);
                        wall.recyclerView.setLayoutManager(manager);
                        wall.recyclerView.setItemAnimator(new DefaultItemAnimator());
                        RecyclerView recycler = wall.recyclerView;
                        // Item taps and long presses on the grid go through AppWallTouchListener,
                        // which receives the recycler and an AppWallHolder wrapping this wall.
                        recycler.addOnItemTouchListener(new AppWallTouchListener(wall.context, recycler, new AppWallHolder(wall)));

                        wall.headerLayout.addView(titleHolder);
                        wall.footerLayout.addView(subtitleHolder);
                        // The child order sets the vertical order on screen: title header, then
                        // subtitle footer, then the grid.
                        wall.rootLayout.addView(wall.headerLayout);
                        wall.rootLayout.addView(wall.footerLayout);
                        wall.rootLayout.addView(wall.recyclerView);
                    } else {
                        // The offline layout is only an empty vertical container. The TextView
                        // exists only so sizedParams has a view to size headerParams against.
                        wall.rootLayout = new LinearLayout(wall.context);
                        new LinearLayout(wall.context);
                        new ImageView(wall.context);
                        TextView placeholder = new TextView(wall.context);
                        wall.titleParams = new LinearLayout.LayoutParams(-1, -2);
                        int height = wall.screenHeight;
                        if (height <= 900) {
                            wall.headerParams = TextHelper.sizedParams(placeholder, 20.0F, -1, 48);
                            wall.rootParams = new LinearLayout.LayoutParams(-1, -2);
                        } else if (height > 900 && height <= 1280) {
                            wall.headerParams = TextHelper.sizedParams(placeholder, 20.0F, -1, 72);
                            wall.rootParams = new LinearLayout.LayoutParams(-1, -2);
                        } else if (height > 1280 && height <= 1920) {
                            wall.headerParams = TextHelper.sizedParams(placeholder, 20.0F, -1, 96);
                            wall.rootParams = new LinearLayout.LayoutParams(-1, -2);
                        } else {
                            wall.headerParams = TextHelper.sizedParams(placeholder, 20.0F, -1, 114);
                            wall.rootParams = new LinearLayout.LayoutParams(-1, -2);
                        }
                        wall.rootLayout.setLayoutParams(wall.rootParams);
                        wall.rootLayout.setOrientation(1);
                    }
                    // Both branches assign rootLayout, so when online this static field always
                    // receives the layout just built. Being static, it keeps that view tree
                    // referenced after this activity finishes.
                    PrefsStore.appWallLayout = wall.rootLayout;

                }

            }
        }));

        // Started last, after the ad load has begun and the wall has been built, so the delay also
        // gives the interstitial time to load.
        new SplashDelayTask().execute();
    }

    /**
     * Not calling super means Back is ignored during the splash, so the user cannot leave before
     * the hand-off.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * A fixed-delay timer. doInBackground runs on a worker thread, and onPostExecute runs on the
     * main thread, where showing the ad and starting activities happen.
     */
    public class SplashDelayTask extends AsyncTask<String, Object, String> {

        @Override
        public String doInBackground(String... params) {
            // Five sleeps of 850 ms give a total wait of 4250 ms when nothing interrupts.
            for (int i = 0; i < 5; i++) {
                try {
                    Thread.sleep(850);
                } catch (InterruptedException e) {
                    // Thread.interrupted() clears the interrupt flag and the loop carries on, so
                    // an interrupt only cuts short the current sleep; the remaining iterations
                    // still run.
                    Thread.interrupted();
                }

            }
            // The returned string is passed to onPostExecute, which does not read it.
            return "Executed";
        }

        @Override
        public void onPostExecute(String result) {
            // When interstitialAd.isLoaded() is true, this branch neither saves the flags nor opens
            // Exitblur. The only other place that does is the onAdClosed callback registered in
            // loadInterstitial.
            if (interstitialAd.isLoaded()) {
                if (interstitialAd != null) {
                    // show() displays the ad over this activity; the hand-off waits until the user
                    // closes it and onAdClosed fires.
                    interstitialAd.show();
                }
            } else {

                // Same flags and navigation as onAdClosed in loadInterstitial. Keep the two
                // in sync.
                new PrefsStore().saveBoolean(Splashblur.this, "start", true);
                new PrefsStore().saveBoolean(Splashblur.this, "startOnce1", true);

                // The Intent uses the application context; the activity still starts it, so no
                // NEW_TASK flag is needed.
                Intent loginIntent = new Intent(getApplicationContext(), Exitblur.class);
                loginIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(loginIntent);
                Splashblur.this.finish();

            }
        }

    }
}
