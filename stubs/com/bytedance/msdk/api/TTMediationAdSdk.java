// Part of the stand-in for the mediated ad SDK com.bytedance.msdk (an ad service, not served).
// initialize() fetches no config: it arrives on the main looper, then each registered callback
// gets configLoad() once.
package com.bytedance.msdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class TTMediationAdSdk {
    private static boolean configLoaded;
    private static final List<TTSettingConfigCallback> callbacks = new ArrayList<>();

    public static void initialize(Context context, TTAdConfig config) {
        configLoaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            configLoaded = true;
            List<TTSettingConfigCallback> waiting = new ArrayList<>(callbacks);
            callbacks.clear();
            for (TTSettingConfigCallback callback : waiting) {
                callback.configLoad();
            }
        });
    }

    public static boolean configLoadSuccess() {
        return configLoaded;
    }

    public static void registerConfigCallback(TTSettingConfigCallback callback) {
        callbacks.add(callback);
    }

    /** No runtime permission is asked for here. */
    public static void requestPermissionIfNecessary(Context context) {
    }
}
