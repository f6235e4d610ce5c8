/*
 * Loads one Yandex full-screen ad when constructed and uses it as a gate before opening the next
 * screen. show stores the target intent, then either shows the ad or, if none is loaded yet,
 * starts the intent at once. When a shown ad is dismissed, its listener starts the same stored
 * intent, so the screen opens on both paths.
 */
package alex.mo.schoolquestions.ad.promotional.yandex.interstitial;

import alex.mo.schoolquestions.ad.promotional.InterstitialPromotional;

import android.content.Context;
import android.content.Intent;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;

public class InterstitialYandex implements InterstitialPromotional {

    private final Context context;
    private InterstitialAd mInterstitialAd;
    private final int interstitialId;
    private Intent intentAfterAd;
    /**
     * Of all these callbacks, only onAdDismissed does anything; a load failure is silent, and show
     * then simply skips the ad.
     */
    private final InterstitialAdEventListener adListener = new InterstitialAdEventListener() {
        @Override
        public void onAdLoaded() {
        }

        @Override
        public void onAdFailedToLoad(final AdRequestError adRequestError) {
        }

        @Override
        public void onAdShown() {
        }

        // Dismissal is what moves the user on, so intentAfterAd must already be set, which show
        // does before it shows the ad.
        @Override
        public void onAdDismissed() {
            startActivity();
        }

        @Override
        public void onAdClicked() {
        }

        @Override
        public void onLeftApplication() {
        }

        @Override
        public void onReturnedToApplication() {
        }

        @Override
        public void onImpression(final ImpressionData data) {
        }
    };

    public InterstitialYandex(Context context, int interstitialId) {
        this.context = context;
        this.interstitialId = interstitialId;
        load(interstitialId);
    }

    @Override
    public void load(int interstitialId) {
        // Only the first call creates and requests an ad; later calls do nothing because the field
        // stays set after that, even once the ad has been shown.
        if (mInterstitialAd == null) {
            mInterstitialAd = new InterstitialAd(context);
            mInterstitialAd.setAdUnitId(context.getString(interstitialId));

            final AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.setInterstitialAdEventListener(adListener);
            mInterstitialAd.loadAd(adRequest);
        }
    }

    private void startActivity() {
        context.startActivity(intentAfterAd);
    }

    @Override
    public void show(Intent intentAfterAd) {
        // Stored before the branch so that both the immediate path and the later dismissal
        // callback start the same intent.
        this.intentAfterAd = intentAfterAd;
        if (isInterstitialLoaded())
            mInterstitialAd.show();
        else
            startActivity();
    }

    /**
     * False until the Yandex ad reports it has finished loading, which sends show down the path
     * that opens the screen directly.
     */
    public boolean isInterstitialLoaded() {
        if (mInterstitialAd == null)
            return false;
        return mInterstitialAd.isLoaded();
    }
}
