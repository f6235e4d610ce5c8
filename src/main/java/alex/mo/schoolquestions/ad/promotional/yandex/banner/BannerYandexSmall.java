/*
 * Yandex banner in the 320x50 size, placed in the container passed to the constructor.
 */
package alex.mo.schoolquestions.ad.promotional.yandex.banner;

import android.view.ViewGroup;

import com.yandex.mobile.ads.banner.AdSize;

public class BannerYandexSmall extends AbstractBannerYandex {

    public BannerYandexSmall(ViewGroup container) {
        super(container);
    }

    @Override
    AdSize getSize() {
        return AdSize.BANNER_320x50;
    }
}
