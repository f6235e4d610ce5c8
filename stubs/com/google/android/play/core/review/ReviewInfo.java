// Stand-in for the Play Store's in-app review API (play-core 1.x is not served): the token that a
// review request hands to launchReviewFlow.
package com.google.android.play.core.review;

public class ReviewInfo {
}
