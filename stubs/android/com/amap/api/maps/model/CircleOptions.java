// Stands in for the AMap 3D map SDK's CircleOptions (com.amap.api:3dmap).
package com.amap.api.maps.model;

/** What a new circle looks like; each setter returns this. */
public final class CircleOptions {
    /**
     * No center(LatLng) setter here, unlike AMap's CircleOptions.
     */
    LatLng center;
    double radius;
    int fillColor;
    int strokeColor;
    float strokeWidth;
    boolean visible = true;

    public CircleOptions radius(double radius) {
        this.radius = radius;
        return this;
    }

    public CircleOptions fillColor(int color) {
        fillColor = color;
        return this;
    }

    public CircleOptions strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public CircleOptions strokeWidth(float width) {
        strokeWidth = width;
        return this;
    }

    public CircleOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }
}
