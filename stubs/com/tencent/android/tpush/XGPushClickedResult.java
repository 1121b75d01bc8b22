// Stand-in for the Tencent XG push 3.x SDK (no registry serves it): a tapped notification.
package com.tencent.android.tpush;

public class XGPushClickedResult {
    private final String customContent;

    XGPushClickedResult(String customContent) {
        this.customContent = customContent;
    }

    public String getCustomContent() {
        return customContent;
    }
}
