package alex.mo.schoolquestions.ad.promotional.yandex.banner;

import alex.mo.schoolquestions.ad.promotional.BannerPromotional;

import android.view.ViewGroup;

import com.yandex.mobile.ads.banner.AdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;

/**
 * Banner whose size is the only thing subclasses choose.
 */
public abstract class AbstractBannerYandex implements BannerPromotional {

    private final ViewGroup container;

    public AbstractBannerYandex(ViewGroup container) {
        this.container = container;
    }

    /**
     * Each call adds a new banner view to the container, so calling twice shows two banners.
     */
    public void show(int adId) {
        BannerAdView mBannerAdView = new BannerAdView(container.getContext());
        mBannerAdView.setAdSize(getSize());
        // adId names a string resource, and its text is the ad unit id.
        mBannerAdView.setAdUnitId(container.getContext().getString(adId));
        container.addView(mBannerAdView);
        final AdRequest adRequest = new AdRequest.Builder().build();
        mBannerAdView.loadAd(adRequest);
    }

    abstract AdSize getSize();
}
