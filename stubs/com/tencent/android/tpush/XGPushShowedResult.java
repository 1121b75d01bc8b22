// Stand-in for the Tencent XG push 3.x SDK (no registry serves it): a notification that was shown.
package com.tencent.android.tpush;

public class XGPushShowedResult {
}
