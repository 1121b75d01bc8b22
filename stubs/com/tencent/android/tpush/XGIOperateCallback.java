// Stand-in for the Tencent XG push 3.x SDK (no registry serves it): result callback of an operation.
package com.tencent.android.tpush;

public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
