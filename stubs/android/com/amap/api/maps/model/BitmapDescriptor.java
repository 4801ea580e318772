// Stands in for the AMap 3D map SDK's BitmapDescriptor (com.amap.api:3dmap).
package com.amap.api.maps.model;

/** A marker icon, by resource id. */
public final class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
