/* Stand-in for the positioning SDK's options (positioning can't be had here). */
package com.baidu.location;

/**
 * Each setter ignores its argument and stores nothing; the SDK's own class keeps these options for
 * LocationClient.
 */
public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    public void setLocationMode(LocationMode mode) { }

    public void setCoorType(String type) { }

    public void setScanSpan(int millis) { }

    public void setIsNeedAddress(boolean need) { }

    public void setIsNeedLocationDescribe(boolean need) { }

    public void setNeedDeviceDirect(boolean need) { }

    public void setLocationNotify(boolean notify) { }

    public void setIgnoreKillProcess(boolean ignore) { }

    public void setIsNeedLocationPoiList(boolean need) { }

    public void SetIgnoreCacheException(boolean ignore) { }

    public void setIsNeedAltitude(boolean need) { }
}
