/*
 * Loads one native ad and shows it inside a container of the given Activity. loadNativeAd
 * configures an ad loader builder with a loaded-ad callback, native ad options and an empty
 * failure listener, then builds the loader and sends a default AdRequest. When an ad arrives, the
 * callback calls a() on the ad held before and stores the new one in nativeAd. It then inflates
 * the ad layout, fills either the full set of asset views or only headline, advertiser, call to
 * action and icon, and replaces the container's children with it. The populate helpers read
 * nativeAd, so it must be set before they run.
 */
package app.blur.ui;

import android.app.Activity;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.e.b.a.a.d_2;
import b.e.b.a.a.p;
import b.e.b.a.a.q;
import b.e.b.a.a.s.j;
import b.e.b.a.e.a.d2;
import b.e.b.a.e.a.gh2;
import b.e.b.a.e.a.m4;
import b.e.b.a.e.a.ta;
import b.e.b.a.e.a.uf2;
import b.e.b.a.e.a.vg2;
import b.e.b.a.e.a.x4;

import com.renvevik.photoeditorblur.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.Objects;

public class NativeAdLoader {

    /**
     * Holds the most recently loaded ad; it is replaced on each load, with a() called on the old
     * one first.
     */
    public j nativeAd;

    public final void populateIconView(UnifiedNativeAdView adView,int iconId) {
        adView.setIconView(adView.findViewById(iconId));

        // A missing icon is hidden with GONE, which frees its layout space, while the text assets
        // use INVISIBLE and keep theirs.
        if (((m4) nativeAd).c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    ((m4) nativeAd).c.b_4);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
    }

