// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk); the ad service is not rebuilt here.
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
    private final String msg;

    public CSJAdError(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
