// Part of the stand-in for the mediated ad SDK com.bytedance.msdk (an ad service, not served).
// Only the image size is used: a load fills when it is positive.
package com.bytedance.msdk.api;

public class AdSlot {
    private int imgAcceptedWidth;
    private int imgAcceptedHeight;

    public int getImgAcceptedWidth() {
        return imgAcceptedWidth;
    }

    public int getImgAcceptedHeight() {
        return imgAcceptedHeight;
    }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        /**
         * This stub drops the style, banner size and video option; the SDK's builder keeps them.
         */
        public Builder setAdStyleType(int adStyleType) {
            return this;
        }

        public Builder setBannerSize(int bannerSize) {
            return this;
        }

        public Builder setTTVideoOption(TTVideoOption videoOption) {
            return this;
        }

        public Builder setImageAdSize(int width, int height) {
            slot.imgAcceptedWidth = width;
            slot.imgAcceptedHeight = height;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
