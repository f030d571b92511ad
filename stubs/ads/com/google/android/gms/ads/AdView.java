/*
 * Stand-in for the ads service's banner view: a plain placeholder view (its layout gives it a
 * colour) that loads nothing, so no request leaves the machine.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Loads nothing, unlike the real AdView, which requests an ad.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
