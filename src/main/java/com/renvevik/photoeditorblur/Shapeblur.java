/*
 * Loads a photo through Glide into one shared target, which keeps a mutable ARGB copy as the
 * source plus a RenderScript-blurred copy and hands both, with an empty alpha mask, to the
 * TouchImageView. Images come from a bundled drawable at start, from the gallery or from the
 * camera, and every path ends in imageTarget, which also resets the view's shape state. onCreate
 * fills parallel static tables of blur-image, outline and raw-shape resource ids for two
 * categories before creating the category and shape adapters. Releasing the blurriness slider
 * reblurs the source off the UI thread in BlurTask and rebuilds the view's shader. Saving captures
 * the view's drawing, writes a JPEG, registers it with the media store and opens Shareblur.
 */
package com.renvevik.photoeditorblur;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.PointF;
import android.graphics.Shader;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.blur.ui.ShapeSourceDialogListener;
import app.blur.shape.CategoryAdapter;
import app.blur.shape.ShapeAdapter;
import app.base.text.util.TextHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import com.renvevik.photoeditorblur.blurutils.TouchImageView;

import java.io.File;
import java.io.FileOutputStream;

public class Shapeblur extends AppCompatActivity implements View.OnClickListener {
    /**
     * Views, adapters and tables are static, so they are shared by every instance of this activity
     * and reachable as Shapeblur fields without a reference; each onCreate overwrites them.
     */
    public static RecyclerView categoryRecycler;
    public static CategoryAdapter categoryAdapter;
    /**
     * Two entries, one per category, with the normal and selected icon of a category at the same
     * index.
     */
    public static int[] categoryIcons = new int[2];
    public static int[] selectedCategoryIcons = new int[2];
    public static RecyclerView shapesRecycler;
    public static ShapeAdapter shapeAdapter;
    public static LinearLayoutManager shapesLayoutManager;
    public static LinearLayoutManager categoryLayoutManager;
    /**
     * Parallel per-category tables: for category c and index k, blurImageIds[c][k],
     * outlineIds[c][k] and shapeRawIds[c][k] carry the same number in their resource names.
     * Category 0 gets 9 entries and category 1 gets 16.
     */
    public static int[][] blurImageIds = new int[2][];
    public static int[][] outlineIds = new int[2][];
    public static int[][] shapeRawIds = new int[2][];
    public static TouchImageView imageView;
    public static SeekBar blurSeekBar;
    public static CheckBox borderCheckBox;
    /**
     * Single target that the default drawable, gallery and camera loads all go into; it asks Glide
     * for 512 by 512 and, on delivery, rebuilds all image state.
     */
    public final SimpleTarget<Bitmap> imageTarget = new SimpleTarget<Bitmap>(512, 512) {
        public void onResourceReady(Bitmap obj, Transition<? super Bitmap> cVar) {
            Bitmap bitmap = (Bitmap) obj;
            // Moves the touch point to a coordinate far outside the image, clearing the previous
            // touch position.
            imageView.touchPoint = new PointF(-5000.0f, -5000.0f);
            // A mutable ARGB_8888 copy matches the 4-byte U8_4 element that blurBitmap creates its
            // blur intrinsic with.
            sourceBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            bitmapWidth = bitmap.getWidth();
            bitmapHeight = bitmap.getHeight();
            // Scale from the shorter side: a 768 by 512 bitmap gives 512 / 1024 = 0.5. At 1024 or
            // more the field keeps its previous value, which is 0 before the first load.
            int min = Math.min(bitmapWidth, bitmapHeight);
            if (min < 1024) {
                imageScale = ((float) min) / 1024.0f;
            }
            // The first blur uses radius 25, the same value the full slider gives, since progress
            // 24 maps to blurRadius 25.
            blurredBitmap = Shapeblur.blurBitmap(getApplicationContext(), sourceBitmap, 25);
            imageView.setImageBitmap(blurredBitmap);
            // Fresh mask with one alpha byte per pixel, sized to the new bitmap and replacing any
            // mask built for the previous image.
            imageView.maskBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ALPHA_8);
            imageView.modified = false;
            shapeAdapter.notifyDataSetChanged();
            imageView.resetState();
            // -1 lies outside every shape array index, so no shape is selected after a new image
            // arrives.
            imageView.selectedShape = -1;
            imageView.invalidate();
        }
    };
    public TextView blurText;
    public LinearLayout blurViewLayout;
    public static int categoryIndex;
    /**
     * Written only in imageTarget, and only when the shorter side is below 1024.
     */
    public float imageScale;
    public ImageButton newButton;
    public LinearLayout loaderLayout;
    public ImageButton saveButton;
    /**
     * Path of the last JPEG written by saveBitmap; it is assigned before the write, so it is set
     * even when writing throws.
     */
    public static File savedFile;
    public static int bitmapHeight;
    public static int bitmapWidth;
    public static int screenWidth;
    public static Bitmap sourceBitmap;
    public static Bitmap blurredBitmap;
    public String imagePath;
    public static Bitmap savedBitmap;
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult.
     */
    public int cameraRequestCode = 0;
    public int galleryRequestCode = 1;
    /**
     * Default camera destination; openCamera replaces both fields with a new timestamped file
     * before each capture.
     */
    public File photoFile = new File(Environment.getExternalStorageDirectory().getPath(), System.currentTimeMillis() + ".jpg");
    public Uri photoUri = Uri.fromFile(photoFile);
    public InterstitialAd interstitialAd;

    /**
     * Any result other than RESULT_OK, and any unknown request code, is ignored. Gallery results
     * carry the picked image's URI in data; camera results are read back from photoUri, where the
     * capture intent was told to write.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == galleryRequestCode) {
                Glide.with(this).asBitmap().load(data.getData()).into(imageTarget);
                return;
            } else if (requestCode == cameraRequestCode) {
                loadCapturedPhoto();
                return;
            }
        }
    }

    /**
     * super.onBackPressed is not called, so the default back handling does not run;
     * BackPressHandler.handle runs first, then Selectblur is started with two intent flags.
     */
    public void onBackPressed() {
        BackPressHandler.handle();
        startActivity(new Intent(getApplicationContext(), Selectblur.class).addFlags(67108864).addFlags(536870912));
    }

    /**
     * Only newBtn and saveBtn are registered with this listener in onCreate; any other id falls
     * through and does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.newBtn:
                final CharSequence[] items = new CharSequence[]{"Choose from Gallery", "Take Photo", "Cancel"};
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Add Photo!");
                builder.setItems(items, new ShapeSourceDialogListener(this, items));
                builder.show();
                return;
            case R.id.saveBtn:
                // Confirmation dialog: the Yes button runs savenshare and the No button runs
                // dismissimage.
                AlertDialog alrt=new AlertDialog.Builder(this).create();
                alrt.setMessage("Do you want to save your current image?");
                alrt.setButton(-1,"Yes",savenshare);
                alrt.setButton(-2,"No",dismissimage);
                alrt.show();
                return;
        }
    }
    DialogInterface.OnClickListener savenshare=new DialogInterface.OnClickListener(){

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // saveAndShare already starts Shareblur. When an interstitial is loaded, the callback
            // registered in loadAds starts it again.
            saveAndShare();
            dialog.dismiss();
            // If no interstitial has finished loading, Shareblur is started directly instead of
            // waiting for the ad's close callback.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                startActivity(new Intent(getApplicationContext(), Shareblur.class).addFlags(67108864).addFlags(536870912));
                 }
        }
    };
    /**
     * Closes the dialog and leaves the image unsaved.
     */
    DialogInterface.OnClickListener dismissimage = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    };
    /**
     * Every table is freshly allocated or fully reassigned before being reversed, so recreating
     * the activity does not reverse the tables twice.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        categoryIcons[0] = R.drawable.shape;
        categoryIcons[1] = R.drawable.flower;

        selectedCategoryIcons[0] = (int) R.drawable.selectedshape;
        selectedCategoryIcons[1] = (int) R.drawable.selectedflower;

        // Category 0 takes resources numbered 1 to 9 and category 1 those numbered 10 to 25.
        blurImageIds[0] = new int[9];
        outlineIds[0] = new int[9];
        shapeRawIds[0] = new int[9];
        blurImageIds[1] = new int[16];
        outlineIds[1] = new int[16];
        shapeRawIds[1] = new int[16];
        blurImageIds[0][0] = (int) R.drawable.picblur1;
        blurImageIds[0][1] = (int) R.drawable.picblur2;
        blurImageIds[0][2] = (int) R.drawable.picblur3;
        blurImageIds[0][3] = (int) R.drawable.picblur4;
        blurImageIds[0][4] = (int) R.drawable.picblur5;
        blurImageIds[0][5] = (int) R.drawable.picblur6;
        blurImageIds[0][6] = (int) R.drawable.picblur7;
        blurImageIds[0][7] = (int) R.drawable.picblur8;
        blurImageIds[0][8] = (int) R.drawable.picblur9;

        blurImageIds[1][0] = (int) R.drawable.picblur10;
        blurImageIds[1][1] = (int) R.drawable.picblur11;
        blurImageIds[1][2] = (int) R.drawable.picblur12;
        blurImageIds[1][3] = (int) R.drawable.picblur13;
        blurImageIds[1][4] = (int) R.drawable.picblur14;
        blurImageIds[1][5] = (int) R.drawable.picblur15;
        blurImageIds[1][6] = (int) R.drawable.picblur16;
        blurImageIds[1][7] = (int) R.drawable.picblur17;
        blurImageIds[1][8] = (int) R.drawable.picblur18;
        blurImageIds[1][9] = (int) R.drawable.picblur19;
        blurImageIds[1][10] = (int) R.drawable.picblur20;
        blurImageIds[1][11] = (int) R.drawable.picblur21;
        blurImageIds[1][12] = (int) R.drawable.picblur22;
        blurImageIds[1][13] = (int) R.drawable.picblur23;
        blurImageIds[1][14] = (int) R.drawable.picblur24;
        blurImageIds[1][15] = (int) R.drawable.picblur25;
        outlineIds[0][0] = (int) R.drawable.outline_1;
        outlineIds[0][1] = (int) R.drawable.outline_2;
        outlineIds[0][2] = (int) R.drawable.outline_3;
        outlineIds[0][3] = (int) R.drawable.outline_4;
        outlineIds[0][4] = (int) R.drawable.outline_5;
        outlineIds[0][5] = (int) R.drawable.outline_6;
        outlineIds[0][6] = (int) R.drawable.outline_7;
        outlineIds[0][7] = (int) R.drawable.outline_8;
        outlineIds[0][8] = (int) R.drawable.outline_9;

        outlineIds[1][0] = (int) R.drawable.outline_10;
        outlineIds[1][1] = (int) R.drawable.outline_11;
        outlineIds[1][2] = (int) R.drawable.outline_12;
        outlineIds[1][3] = (int) R.drawable.outline_13;
        outlineIds[1][4] = (int) R.drawable.outline_14;
        outlineIds[1][5] = (int) R.drawable.outline_15;
        outlineIds[1][6] = (int) R.drawable.outline_16;
        outlineIds[1][7] = (int) R.drawable.outline_17;
        outlineIds[1][8] = (int) R.drawable.outline_18;
        outlineIds[1][9] = (int) R.drawable.outline_19;
        outlineIds[1][10] = (int) R.drawable.outline_20;
        outlineIds[1][11] = (int) R.drawable.outline_21;
        outlineIds[1][12] = (int) R.drawable.outline_22;
        outlineIds[1][13] = (int) R.drawable.outline_23;
        outlineIds[1][14] = (int) R.drawable.outline_24;
        outlineIds[1][15] = (int) R.drawable.outline_25;


        shapeRawIds[0][0] = (int) R.raw.shape1;
        shapeRawIds[0][1] = (int) R.raw.shape2;
        shapeRawIds[0][2] = (int) R.raw.shape3;
        shapeRawIds[0][3] = (int) R.raw.shape4;
        shapeRawIds[0][4] = (int) R.raw.shape5;
        shapeRawIds[0][5] = (int) R.raw.shape6;
        shapeRawIds[0][6] = (int) R.raw.shape7;
        shapeRawIds[0][7] = (int) R.raw.shape8;
        shapeRawIds[0][8] = (int) R.raw.shape9;

        shapeRawIds[1][0] = (int) R.raw.shape10;
        shapeRawIds[1][1] = (int) R.raw.shape11;
        shapeRawIds[1][2] = (int) R.raw.shape12;
        shapeRawIds[1][3] = (int) R.raw.shape13;
        shapeRawIds[1][4] = (int) R.raw.shape14;
        shapeRawIds[1][5] = (int) R.raw.shape15;
        shapeRawIds[1][6] = (int) R.raw.shape16;
        shapeRawIds[1][7] = (int) R.raw.shape17;

        shapeRawIds[1][8] = (int) R.raw.shape18;
        shapeRawIds[1][9] = (int) R.raw.shape19;
        shapeRawIds[1][10] = (int) R.raw.shape20;
        shapeRawIds[1][11] = (int) R.raw.shape21;
        shapeRawIds[1][12] = (int) R.raw.shape22;
        shapeRawIds[1][13] = (int) R.raw.shape23;
        shapeRawIds[1][14] = (int) R.raw.shape24;
        shapeRawIds[1][15] = (int) R.raw.shape25;

        // Reverses in place: afterwards blurImageIds[0][0] is picblur9 and blurImageIds[1][0] is
        // picblur25. All three tables of a category are reversed alike, so an index still matches
        // across them, and the two icon arrays stay paired by index.
        reverseArray(blurImageIds[0]);
        reverseArray(blurImageIds[1]);
        reverseArray(outlineIds[0]);
        reverseArray(shapeRawIds[0]);
        reverseArray(outlineIds[1]);
        reverseArray(shapeRawIds[1]);
        reverseArray(categoryIcons);
        reverseArray(selectedCategoryIcons);

        setContentView(R.layout.activity_shapeblur);
        // The ads SDK is initialized before loadAds builds the interstitial.
        MobileAds.initialize(this, getResources().getString(R.string.appid));
        loadAds();
        imageView = (TouchImageView) findViewById(R.id.imageView);
        newButton = (ImageButton) findViewById(R.id.newBtn);
        saveButton = (ImageButton) findViewById(R.id.saveBtn);
        newButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        loaderLayout = findViewById(R.id.loader);
        blurViewLayout =  findViewById(R.id.blur_view);
        blurText =  findViewById(R.id.blur_text);
        DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
        screenWidth = displaymetrics.widthPixels;
        int i = displaymetrics.heightPixels;
        categoryRecycler=findViewById(R.id.shapeCategory);
        shapesRecycler = findViewById(R.id.shapes);
        categoryRecycler.hasFixedSize();
        shapesRecycler.hasFixedSize();
        categoryAdapter = new CategoryAdapter(this,categoryRecycler);
        shapeAdapter = new ShapeAdapter(this,shapesRecycler);
        // Both lists scroll horizontally with reverse layout (third argument true) and stack items
        // from the end.
        categoryLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, true);
        categoryLayoutManager.setStackFromEnd(true);
        categoryRecycler.setLayoutManager(categoryLayoutManager);
        categoryRecycler.setAdapter(categoryAdapter);
        shapesLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, true);
        shapesLayoutManager.setStackFromEnd(true);
        shapesRecycler.setLayoutManager(shapesLayoutManager);
        shapesRecycler.setAdapter(shapeAdapter);
        borderCheckBox = (CheckBox) findViewById(R.id.border);
        // The click changes no state here; it only triggers a redraw of the image view.
        borderCheckBox.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {

                        imageView.invalidate();
                    }
                });
        blurSeekBar = (SeekBar) findViewById(R.id.blurrinessSeekBar);
        // Progress is set to 24 while the default maximum of 100 still applies, then the maximum
        // is lowered to 24, so the slider starts full; the listener is attached afterwards, so
        // this value does not reach imageView.blurRadius.
        blurSeekBar.setProgress(24);
        blurSeekBar.setMax(24);
        blurSeekBar.setOnSeekBarChangeListener(new BlurSeekBarListener());
        // Loads the bundled drawable through imageTarget, building the first source, blur and
        // mask.
        loadDefaultImage();
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
    }

    /**
     * Creates a new interstitial on each call; a new ad object has nothing loaded, so the request
     * is sent. When the user closes the ad, another is requested if none is loaded, and Shareblur
     * is started.
     */
    public void loadAds() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.adMobInterstitial2));
        if (!interstitialAd.isLoaded())
        {
            interstitialAd.loadAd(adRequest);
        }
        interstitialAd.setAdListener(new AdListener() {
            public void onAdClosed() {
                if (!interstitialAd.isLoaded()) {
                    AdRequest adRequest1 = new AdRequest.Builder().build();

                     interstitialAd.loadAd(adRequest1);

                }
                startActivity(new Intent(getApplicationContext(), Shareblur.class).addFlags(536870912).addFlags(67108864));
            }
        });

    }

    public Shapeblur(){
        String str = "/Blur ImageBackground";
        StringBuilder stringBuilder = new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory().getPath()));
        stringBuilder.append(str);

    }
    /**
     * Uses RenderScript's intrinsic Gaussian blur. The bitmap must have 4 bytes per pixel to match
     * Element.U8_4, and the radius must lie in 1 to 25 by the intrinsic's limits; callers pass 25
     * or the slider's 1 to 25. A RenderScript context is created and destroyed on every call.
     */
    public static Bitmap blurBitmap(Context context, Bitmap bitmap, int radius) {
        RenderScript rsContext = null;
        Bitmap inputBitmap = Bitmap.createBitmap(bitmap);
        Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);
        int SDK_INT = Build.VERSION.SDK_INT;
        rsContext = RenderScript.create(context);
        ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rsContext, Element.U8_4(rsContext));
        Allocation tmpIn = Allocation.createFromBitmap(rsContext, inputBitmap);
        // The output allocation is backed by outputBitmap; the blur writes into tmpOut, and copyTo
        // moves the pixels back into that bitmap before it is returned.
        Allocation tmpOut = Allocation.createFromBitmap(rsContext, outputBitmap);
        theIntrinsic.setRadius((float) radius);
        theIntrinsic.setInput(tmpIn);
        theIntrinsic.forEach(tmpOut);
        tmpOut.copyTo(outputBitmap);
        rsContext.destroy();
        return outputBitmap;
    }

    /**
     * Opens a chooser for any image type; the pick comes back through onActivityResult with
     * galleryRequestCode.
     */
    public final void openGallery() {
        Intent imageIntent = new Intent();
        imageIntent.setType("image/*");
        imageIntent.setAction("android.intent.action.GET_CONTENT");
        startActivityForResult(Intent.createChooser(imageIntent, "Select File"), galleryRequestCode);
    }

    public void loadDefaultImage() {
        Glide.with(this).asBitmap().load(Integer.valueOf(R.drawable.blurimage)).into(imageTarget);
    }

    public final void loadCapturedPhoto() {
        Glide.with(this).asBitmap().load(photoUri).into(imageTarget);
    }

    /**
     * Captures the view's rendered drawing rather than sourceBitmap, so the saved image has the
     * view's size and includes whatever the view paints over the photo. The copy is kept in the
     * static savedBitmap and written to disk before Shareblur starts.
     */
    public void saveAndShare() {
        imageView.setDrawingCacheEnabled(true);

        savedBitmap = Bitmap.createBitmap(imageView.getDrawingCache());
        imageView.setDrawingCacheEnabled(false);
        saveBitmap(savedBitmap);

        startActivity(new Intent(this, com.renvevik.photoeditorblur.Shareblur.class));
    }

    /**
     * Writes into a BlurPhotoEditor folder inside the app's external files directory; mkdir
     * creates one level, which is enough because getExternalFilesDir supplies the parent. JPEG
     * quality is 90.
     */
    public void saveBitmap(Bitmap bitmap) {
        File myDir = new File(getExternalFilesDir(null).getAbsolutePath());
        myDir = new File(myDir.getAbsolutePath() + "/BlurPhotoEditor/");
        if (!myDir.exists()) {
            myDir.mkdir();
        }
        // The name ends with the current millisecond time and .jpg, so saves made in different
        // milliseconds get distinct names.
        StringBuilder stringBuilder = TextHelper.newBuilder("Image");
        stringBuilder.append(System.currentTimeMillis());
        stringBuilder.append(".jpg");
        String fileName = stringBuilder.toString();
        savedFile = new File(myDir, fileName);
        // Any exception while writing or registering is caught and ignored; the method returns
        // normally either way.
        try {
            FileOutputStream out = new FileOutputStream(savedFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
            // Registers the file with the media store by path and date taken, using the file's
            // last-modified time, then notifies observers of its file URI.
            ContentValues contentValues = new ContentValues();
            contentValues.put("_data", savedFile.getPath());
            contentValues.put("datetaken", Long.valueOf(savedFile.lastModified()));
            getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            getApplication().getContentResolver().notifyChange(Uri.parse("file://" + savedFile.getPath()), null);
        } catch (Exception e) {
        }
    }

    /**
     * Swaps mirrored pairs up to the midpoint: for length 9, indexes 0 to 3 swap with 8 to 5 and
     * index 4 stays put. Length 0 or 1 changes nothing.
     */
    public void reverseArray(int[] array) {
        for (int i = 0; i < array.length / 2; i++) {
            int tmp = array[i];
            array[i] = array[(array.length - i) - 1];
            array[(array.length - i) - 1] = tmp;
        }
    }

    /**
     * Creates a new timestamped file in the external storage root, passes its file URI as the
     * capture output and starts the camera; onActivityResult later reads from this same photoUri.
     */
    public final void openCamera() {
        photoFile = new File(Environment.getExternalStorageDirectory().getPath(), System.currentTimeMillis() + ".jpg");
        photoUri = Uri.fromFile(photoFile);
        Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        cameraIntent.putExtra("output", photoUri);
        startActivityForResult(cameraIntent, cameraRequestCode);
    }

    /**
     * Slider changes only record the radius and update the label; the costly blur runs once, when
     * the user releases the slider.
     */
    public class BlurSeekBarListener implements SeekBar.OnSeekBarChangeListener {

        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Progress 0 to 24 maps to radius 1 to 25, keeping the radius above zero; the label
            // shows raw progress, so progress 9 displays 9 with radius 10.
            imageView.blurRadius = progress + 1;
            blurText.setText(new StringBuilder(String.valueOf(progress)).toString());
        }

        public void onStartTrackingTouch(SeekBar seekBar) {

            // blurViewLayout is visible only while the slider is being dragged.
            blurViewLayout.setVisibility(View.VISIBLE);
        }

        public void onStopTrackingTouch(SeekBar seekBar) {
            blurViewLayout.setVisibility(View.INVISIBLE);
            // A new task is created on every release, since an AsyncTask instance can be executed
            // only once.
            Shapeblur.BlurTask blurTask = new Shapeblur.BlurTask();
            String[] strArr = new String[0];
            blurTask.execute(strArr);
        }
    }

    /**
     * onPreExecute shows the loader on the UI thread; doInBackground blurs sourceBitmap with the
     * current imageView.blurRadius on a worker thread into the static blurredBitmap; onPostExecute
     * applies the result and hides the loader.
     */
    public class BlurTask extends AsyncTask<String, Integer, String> {
        private BlurTask() {
        }

        public String doInBackground(String... params) {
            blurredBitmap = Shapeblur.blurBitmap(getApplicationContext(), sourceBitmap, imageView.blurRadius);
            return "this string is passed to onPostExecute";
        }

        public void onProgressUpdate(Integer[] progress) {
            super.onProgressUpdate(progress);
        }

        public void onPostExecute(String result) {
            super.onPostExecute(result);
            // The shader is rebuilt from the new blurred bitmap each time, because a BitmapShader
            // keeps drawing the bitmap it was created with.
            imageView.secondaryShader = new BitmapShader(blurredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            // primaryShaderActive decides which bitmap is the base image and which is painted
            // through shaderPaint. The two swap roles.
            if (imageView.primaryShaderActive) {
                imageView.shaderPaint.setShader(imageView.primaryShader);
                imageView.setImageBitmap(blurredBitmap);
            } else {
                imageView.shaderPaint.setShader(imageView.secondaryShader);
                imageView.setImageBitmap(sourceBitmap);
            }
            imageView.invalidate();
            loaderLayout.setVisibility(View.INVISIBLE);
        }

        public void onPreExecute() {
            super.onPreExecute();
            loaderLayout.setVisibility(View.VISIBLE);
        }
    }
}
