/* Stand-in for the positioning SDK's result (positioning can't be had here): it carries only the
 * result type; 62 means no basis for a position was found. */
package com.baidu.location;

public class BDLocation {
    public static final int TypeCriteriaException = 62;

    private final int locType;

    public BDLocation(int locType) {
        this.locType = locType;
    }

    public int getLocType() { return locType; }

    public double getLatitude() { return 0; }

    public double getLongitude() { return 0; }

    public float getRadius() { return 0; }

    public float getDirection() { return 0; }

    public String getCity() { return null; }

    public String getCityCode() { return null; }

    public String getAddrStr() { return null; }

    public Address getAddress() { return null; }
}
