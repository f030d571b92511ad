/*
 * Stand-in for the ads service's MobileAds: no ad service is reached. It only reports that
 * initialisation is complete, so the app's own code runs on.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Reports completion at once and reaches no ad service, unlike the real MobileAds.
        listener.onInitializationComplete(new InitializationStatus() {
        });
    }
}
