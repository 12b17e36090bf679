// Stand-in for Tencent COS (not served by any registry): how uploads are split.
package com.tencent.cos.xml.transfer;

public class TransferConfig {
    private final boolean forceSimpleUpload;

    private TransferConfig(Builder builder) {
        forceSimpleUpload = builder.forceSimpleUpload;
    }

    public static class Builder {
        private boolean forceSimpleUpload;

        public Builder setForceSimpleUpload(boolean force) {
            forceSimpleUpload = force;
            return this;
        }

        public TransferConfig build() {
            return new TransferConfig(this);
        }
    }
}
