/*
 * Contract for banner ads shown from an ad unit string resource.
 */
package alex.mo.schoolquestions.ad.promotional;

public interface BannerPromotional {

    void show(int adId);

}
