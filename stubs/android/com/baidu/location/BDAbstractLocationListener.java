// Stand-in for the Baidu LBS location SDK's com.baidu.location.BDAbstractLocationListener (not served by
// any registry): receives the results of a LocationClient on the main thread.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
