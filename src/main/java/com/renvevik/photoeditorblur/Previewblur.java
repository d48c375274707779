/*
 * Shows a swipeable pager of five bundled preview drawables and returns to Homeblur on back. The
 * inner adapter creates one centre-cropped ImageView when the pager asks for a page. It removes
 * that view when the page is discarded, using the view itself as the page key.
 */
package com.renvevik.photoeditorblur;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class Previewblur extends Activity {

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_previewblur);
        ((ViewPager) findViewById(R.id.viewPageAndroid)).setAdapter(new PreviewPagerAdapter(this));
    }

    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), Homeblur.class).addFlags(67108864).addFlags(536870912));

    }

    public class PreviewPagerAdapter extends PagerAdapter {
        /**
         * The page count and order come straight from this array, so adding a drawable here adds a
         * page.
         */
        public int[] previewImages = {R.drawable.preview1, R.drawable.preview2, R.drawable.preview3, R.drawable.preview4, R.drawable.preview5};
        public Context context;

        public PreviewPagerAdapter(Context context2) {
            this.context = context2;
        }

        public int getCount() {
            return this.previewImages.length;
        }

        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(this.context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(this.previewImages[position]);
            // The ImageView is both added to the container and returned as the page key. That is
            // what lets isViewFromObject use a plain identity check.
            container.addView(imageView, 0);
            return imageView;
        }

        public boolean isViewFromObject(View view, Object object) {
            return (view == object);
        }

        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem added, so pages the pager drops do not
            // stay in the container.
            container.removeView((ImageView) object);
        }
    }
}
