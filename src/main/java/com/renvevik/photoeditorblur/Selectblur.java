/*
 * Lets the user choose between shape blur and manual blur, records the choice in the static mode
 * field, and opens Shapeblur or Manualblur. A native ad is loaded into the layout when the screen
 * is created.
 */
package com.renvevik.photoeditorblur;

import com.google.android.gms.ads.MobileAds;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.blur.ui.NativeAdLoader;

public class Selectblur extends Activity {
    // 1 = shape blur, 2 = manual blur
    public static int mode = 0;

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_selectblur);
        MobileAds.initialize(this, getResources().getString(R.string.appid));
        new NativeAdLoader().loadNativeAd((Activity) this, "ca-app-pub-0000000000000000/0000000000", (int) R.id.adView, (int) R.layout.native_bigbanner, (Boolean) true);
        findViewById(R.id.blurShape).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // mode is written before the launch so the value is already set when the next
                // screen starts. Because it is static, it keeps the last choice across instances
                // and stays 0 until one of the buttons is pressed.
                mode = 1;
                Selectblur.this.startActivity(new Intent(Selectblur.this.getApplicationContext(), Shapeblur.class).addFlags(67108864).addFlags(536870912));
            }
        });
        findViewById(R.id.blurPhoto).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mode = 2;
                Selectblur.this.startActivity(new Intent(Selectblur.this.getApplicationContext(), Manualblur.class).addFlags(67108864).addFlags(536870912));
            }
        });
    }

    public void onBackPressed() {
        super.onBackPressed();
        // Back finishes this screen, then brings Homeblur forward instead of leaving whatever was
        // below it.
        startActivity(new Intent(getApplicationContext(), Homeblur.class).addFlags(67108864).addFlags(536870912));
    }
}