    public final void populateCallToAction(UnifiedNativeAdView adView,int ctaId) {
        adView.setCallToActionView(adView.findViewById(ctaId));

        if (nativeAd.d() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.d());
        }
    }


    /**
     * The headline has no null branch and is always shown.
     */
    public final void populateHeadline(UnifiedNativeAdView adView,int titleId) {
        adView.setHeadlineView(adView.findViewById(titleId));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.e());
    }

    public final void populateAdvertiser(UnifiedNativeAdView adView,int advertiserId) {
        adView.setAdvertiserView(adView.findViewById(advertiserId));
        if (nativeAd.b() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.b());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Preconditions: containerId names a RelativeLayout in activity, containerLayoutId inflates to
     * a UnifiedNativeAdView holding the ad_* ids, and isFullLayout is not null, since it is
     * unboxed.
     */
    public void loadNativeAd(final Activity activity, String adId, final int containerId, final int containerLayoutId, final Boolean isFullLayout)
    {
        Objects.requireNonNull(activity, "context cannot be null");

        gh2 builder = vg2.j.b_4.a(activity, adId, new ta());

        j.a_2 onAdLoadedListener = new j.a_2() {
            @Override
            public void a(j ad) {

                if (nativeAd != null) {

                    nativeAd.a();

                }
                nativeAd = ad;

                RelativeLayout containerLayout = activity.findViewById(containerId);

                // Inflated without a parent, so it is only attached when it is added to the
                // container below.
                UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(containerLayoutId, null);

                if(isFullLayout)
                {
                    populateHeadline(unifiedNativeAdView, R.id.ad_headline);
                    populateAdvertiser(unifiedNativeAdView, R.id.ad_advertiser);
                    populateCallToAction(unifiedNativeAdView, R.id.ad_call_to_action);
                    populateIconView(unifiedNativeAdView, R.id.ad_app_icon);
                    unifiedNativeAdView.setMediaView((MediaView)unifiedNativeAdView.findViewById(R.id.ad_media));

                    unifiedNativeAdView.setBodyView(unifiedNativeAdView.findViewById(R.id.ad_body));
                    if (nativeAd.c() == null) {
                        unifiedNativeAdView.getBodyView().setVisibility(View.INVISIBLE);
                    } else {
                        unifiedNativeAdView.getBodyView().setVisibility(View.VISIBLE);
                        ((TextView) unifiedNativeAdView.getBodyView()).setText(nativeAd.c());
                    }

                    unifiedNativeAdView.setPriceView(unifiedNativeAdView.findViewById(R.id.ad_price));
                    if (nativeAd.f() == null) {
                        unifiedNativeAdView.getPriceView().setVisibility(View.INVISIBLE);
                    } else {
                        unifiedNativeAdView.getPriceView().setVisibility(View.VISIBLE);
                        ((TextView) unifiedNativeAdView.getPriceView()).setText(nativeAd.f());
                    }
                    unifiedNativeAdView.setStoreView(unifiedNativeAdView.findViewById(R.id.ad_store));
                    if (nativeAd.h() == null) {
                        unifiedNativeAdView.getStoreView().setVisibility(View.INVISIBLE);
                    } else {
                        unifiedNativeAdView.getStoreView().setVisibility(View.VISIBLE);
                        ((TextView) unifiedNativeAdView.getStoreView()).setText(nativeAd.h());
                    }
                    unifiedNativeAdView.setStarRatingView(unifiedNativeAdView.findViewById(R.id.ad_stars));
                    if (nativeAd.g() == null) {
                        unifiedNativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
                    } else {
                        ((RatingBar) unifiedNativeAdView.getStarRatingView()).setRating(nativeAd.g().floatValue());
                        unifiedNativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
                    }
                    // setNativeAd runs after every asset view is registered on the ad view.
                    unifiedNativeAdView.setNativeAd(ad);

                    p vc = nativeAd.i();
                    // A MediaContentListener is attached only when the ad's p object returns true
                    // from a().
                    if(vc.a())
                    {
                        vc.a(new MediaContentListener(NativeAdLoader.this));
                    }
                }
                else
                {
                    populateHeadline(unifiedNativeAdView, R.id.ad_headline);
                    populateAdvertiser(unifiedNativeAdView, R.id.ad_advertiser);
                    populateCallToAction(unifiedNativeAdView, R.id.ad_call_to_action);
                    populateIconView(unifiedNativeAdView, R.id.ad_app_icon);
                    unifiedNativeAdView.setNativeAd(ad);
                }
                // Clearing the container first keeps at most one ad view in it across repeated
                // loads.
                containerLayout.removeAllViews();
                containerLayout.addView(unifiedNativeAdView);
            }
        };
        // Each builder step catches RemoteException on its own: a failure is logged and the
        // remaining steps still run.
        try
        {
            builder.a(new x4(onAdLoadedListener));
        }
        catch (RemoteException e)
        {
            b.e.b.a.b.l.d_2.d("Failed to add google native ad listener", e);
        }
        q.a_2 builder1 = new q.a_2();
        // Sets flag a on the nested option builder before it is wrapped into q and then into the
        // native ad options.
        builder1.a = true;
        q requestOptions = new q(builder1, null);
        b.e.b.a.a.s.c_2.a_2 builder2 = new b.e.b.a.a.s.c_2.a_2();
        builder2.e = requestOptions;
        b.e.b.a.a.s.c_2 options = builder2.a();

        try
        {
            builder.a(new d2(options));
        }
        catch (RemoteException e)
        {
            b.e.b.a.b.l.d_2.d("Failed to specify native ad options", e);
        }

        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        };
        try
        {
            builder.b(new uf2(adListener));
        }
        catch(RemoteException e)
        {
            b.e.b.a.b.l.d_2.d("Failed to set AdListener.", e);
        }


        // Only a failed build aborts the load, and then no request is sent.
        d_2 adLoader = null;

        try
        {
            adLoader = new d_2(activity, builder.v0());
        }
        catch (RemoteException e)
        {
            b.e.b.a.b.l.d_2.c("Failed to build AdLoader.", e);
            return;
        }
        adLoader.a(new AdRequest.Builder().build());

    }

}
