// Part of the stand-in for the mediated ad SDK com.bytedance.msdk (an ad service, not served).
// The banner is a placeholder: a solid block of the slot's size in dp, with a close mark when
// allowed. A tap gives onAdClicked, the close mark onAdClosed, its first time on screen onAdShow.
package com.bytedance.msdk.api.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.StandInAd;

public class TTBannerViewAd extends StandInAd {
    private boolean allowShowCloseBtn;
    private TTAdBannerListener listener;
    private View bannerView;

    public TTBannerViewAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    /** The placeholder never refreshes. */
    public void setRefreshTime(int seconds) {
    }

    public void setAllowShowCloseBtn(boolean allow) {
        allowShowCloseBtn = allow;
    }

    public void setTTAdBannerListener(TTAdBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdSlot adSlot, TTAdBannerLoadCallBack callback) {
        load(adSlot, () -> {
            bannerView = placeholder();
            callback.onAdLoaded();
        }, callback::onAdFailedToLoad);
    }

    public View getBannerView() {
        return bannerView;
    }

    public void destroy() {
        destroyed = true;
        bannerView = null;
    }

    private View placeholder() {
        FrameLayout view = new FrameLayout(activity);
        // Checked after each layout: a banner added, then hidden at once, is not shown.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (view.isShown()) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    listener.onAdShow();
                }
            }
        });
        view.setLayoutParams(new ViewGroup.LayoutParams(dp(slot.getImgAcceptedWidth()), dp(slot.getImgAcceptedHeight())));
        view.setBackgroundColor(Color.rgb(30, 136, 229));
        view.setOnClickListener(v -> listener.onAdClicked());
        if (allowShowCloseBtn) {
            TextView close = new TextView(activity);
            close.setText("×");
            close.setTextColor(Color.WHITE);
            close.setBackgroundColor(Color.DKGRAY);
            close.setGravity(Gravity.CENTER);
            close.setOnClickListener(v -> listener.onAdClosed());
            view.addView(close, new FrameLayout.LayoutParams(dp(20), dp(20), Gravity.TOP | Gravity.END));
        }
        return view;
    }
}
