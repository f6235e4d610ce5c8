/*
 * Contract for a full-screen ad that opens a given screen afterwards.
 */
package alex.mo.schoolquestions.ad.promotional;

import android.content.Intent;

public interface InterstitialPromotional {

    void load(int interstitialId);

    void show(Intent intentAfterAd);
}
