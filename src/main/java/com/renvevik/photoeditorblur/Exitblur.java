package com.renvevik.photoeditorblur;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.blur.ui.PrefsStore;

/**
 * Shows the app wall that Splashblur built (when there is one) above two buttons: Start returns
 * to Homeblur, Exit closes the app.
 */
public class Exitblur extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exitblur);

        // The wall is shared static state: it may still sit in an earlier screen's container.
        if (PrefsStore.appWallLayout != null) {
            if (PrefsStore.appWallLayout.getParent() != null) {
                ((ViewGroup) PrefsStore.appWallLayout.getParent()).removeView(PrefsStore.appWallLayout);
            }
            ((LinearLayout) findViewById(R.id.wall)).addView(PrefsStore.appWallLayout);
        }

        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Homeblur.class);
                startActivity(intent
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            }
        });
        findViewById(R.id.exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAffinity();
            }
        });
    }
}
