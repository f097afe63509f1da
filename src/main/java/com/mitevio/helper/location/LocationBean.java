package com.mitevio.helper.location;

import com.baidu.location.Address;

/**
 * A located or picked place.
 */
public class LocationBean {
    private double latitude;
    private double longitude;
    private float radius;
    private float direction;
    private String city;
    private String cityCode;
    private String addressString;
    private Address address;

    public void setLatitude(double latitude) { this.latitude = latitude; }

    public void setLongitude(double longitude) { this.longitude = longitude; }

    public void setRadius(float radius) { this.radius = radius; }

    public void setDirection(float direction) { this.direction = direction; }

    public String getCity() { return city; }

    public void setCity(String city) { this.city = city; }

    public void setCityCode(String cityCode) { this.cityCode = cityCode; }

    public void setAddressString(String addressString) { this.addressString = addressString; }

    public void setAddress(Address address) { this.address = address; }
}
