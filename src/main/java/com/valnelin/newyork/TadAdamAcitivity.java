package com.valnelin.newyork;

import android.view.ViewGroup;

import com.daum.adam.AdamView;
import com.skp.tad.TadView;

/**
 * Shows the ads: a banner of the network that getAd_type picks, and T ad's full-screen ad.
 */
public class TadAdamAcitivity extends HttpActivity {

    protected void setAdControl() {
        ViewGroup layAd = (ViewGroup) findViewById(R.id.lay_ad);
        layAd.removeAllViews();
        if (getAd_type(false) == AD_TYPE_TAD) {
            layAd.addView(new TadView(this));
        } else {
            layAd.addView(new AdamView(this));
        }
    }

    protected void showFullTad() {
        TadView.showFullScreen(this);
    }
}
