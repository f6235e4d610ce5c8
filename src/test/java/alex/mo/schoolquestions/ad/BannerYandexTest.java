/*
 * Checks that each show call of the small and big banner classes adds one view to the container it
 * was given, and that banners already there stay.
 */
package alex.mo.schoolquestions.ad;

import static org.junit.Assert.assertEquals;

import alex.mo.schoolquestions.R;
import alex.mo.schoolquestions.ad.promotional.yandex.banner.BannerYandexBig;
import alex.mo.schoolquestions.ad.promotional.yandex.banner.BannerYandexSmall;

import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BannerYandexTest {

    @Test
    public void eachShowAddsOneMoreBannerToItsContainer() {
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());

        new BannerYandexSmall(container).show(R.string.interstitial_yan_id_01);
        new BannerYandexBig(container).show(R.string.interstitial_yan_id_01);
        new BannerYandexBig(container).show(R.string.interstitial_yan_id_01);

        // Three shows on one shared container, each by a new banner object, give 1 + 1 + 1 = 3
        // children.
        assertEquals(3, container.getChildCount());
    }
}
