/*
 * Stand-in for the T ad network: its banner view, a solid box with the network's name, and its
 * full-screen ad, the same box over the whole screen until tapped. The ad network is not rebuilt.
 */
package com.skp.tad;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class TadView extends TextView {
    public TadView(Context context) {
        super(context);
        setText("T ad");
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.rgb(0xff, 0x8c, 0x00));
        setGravity(Gravity.CENTER);
        setMinHeight(120);
    }

    public static void showFullScreen(Activity activity) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TadView ad = new TadView(activity);
        ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(ad);
        dialog.show();
    }
}
