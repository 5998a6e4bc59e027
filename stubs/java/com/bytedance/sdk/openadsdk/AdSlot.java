// Stand-in for the Pangle ad request description (code id, size, user, extra).
package com.bytedance.sdk.openadsdk;

public class AdSlot {

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setAdCount(int count) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) {
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType type) {
            return this;
        }

        public Builder setUserID(String userId) {
            return this;
        }

        public Builder setMediaExtra(String extra) {
            return this;
        }

        /**
         * Setters drop their values here; Pangle's AdSlot carries them into the ad request.
         */
        public AdSlot build() {
            return slot;
        }
    }
}
