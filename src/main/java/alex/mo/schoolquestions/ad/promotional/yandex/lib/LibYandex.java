/*
 * Starts the Yandex mobile ads library with the given context, with an empty callback for when
 * initialization completes.
 */
package alex.mo.schoolquestions.ad.promotional.yandex.lib;

import alex.mo.schoolquestions.ad.promotional.LibPromotional;

import android.content.Context;

import com.yandex.mobile.ads.common.MobileAds;

public class LibYandex implements LibPromotional {

    private final Context context;

    public LibYandex(Context context) {
        this.context = context;
    }

    @Override
    public void initialize() {
        MobileAds.initialize(context, () -> {
        });
    }
}
