/* Stand-in for the positioning SDK's client (a positioning service and device can't be had here):
 * start reports that no position could be found. */
package com.baidu.location;

import android.content.Context;

public class LocationClient {
    private BDLocationListener listener;
    private boolean started;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        this.listener = listener;
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        if (listener != null) listener.onReceiveLocation(new BDLocation(BDLocation.TypeCriteriaException));
    }

    public void stop() {
        started = false;
    }
}
