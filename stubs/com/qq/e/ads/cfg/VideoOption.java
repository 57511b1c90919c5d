// Stand-in for the Tencent ad SDK (not the real SDK): only the members this project calls.
package com.qq.e.ads.cfg;

public class VideoOption {
    /**
     * Ignored here; the real builder keeps settings.
     */
    public static class Builder {
        public Builder setAutoPlayMuted(boolean muted) {
            return this;
        }

        public Builder setAutoPlayPolicy(int policy) {
            return this;
        }

        public Builder setDetailPageMuted(boolean muted) {
            return this;
        }

        public VideoOption build() {
            return new VideoOption();
        }
    }
}
