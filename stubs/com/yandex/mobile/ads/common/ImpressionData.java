// Stand-in for the Yandex Mobile Ads SDK, an ad service that is not rebuilt here.
package com.yandex.mobile.ads.common;

public interface ImpressionData {
}
