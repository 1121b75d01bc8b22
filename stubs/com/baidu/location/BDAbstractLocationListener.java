// Stand-in for the Baidu Location SDK (no registry serves it): receives location results.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
