// Stand-in for the Tencent XG push 3.x SDK (no registry serves it): result of a registration.
package com.tencent.android.tpush;

public class XGPushRegisterResult {
    private final String token;

    XGPushRegisterResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "XGPushRegisterResult [token=" + token + "]";
    }
}
