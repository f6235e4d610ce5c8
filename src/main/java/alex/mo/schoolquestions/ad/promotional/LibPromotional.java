/*
 * Contract for starting an ad library before any ads load.
 */
package alex.mo.schoolquestions.ad.promotional;

public interface LibPromotional {

    void initialize();

}
