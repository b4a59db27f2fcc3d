// Part of the stand-in for the mediated ad SDK com.bytedance.msdk (an ad service, not served).
package com.bytedance.msdk.api;

public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
