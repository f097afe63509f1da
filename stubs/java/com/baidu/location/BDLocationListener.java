/* Stand-in for the positioning SDK (the served build lacks these classes; a positioning service
 * and device can't be had). */
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
