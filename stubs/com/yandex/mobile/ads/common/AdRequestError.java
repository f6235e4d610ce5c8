// Stand-in for the Yandex Mobile Ads SDK, an ad service that is not rebuilt here: the error that
// a failed load reports.
package com.yandex.mobile.ads.common;

public class AdRequestError {
}
