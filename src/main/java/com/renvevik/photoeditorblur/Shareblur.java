package com.renvevik.photoeditorblur;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

/**
 * Shows the picture Shapeblur just saved and shares its JPEG file.
 */
public class Shareblur extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shareblur);
        ((ImageView) findViewById(R.id.image)).setImageBitmap(Shapeblur.savedBitmap);

        // A file Uri: Shapeblur relaxed StrictMode's VM policy before saving.
        findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/jpeg");
                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(Shapeblur.savedFile));
                startActivity(Intent.createChooser(share, "Share Image"));
            }
        });
    }
}
