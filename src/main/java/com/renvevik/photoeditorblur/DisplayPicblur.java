/*
 * Decodes the file named by the "image_path" extra and shows it in the layout's image view.
 */
package com.renvevik.photoeditorblur;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * Shows one saved picture; MyPicsblur passes its path as "image_path".
 */
public class DisplayPicblur extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_picblur);
        // If the extra is missing or unreadable, decodeFile returns null and the image stays
        // empty.
        String path = getIntent().getStringExtra("image_path");
        ((ImageView) findViewById(R.id.image)).setImageBitmap(BitmapFactory.decodeFile(path));
    }
}
