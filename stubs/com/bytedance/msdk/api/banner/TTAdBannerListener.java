// Part of the stand-in for the mediated ad SDK com.bytedance.msdk (an ad service, not served).
package com.bytedance.msdk.api.banner;

public interface TTAdBannerListener {
    void onAdOpened();

    void onAdLeftApplication();

    void onAdClosed();

    void onAdClicked();

    void onAdShow();
}
