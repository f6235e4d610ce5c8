// Stand-in for the Yandex Mobile Ads SDK, an ad service that is not rebuilt here: initialisation
// completes at once.
package com.yandex.mobile.ads.common;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, InitializationListener listener) {
        listener.onInitializationCompleted();
    }
}
