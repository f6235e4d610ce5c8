// Stand-in for the Yandex Mobile Ads SDK, an ad service that is not rebuilt here: a request that
// carries nothing.
package com.yandex.mobile.ads.common;

public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
