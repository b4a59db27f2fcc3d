// Part of the stand-in for the mediated ad SDK com.bytedance.msdk (an ad service, not served).
// What its banner and interstitial share: a load answers on the main looper, filled when the
// slot's image size is positive; the ad unit ID is the one given, platform ID and eCPM are fixed.
package com.bytedance.msdk.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public abstract class StandInAd {
    public static final int ERROR_CODE_BAD_SIZE = 40006;

    protected final Activity activity;
    private final String adUnitId;
    protected AdSlot slot;
    protected boolean destroyed;

    protected StandInAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    protected void load(AdSlot adSlot, Runnable filled, Consumer<AdError> failed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) {
                return;
            }
            if (adSlot.getImgAcceptedWidth() > 0 && adSlot.getImgAcceptedHeight() > 0) {
                slot = adSlot;
                filled.run();
            } else {
                failed.accept(new AdError(ERROR_CODE_BAD_SIZE, "bad image size "
                        + adSlot.getImgAcceptedWidth() + "x" + adSlot.getImgAcceptedHeight()));
            }
        });
    }

    protected int dp(int value) {
        return (int) (value * activity.getResources().getDisplayMetrics().density + 0.5f);
    }

    public int getAdNetworkPlatformId() {
        return 1;
    }

    public String getAdNetworkRitId() {
        return adUnitId;
    }

    public String getPreEcpm() {
        return "100";
    }
}
