// Part of the stand-in for the mediated ad SDK com.bytedance.msdk (an ad service, not served).
package com.bytedance.msdk.api;

public class TTVideoOption {
    private boolean muted;

    public static class Builder {
        private final TTVideoOption option = new TTVideoOption();

        public Builder setMuted(boolean muted) {
            option.muted = muted;
            return this;
        }

        public TTVideoOption build() {
            return option;
        }
    }
}
