/*
 * Shows a Yandex banner inside a given container, leaving the banner size to subclasses. Each call
 * to show builds a new banner view, adds it to the container and starts loading it.
 */
package alex.mo.schoolquestions.ad.promotional.yandex.banner;

import alex.mo.schoolquestions.ad.promotional.BannerPromotional;

import android.view.ViewGroup;

import com.yandex.mobile.ads.banner.AdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;

public abstract class AbstractBannerYandex implements BannerPromotional {

    private final ViewGroup container;

    public AbstractBannerYandex(ViewGroup container) {
        this.container = container;
    }

    /**
     * The adId is a string resource id, resolved to the ad unit id through the container's
     * context; every call adds one more banner view to the container.
     */
    public void show(int adId) {
        BannerAdView bannerAdView = new BannerAdView(container.getContext());
        bannerAdView.setAdSize(getSize());
        bannerAdView.setAdUnitId(container.getContext().getString(adId));
        container.addView(bannerAdView);
        final AdRequest adRequest = new AdRequest.Builder().build();
        bannerAdView.loadAd(adRequest);
    }

    abstract AdSize getSize();
}
