// Plain stand-in for the ads SDK's banner view: a loaded banner is one solid bar with the word "Ad".
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        TextView bar = placeholder(getContext());
        bar.setMinHeight((int) (50 * getResources().getDisplayMetrics().density));
        removeAllViews();
        addView(bar);
    }

    /** The solid placeholder with the word "Ad" that banners and interstitials show. */
    static TextView placeholder(Context context) {
        TextView placeholder = new TextView(context);
        placeholder.setText("Ad");
        placeholder.setTextColor(Color.WHITE);
        placeholder.setBackgroundColor(Color.DKGRAY);
        placeholder.setGravity(Gravity.CENTER);
        return placeholder;
    }
}
