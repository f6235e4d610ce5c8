// Stand-in for the Yandex Mobile Ads SDK, an ad service that is not rebuilt here: the banner
// sizes that the app asks for.
package com.yandex.mobile.ads.banner;

public enum AdSize {
    BANNER_320x50,
    BANNER_320x100
}
