// Stands in for the AMap 3D map SDK's Circle (com.amap.api:3dmap).
package com.amap.api.maps.model;

/** A circle on the map. */
public final class Circle {
    private final CircleOptions options;

    public Circle(CircleOptions options) {
        this.options = options;
    }

    public void setCenter(LatLng center) {
        options.center = center;
    }
}
