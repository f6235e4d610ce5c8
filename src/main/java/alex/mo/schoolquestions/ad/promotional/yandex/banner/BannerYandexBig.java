/*
 * Yandex banner in the 320x100 size, placed in the container passed to the constructor.
 */
package alex.mo.schoolquestions.ad.promotional.yandex.banner;

import android.view.ViewGroup;

import com.yandex.mobile.ads.banner.AdSize;

public class BannerYandexBig extends AbstractBannerYandex {

    public BannerYandexBig(ViewGroup container) {
        super(container);
    }

    @Override
    AdSize getSize() {
        return AdSize.BANNER_320x100;
    }
}
