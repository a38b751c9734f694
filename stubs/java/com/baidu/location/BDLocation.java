package com.baidu.location;

import android.location.Address;

/**
 * Stand-in for the Baidu location service's result: a fix from Android's LocationManager, with the
 * place Android's Geocoder gives for it (null parts where it gives none).
 */
public class BDLocation {
    private final int locType;
    private final double latitude;
    private final double longitude;
    private final float radius;
    private final Address place;

    BDLocation(int locType, double latitude, double longitude, float radius, Address place) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.place = place == null ? new Address(null) : place;
    }

    /** 61 for a fix, 62 when no fix could be had. */
    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    /** Android's fixes are WGS-84 and are passed on unconverted. */
    public String getCoorType() {
        return "wgs84";
    }

    public String getAddrStr() {
        return place.getMaxAddressLineIndex() < 0 ? null : place.getAddressLine(0);
    }

    public String getProvince() {
        return place.getAdminArea();
    }

    public String getCity() {
        return place.getLocality();
    }

    public String getDistrict() {
        return place.getSubLocality();
    }

    public String getTown() {
        return null;
    }

    public String getStreet() {
        return place.getThoroughfare();
    }

    public String getStreetNumber() {
        return place.getSubThoroughfare();
    }

    public String getFloor() {
        return null;
    }
}
