/*
 * Loads a privacy policy page into a WebView, and on back closes itself and brings Homeblur
 * forward.
 */
package com.renvevik.photoeditorblur;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

public class Privacyblur extends Activity {
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_privacyblur);
        ((WebView) findViewById(R.id.webview)).loadUrl("https://privacy-policy.example/");
    }

    /**
     * Finishes this screen before starting Homeblur with single-top and clear-top flags.
     */
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), Homeblur.class).addFlags(536870912).addFlags(67108864));
    }
}
