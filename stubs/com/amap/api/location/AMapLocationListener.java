// Stand-in for com.amap.api.location.AMapLocationListener of the Amap location SDK
// (com.amap.api:location), which cannot locate anything here. Same package and signature.
package com.amap.api.location;

/**
 * Receives each location result, or its error, from {@link AMapLocationClient}.
 */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
