/*
 * Stand-in for the Adam ad network's banner view: a solid box with the network's name. The ad
 * network is not rebuilt.
 */
package com.daum.adam;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdamView extends TextView {
    public AdamView(Context context) {
        super(context);
        setText("Adam");
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.rgb(0x1e, 0x5a, 0xc8));
        setGravity(Gravity.CENTER);
        setMinHeight(120);
    }
}
