/*
 * STAND-IN for the AMap location SDK's AMapLocationClient (the device's positioning). It reports the
 * fix given by the system property "amap.location.fix" = "province,city,district,adCode[,cityCode]"
 * (e.g. "江苏省,南京市,玄武区,320102,025"), or error 13 (ERROR_CODE_FAILURE_NOWIFIANDAP) when the
 * property is not set. Each startLocation reports once, later on the main looper; in continuous mode
 * (onceLocation false) it reports again every 2 s until stopLocation.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    public static final String FIX_PROPERTY = "amap.location.fix";
    private static final long INTERVAL = 2000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable report = this::report;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) { this.listener = listener; }

    public void setLocationOption(AMapLocationClientOption option) { this.option = option; }

    public void startLocation() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() { handler.removeCallbacks(report); }

    private void report() {
        if (!option.isOnceLocation()) handler.postDelayed(report, INTERVAL);
        if (listener != null) listener.onLocationChanged(currentFix());
    }

    private static AMapLocation currentFix() {
        AMapLocation location = new AMapLocation();
        String fix = System.getProperty(FIX_PROPERTY, "");
        String[] parts = fix.split(",", -1);
        if (parts.length < 4) {
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_NOWIFIANDAP);
            location.setErrorInfo("网络定位失败，请检查设备是否插入sim卡，是否开启移动网络或开启了wifi模块");
            return location;
        }
        location.setProvince(parts[0]);
        location.setCity(parts[1]);
        location.setDistrict(parts[2]);
        location.setAdCode(parts[3]);
        location.setCityCode(parts.length > 4 ? parts[4] : "");
        return location;
    }
}
