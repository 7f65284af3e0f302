// Stand-in for the Pangolin ad SDK (com.bykv.vk.openvk), which no registry serves: what a load
// asks for. Only the number of ads steers this stand-in; the other settings are taken and ignored.
package com.bykv.vk.openvk;

public class VfSlot {
    private final int adCount;

    private VfSlot(int adCount) {
        this.adCount = adCount;
    }

    public int getAdCount() {
        return adCount;
    }

    public static class Builder {
        private int adCount = 1;

        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setDownloadType(int type) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setAdCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        public VfSlot build() {
            return new VfSlot(adCount);
        }
    }
}
