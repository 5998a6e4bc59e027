// Stand-in for the Tencent COS transfer settings; the stand-in puts each file in one request.
package com.tencent.cos.xml.transfer;

public class TransferConfig {

    public static class Builder {
        public TransferConfig build() {
            return new TransferConfig();
        }
    }
}
