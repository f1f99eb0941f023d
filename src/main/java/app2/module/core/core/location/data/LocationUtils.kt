/*
 * Wraps the AMap location client in a lazily created singleton that reports each one-shot,
 * high-accuracy fix to registered java.util.Observers. Creating the instance configures the
 * client, restartLocation starts a request, and the listener writes the result into the shared
 * locationInfo before notifying observers. A main-looper Handler can also push a failure state or
 * a city name into the same object. Observers get no argument and must read instance.locationInfo
 * themselves.
 */
package app2.module.core.core.location.data

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.core.app.config.AppConfigManager
import com.appdata.location.model.CityMessage
import com.appdata.location.model.LocationInfo
import java.util.Observable
import java.util.Observer
import app2.utils.core.core.CityNameUtils

class LocationUtils private constructor() : Observable(){
    lateinit var mLocationClient: AMapLocationClient

    //声明mLocationOption对象
    lateinit var mLocationOption: AMapLocationClientOption

    //初始化定位客户端和定位参数
    fun initLocation(){
        //初始化client
        mLocationClient = AMapLocationClient(AppConfigManager.getContext())
        //设置定位监听
        mLocationClient.setLocationListener(listener)
        // 设置定位参数
        mLocationOption = AMapLocationClientOption()
        // 设置定位模式为
        // AMapLocationMode.Hight_Accuracy，高精度模式。
        // AMapLocationMode.Battery_Saving，低功耗模式。
        // AMapLocationMode.Device_Sensors，仅设备模式。
        mLocationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        // 设置是否只定位一次,默认为false
        mLocationOption.isOnceLocation = true
        //取最近3s内精度最高的一次定位结果：
        mLocationOption.isOnceLocationLatest = true
        // 设置是否返回地址信息（默认返回地址信息）
        mLocationOption.isNeedAddress = true
        // The timeout is in milliseconds, so the network address lookup is limited to 10 seconds.
        mLocationOption.httpTimeOut = 10000
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption)
    }

    /**
     * Shared result object: state 1 means success and 0 means failure. Fields that a callback does
     * not overwrite keep their values from earlier fixes.
     */
    val locationInfo = LocationInfo()

    private val listener = AMapLocationListener {
        if (it != null) {
            if (it.errorCode == 0) {
                Log.e("LocationUtils", "province:" + it.province + "=city:" + it.city + "=cityCode:" + it.cityCode + "=district" + it.district)
                // The city is saved before the adCode check, so it is stored even when state ends
                // as 0.
                CityStore.saveCity(it.city)
                if (!TextUtils.isEmpty(it.adCode)) {
                    // Hong Kong and Macau get fixed codes, and province and district are left
                    // unchanged. For example, a fix whose city contains 香港 sets code to 810000
                    // whatever its adCode is.
                    if (it.city.contains("香港")) {
                        locationInfo.city = it.city
                        locationInfo.state = 1
                        locationInfo.code = "810000"
                    } else if(it.city.contains("澳门")){
                        locationInfo.city = it.city
                        locationInfo.state = 1
                        locationInfo.code = "820000"
                    }  else {
                        locationInfo.province = it.province
                        locationInfo.city = it.city
                        locationInfo.district = it.district
                        locationInfo.state = 1
                        locationInfo.code = it.adCode
                    }
                    // java.util.Observable.notifyObservers does nothing unless setChanged was
                    // called first, and it clears the flag afterwards.
                    setChanged()
                    notifyObservers()
                } else {
                    Log.e("LocationUtils", "失败" + it.errorInfo)
                    locationInfo.state = 0
                    setChanged()
                    notifyObservers()
                }
            } else {
                //定位失败
                Log.e("LocationUtils", "location Error, ErrCode:"
                        + it.errorCode + ", errInfo:"
                        + it.errorInfo)
                locationInfo.state = 0
                setChanged()
                notifyObservers()
            }
        }
        // The client stops after every callback, so another fix requires restartLocation.
        if (null != mLocationClient) {
            mLocationClient.stopLocation()
        }

    }


    /**
     * Init blocks run in textual order after the initializers above them, so listener is already
     * assigned when initLocation registers it.
     */
    init{
        initLocation()
    }

    //启动定位
    fun restartLocation(){
        // Stopping before starting lets the once-only client begin a fresh request even if one is
        // still pending.
        if (null != mLocationClient) {
            mLocationClient.stopLocation()
            mLocationClient.startLocation()
        }
    }

    /**
     * Observers are notified with a null argument.
     */
    fun registerObserver(observer:Observer){
        addObserver(observer)
    }

    companion object {
        // 单例模式
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED){
            LocationUtils()
        }

        /**
         * Message 1 reports failure. Message 2 carries a CityMessage whose cid is turned into a
         * city name.
         */
        @SuppressLint("HandlerLeak")
        private val handler = Handler(Looper.getMainLooper(), Handler.Callback {
            when(it.what){
                1->{
                    instance.locationInfo.state = 0
                    instance.setChanged()
                    instance.notifyObservers()
                }
                2->{
                    val cityMsg=it.obj as CityMessage
                    // The !! throws if no name is found for the cid, and the observers are then
                    // not notified.
                    val cityName= CityNameUtils.cityNameOf(cityMsg.cid)!!
                    Log.e("LocationUtils==",cityName)
                    instance.locationInfo.state = 1
                    instance.locationInfo.city = cityName
                    instance.setChanged()
                    instance.notifyObservers()
                }
            }
            // Returning true marks the message as handled.
            true
        })
    }
}
