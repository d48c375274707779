/*
 * Shows the images saved in the app's BlurPhotoEditor folder as a grid, and opens one in
 * DisplayPicblur when it is tapped. loadPictures does all the work. It starts ads, finds the
 * folder under the app-specific external files directory and lists its files into parallel path
 * and name arrays. It then switches between the grid and an empty-state layout and wires up the
 * button and grid listeners. It runs from onCreate and again from onRestart, so coming back to
 * this screen rebuilds the list and picks up files added in the meantime.
 */
package com.renvevik.photoeditorblur;

import com.google.android.gms.ads.MobileAds;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import app.blur.ui.NativeAdLoader;
import app.base.text.util.TextHelper;

import java.io.File;

public class MyPicsblur extends Activity {
    public LinearLayout emptyView;
    /**
     * Null until a listing succeeds. Later calls overwrite it only when the folder exists and is a
     * directory.
     */
    public File[] imageFiles;
    /**
     * These arrays run parallel to imageFiles: index i of each holds the absolute path and the
     * file name of the same file. Grid positions index straight into imagePaths.
     */
    public String[] imageNames, imagePaths;
    public ImageGridAdapter adapter;
    public GridView gridView;
    public AppCompatButton cardsButton;
    public File folder = null;

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_my_picsblur);
        loadPictures();
    }

    public void loadPictures() {
        MobileAds.initialize(this, getResources().getString(R.string.appid));
        new NativeAdLoader().loadNativeAd((Activity) this, "ca-app-pub-0000000000000000/0000000000", (int) R.id.adView, (int) R.layout.native_mediumbanner, (Boolean) false);
        gridView = (GridView) findViewById(R.id.gridview);
        TextView title = (TextView) findViewById(R.id.text);
        cardsButton = (AppCompatButton) findViewById(R.id.cards);
        this.emptyView = findViewById(R.id.l1);

        // When external storage is not mounted, no folder is created and folder keeps whatever an
        // earlier call set. On the first call that is null, so the grid shows as empty.
        if (!Environment.getExternalStorageState().equals("mounted")) {
            Toast.makeText(this, "Error! No SDCARD Found!", Toast.LENGTH_LONG).show();
        } else {
            // Builds <external files dir>/BlurPhotoEditor/. mkdir creates only that last level and
            // just returns false if it already exists.
            folder = new File(new File(getExternalFilesDir(null).getAbsolutePath()).getAbsolutePath() + "/BlurPhotoEditor/");
            folder.mkdir();
        }

        if (folder != null && folder.isDirectory()) {
            imageFiles = folder.listFiles();
            imagePaths = new String[imageFiles.length];
            imageNames = new String[imageFiles.length];
            for (int i = 0; i < imageFiles.length; i++) {
                imagePaths[i] = imageFiles[i].getAbsolutePath();
                imageNames[i] = imageFiles[i].getName();
            }
        }

        // With no files the grid is made INVISIBLE, which keeps its space in the layout, and the
        // empty layout is shown in its place.
        if (imageFiles == null || imageFiles.length == 0) {
            gridView.setVisibility(View.INVISIBLE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            gridView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.INVISIBLE);
        }

        cardsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                MyPicsblur myPicsblur = MyPicsblur.this;
                // 536870912 and 67108864 are Intent.FLAG_ACTIVITY_SINGLE_TOP and
                // FLAG_ACTIVITY_CLEAR_TOP. If Homeblur is already in the task, it is brought
                // forward and the activities above it are finished.
                myPicsblur.startActivity(new Intent(MyPicsblur.this.getApplicationContext(), Homeblur.class).addFlags(536870912).addFlags(67108864));
            }
        });
        // A fresh adapter replaces the previous one on each call. When imagePaths is null, its
        // getCount gives 0.
        adapter = new ImageGridAdapter(this, imagePaths, imageNames);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long j) {
                Intent i = new Intent(MyPicsblur.this.getApplicationContext(), DisplayPicblur.class);
                // The tapped position indexes imagePaths, which matches the adapter's data because
                // both come from the same listing.
                i.putExtra("image_path", TextHelper.newBuilder("").append(MyPicsblur.this.imagePaths[position]).toString());
                MyPicsblur.this.startActivity(i);
            }
        });
    }

    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed finishes this screen first, then Homeblur is brought forward with
        // the same flags the cards button uses.
        startActivity(new Intent(getApplicationContext(), Homeblur.class).addFlags(67108864).addFlags(536870912));
    }

    public void onRestart() {
        super.onRestart();
        loadPictures();
    }

    /**
     * Grid adapter over an array of file paths. Each cell decodes its image from disk when it is
     * bound.
     */
    public class ImageGridAdapter extends BaseAdapter {
        public Context context;
        public String[] paths;

        public ImageGridAdapter(Context context2, String[] paths2, String[] imageNames) {
            this.context = context2;
            this.paths = paths2;
        }

        public int getCount() {
            return this.paths == null ? 0 : this.paths.length;
        }

        public Object getItem(int position) {
            // Returns the position itself, not the path. Code that needs the file reads imagePaths
            // directly.
            return Integer.valueOf(position);
        }

        public long getItemId(int position) {
            return (long) position;
        }

        public View getView(int position, View convertView, ViewGroup viewGroup) {
            LayoutInflater inflater = (LayoutInflater) getSystemService("layout_inflater");
            // Recycled cells are reused as they are; only a null convertView is inflated from
            // griditem.
            if (convertView == null) {
                convertView = new View(this.context);
                convertView = inflater.inflate(R.layout.griditem, null);
            }
            // Decodes the whole file every time a cell is bound. Any exception while decoding or
            // binding shows a toast, and the cell is still returned.
            try {
                ((ImageView) convertView.findViewById(R.id.image)).setImageBitmap(BitmapFactory.decodeFile(this.paths[position]));
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "SomeThing Went Wrong Please Go back", Toast.LENGTH_LONG).show();
            }
            return convertView;
        }

    }

}
