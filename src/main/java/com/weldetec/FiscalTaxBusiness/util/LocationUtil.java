/*
 * Runs a one-shot location request and hands the result to a caller's callback. getLocation builds
 * a new LocationClient per call, configures it for high accuracy with address data, and registers
 * a listener that copies the reported BDLocation into one LocationBean. It then passes the bean to
 * the caller and stops the client.
 */
package com.weldetec.FiscalTaxBusiness.util;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.weldetec.FiscalTaxBusiness.main_module.bean.LocationBean;

public class LocationUtil {

    /**
     * Private, so the class is used only through the static getLocation.
     */
    private LocationUtil(Context context){}

    public static void getLocation(Context context, final LocationListener locationListener) {
        // The application context keeps the client from holding the calling Activity or any other
        // short-lived context.
        final LocationClient mLocationClient = new LocationClient(context.getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        //设置定位模式
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        //设置发起定位请求的间隔时间，设置为0表示单次定位
        option.setScanSpan(0);
        //默认开启gps
        option.setOpenGps(true);
        option.setLocationNotify(false);
        //设置是否在stop的时候杀死这个进程，默认不杀死
        option.setIgnoreKillProcess(false);
        // 设置是否收集Crash信息，默认收集，即参数为false
        option.SetIgnoreCacheException(false);
        // 设置wifi缓存超时时间
        option.setWifiCacheTimeOut(300000);
        // 设置是否需要过滤掉gps仿真结果，默认为false
        option.setEnableSimulateGps(false);
         // Asks for address data, which the listener copies into the address, province, city,
         // district, town and street fields.
         option.setIsNeedAddress(true);
        // 可选，设置是否需要最新版本的地址信息
        option.setNeedNewVersionRgc(true);
        mLocationClient.setLocOption(option);
        // One bean per call, final so the anonymous listener can capture and fill it.
        final LocationBean locationBean = new LocationBean();
        //监听定位请求
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // The bean is filled and the client stopped only when the caller supplied a
                // listener.
                if (locationListener != null) {
                    locationBean.address = bdLocation.getAddrStr();
                    locationBean.province = bdLocation.getProvince();
                    locationBean.city = bdLocation.getCity();
                    locationBean.district = bdLocation.getDistrict();
                    locationBean.coorType = bdLocation.getCoorType();
                    // errorCode holds getLocType(), the result type code of this fix, not a
                    // separate error value.
                    locationBean.errorCode = bdLocation.getLocType();
                    locationBean.latitude = bdLocation.getLatitude();
                    locationBean.longitude = bdLocation.getLongitude();
                    locationBean.radius = bdLocation.getRadius();
                    locationBean.floor = bdLocation.getFloor();
                    locationBean.town = bdLocation.getTown();
                    locationBean.street = bdLocation.getStreet();
                    locationBean.streetNumber = bdLocation.getStreetNumber();

                    locationListener.onReceiveLocation(locationBean);
                    // Stopping here ends the request after the first delivered fix; stopIndoorMode
                    // undoes startIndoorMode from getLocation.
                    mLocationClient.stop();
                    mLocationClient.stopIndoorMode();
                }
            }

            @Override
            public void onLocDiagnosticMessage(int i, int i1, String s) {

            }
        });

        //开始定位
        mLocationClient.start();
        // Both start calls come after the listener is registered, so the first fix has a receiver.
        mLocationClient.startIndoorMode();
    }

    /**
     * Receives the bean filled in onReceiveLocation.
     */
    public interface LocationListener {
        void onReceiveLocation(LocationBean location);
    }
}
