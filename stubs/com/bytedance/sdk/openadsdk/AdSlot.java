/*
 * Plain stand-in for the ad SDK (com.bytedance.sdk.openadsdk), an ad service that cannot be had
 * here: the ad slot asked for.
 */
package com.bytedance.sdk.openadsdk;

public final class AdSlot {

    private final String codeId;

    private AdSlot(String codeId) {
        this.codeId = codeId;
    }

    public static final class Builder {
        private String codeId;

        public Builder setCodeId(String id) {
            codeId = id;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(codeId);
        }
    }
}
