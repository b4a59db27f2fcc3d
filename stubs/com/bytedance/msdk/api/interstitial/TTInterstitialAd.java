// Part of the stand-in for the mediated ad SDK com.bytedance.msdk (an ad service, not served).
// Ready after a fill until shown. showAd shows a dialog holding a solid placeholder: shown gives
// onInterstitialShow, a tap onInterstitialAdClick, dismissed onInterstitialClosed.
package com.bytedance.msdk.api.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.StandInAd;

public class TTInterstitialAd extends StandInAd {
    private boolean ready;
    private TTInterstitialAdListener listener;

    public TTInterstitialAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadAd(AdSlot adSlot, TTInterstitialAdLoadCallback callback) {
        load(adSlot, () -> {
            ready = true;
            callback.onInterstitialLoad();
        }, callback::onInterstitialLoadFail);
    }

    public boolean isReady() {
        return ready;
    }

    public void setTTAdInterstitialListener(TTInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        ready = false;
        View ad = new View(activity);
        ad.setBackgroundColor(Color.rgb(251, 140, 0));
        ad.setOnClickListener(v -> listener.onInterstitialAdClick());
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(ad, new ViewGroup.LayoutParams(dp(slot.getImgAcceptedWidth() / 2), dp(slot.getImgAcceptedHeight() / 2)));
        dialog.setOnShowListener(d -> listener.onInterstitialShow());
        dialog.setOnDismissListener(d -> listener.onInterstitialClosed());
        dialog.show();
    }
}
