/*
 * Wraps a location SDK client in a process-wide singleton that runs one-shot location requests and
 * reports each result to two optional listeners. initLocation must run before runLocation or
 * runLocationNew, because start() and stop() use client without a null check. runLocation answers
 * from the cached locationInfo when one exists. Otherwise it stores the state listener and starts
 * the client; the SDK callback then either takes the error path or caches the fix, notifies the
 * listeners and stops the client. The locationing flag tracks whether a request is in flight, and
 * selectLocation holds a city chosen apart from any fix.
 */
package com.mitevio.helper.location;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationClass {

    public static final double DEFULT_LONGITUDE = 116.403954;
    public static final double DEFULT_LATITUDE = 39.915039;
    public static final String DEFULT_CITY = "北京";

    public interface NotifyLisenter {
        void notifyCity(String city);

        void notifyError();
    }

    /**
     * Lazy holder: the JVM initializes Holder once, on the first getInstance call, so every caller
     * shares one LocationClass.
     */
    private static class Holder {
        private static LocationClass locationClass = new LocationClass();
    }

    public static LocationClass getInstance() {
        return Holder.locationClass;
    }

    /**
     * Null until initLocation or setClient assigns it.
     */
    private LocationClient client;

    private BDLocationListener locationListener;
    private LocationClientOption option;
    /**
     * True from start() until the callback finishes through the error or success path, or until
     * stop() halts a running client.
     */
    private boolean locationing = false;
    private LocationStateListener statelistener;
    private NotifyLisenter notifyLisenter;
    /**
     * Last successful fix; runLocation serves it as a cache and never refreshes it once it is set.
     */
    private LocationBean locationInfo;
    /**
     * City and code picked by hand, independent of locationInfo and cleared by destory or
     * setSelectLocation(null, null).
     */
    private LocationBean selectLocation;


    public LocationClient getClient() {
        return client;
    }

    public void setClient(LocationClient client) {
        this.client = client;
    }

    //判断是否开启GPS
    public boolean checkHasOpengGps(Activity mActivity) {
        boolean enabled = false;
        LocationManager locationManager = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);
        // A SecurityException from the provider check leaves enabled false, so a denied permission
        // reads the same as GPS off.
        try {
            enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (SecurityException e) {

        }
        return enabled;

    }


    /**
     * From API 23, a missing fine-location grant triggers a runtime request with code 901 and
     * returns false at once; the answer arrives later in the activity's permission callback with
     * that code. Earlier versions grant at install time, so the method returns true.
     */
    private boolean hasGpsPrim(Activity mActivity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasAccessLocation = mActivity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
            if (hasAccessLocation != PackageManager.PERMISSION_GRANTED) {
                mActivity.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 901);
                return false;

            }
        }
        return true;
    }

    /**
     * Each call builds a fresh client and listener, while option is built only on the first call
     * and then reused.
     */
    public void initLocation(Context context) {
        client = new LocationClient(context);
        initOption();
        client.setLocOption(option);
        locationListener = new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // A null result or one of the listed failure codes ends in setLocationError, which
                // stops the client and notifies whichever listeners are set.
                if (location == null || location.getLocType() == 167) {
                    setLocationError();
                    return;
                }
                if (location.getLocType() == 167) {
                    setLocationError();
                    System.out.println("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
                } else if (location.getLocType() == 63) {
                    setLocationError();
                    System.out.println("网络不同导致定位失败，请检查网络是否通畅");
                } else if (location.getLocType() == 62) {
                    setLocationError();
                    System.out.println("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
                } else {

                    // The fix is converted and cached before any listener hears of it, so a
                    // listener calling getLocationInfo already sees it. Stopping afterwards
                    // matters because start() skips new requests while isStarted() is true.
                    setLocationInfo(getLocationInfo(location));
                    setLocationScuess(getLocationInfo());
                    //停止当前的定位
                    stop();
                }
            }
        };
        client.registerLocationListener(locationListener);
    }

    private void initOption() {
        // Keeps one option object across repeated initLocation calls.
        if (option != null) {
            return;
        }
        option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");//设置坐标类型
        option.setScanSpan(0);//设置发起定位请求的间隔
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);//可选，设置是否需要地址描述
        option.setNeedDeviceDirect(false);//可选，设置是否需要设备方向结果
        option.setLocationNotify(false);//可选，设置是否当GPS有效时按照1S1次频率输出GPS结果
        option.setIgnoreKillProcess(true);//可选，设置是否在stop的时候杀死定位进程
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);//可选，是否需要周边poi信息
        option.SetIgnoreCacheException(false);//可选，设置是否收集CRASH信息
        option.setIsNeedAltitude(false);//可选，设置是否需要返回海拔高度信息

    }

    /**
     * Copies coordinates, accuracy, direction, city and address. The address string prefers
     * getAddrStr, falls back to the address object's text, and stays unset when both are null.
     */
    private LocationBean getLocationInfo(BDLocation location) {
        if (location == null) {
            return null;
        }
        LocationBean locationBean = new LocationBean();
        locationBean.setLatitude(location.getLatitude());
        locationBean.setRadius(location.getRadius());
        locationBean.setDirection(location.getDirection());
        locationBean.setLongitude(location.getLongitude());
        locationBean.setCity(location.getCity());
        locationBean.setCityCode(location.getCityCode());
        if (location.getAddrStr() != null) {
            locationBean.setAddressString(location.getAddrStr());
        } else if (location.getAddress() != null) {
            locationBean.setAddressString(location.getAddress().address);
        }
        locationBean.setAddress(location.getAddress());
        return locationBean;
    }

    /**
     * The client is stopped and the flag cleared before any callback runs; the NotifyLisenter
     * hears first, then the state listener.
     */
    private void setLocationError() {
        // Stopped, so the next request starts the client again.
        stop();
        locationing = false;
        if (notifyLisenter != null) {
            notifyLisenter.notifyError();
        }
        if (statelistener == null) {
            return;
        }
        statelistener.error();
    }

    private void setLocationStart() {
        locationing = true;
        if (statelistener == null) {
            return;
        }
        statelistener.doing();
    }

    /**
     * Called only from the success path with a bean built from a non-null location, so getCity()
     * is never called on null here.
     */
    private void setLocationScuess(LocationBean locationBean) {
        locationing = false;
        if (notifyLisenter != null) {
            notifyLisenter.notifyCity(locationBean.getCity());
        }
        if (statelistener == null) {
            return;
        }
        statelistener.scuess(locationBean);
    }

    /**
     * When the client is already running this returns without calling doing(), so a second
     * runLocationNew during a request only swaps the state listener, and the pending result goes
     * to the newest one.
     */
    private void start() {

        if (client.isStarted()) {
            return;
        }
        setLocationStart();
        client.start();

        locationing = true;
    }

    /**
     * The flag is cleared only when the client was actually running.
     */
    private void stop() {
        if (client.isStarted()) {
            client.stop();
            locationing = false;
        }
    }

    public void runLocationNew(LocationStateListener statelistener) {
        setStatelistener(statelistener);
        start();
    }

    /**
     * The cached path calls scuess directly without storing the listener, calling doing() or
     * notifying the NotifyLisenter; statelistener must be non-null there.
     */
    public void runLocation(LocationStateListener statelistener) {
        if (getLocationInfo() != null) {
            statelistener.scuess(getLocationInfo());
        } else {
            runLocationNew(statelistener);
        }
    }

    public boolean isLocationing() {
        return locationing;
    }


    public LocationStateListener getStatelistener() {
        return statelistener;
    }

    public void setStatelistener(LocationStateListener statelistener) {
        this.statelistener = statelistener;
    }

    public void setNotifyLisenter(NotifyLisenter notifyLisenter) {
        this.notifyLisenter = notifyLisenter;
    }

    public LocationBean getLocationInfo() {
        return locationInfo;
    }

    public void setLocationInfo(LocationBean locationInfo) {
        this.locationInfo = locationInfo;
    }

    public LocationBean getSelectLocation() {
        return selectLocation;
    }

    /**
     * Both null clears the selection; otherwise the bean carries only city and code, and either of
     * them may be null.
     */
    public void setSelectLocation(String city, String cityCode) {
        if (city == null && cityCode == null) {
            selectLocation = null;
            return;
        }
        LocationBean locationBean = new LocationBean();
        locationBean.setCity(city);
        locationBean.setCityCode(cityCode);
        selectLocation = locationBean;
    }

    /**
     * Drops only the manual selection; the client, listeners and cached fix stay in place.
     */
    public void destory() {
        selectLocation = null;
    }
}
