// Part of the stand-in for the mediated ad SDK com.bytedance.msdk (an ad service, not served).
package com.bytedance.msdk.api;

public interface TTSettingConfigCallback {
    void configLoad();
}
