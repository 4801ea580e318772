// Stands in for the AMap 3D map SDK's LocationSource (com.amap.api:3dmap).
package com.amap.api.maps;

import android.location.Location;

/** Gives the map the user's location once activated. */
public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
