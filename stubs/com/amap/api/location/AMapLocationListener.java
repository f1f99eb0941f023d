/* STAND-IN for the AMap location SDK's AMapLocationListener: told each fix (or failure) of the stand-in device. */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
