// Stands in for the AMap 3D map SDK's CameraUpdate (com.amap.api:3dmap).
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

/** A move of the map's camera; made by CameraUpdateFactory. */
public final class CameraUpdate {
    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
