/*
 * Creates an AdMob smart banner anchored to the bottom centre of a RelativeLayout and switches its
 * visibility through a Handler. init must run before any show or hide message is handled, because
 * handleMessage dereferences adView; AndroidLauncher calls init in onCreate, adds getAdView() with
 * adParams, then calls show. show and hide only enqueue a message, so the change is applied later
 * on the looper of the thread that constructed this object, not on the caller's thread.
 */
package com.lorvevel.memebuttons.prankmemesoundboard;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdmobManager implements AdManager {
    private static final String TAG = "AndroidLauncher";
    /**
     * Message codes carried in Message.what and matched in handleMessage.
     */
    private final int ADSHOW = 1;
    private final int ADHIDE = 0;
    private final String adMobId = "ca-app-pub-0000000000000000/0000000000";


    public AdView adView = null;
    public RelativeLayout.LayoutParams adParams = null;


    public void init(Context context) {
        adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);


        adView = new AdView(context);

        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(adMobId);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        //show animation
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adView.setAdListener(null);
                adView.startLayoutAnimation();


            }
        });
    }

    public AdView getAdView() {
        return adView;
    }

    public void show() {
        handler.sendEmptyMessage(ADSHOW);

    }

    public void hide() {
        handler.sendEmptyMessage(ADHIDE);

    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ADHIDE: {
                    // INVISIBLE keeps the banner's layout space, unlike GONE.
                    adView.setVisibility(View.INVISIBLE);
                }
                break;
                case ADSHOW: {
                    adView.setVisibility(View.VISIBLE);
                    break;
                }

            }

        }
    };
}
