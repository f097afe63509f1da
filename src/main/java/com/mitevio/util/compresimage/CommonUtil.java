/*
 * Reads package details and phone identity through Android services. getAppInfo scans every
 * installed package for one name and copies its label and versions into AppInfo objects.
 * getPhoneInfo and getKeyInfo both go through getDeviceId, which asks TelephonyManager only when
 * READ_PHONE_STATE is granted.
 */
package com.mitevio.util.compresimage;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class CommonUtil {
    /**
     * 获取指定包名的已安装程序的信息
     */
    public static List<AppInfo> getAppInfo(Context ctx, String pkgName) {

        // pkgName must not be null, since equals is called on it; a name with no match gives an
        // empty list.
        List<AppInfo> appinfo = new ArrayList<AppInfo>();
        PackageManager packageManager = ctx.getPackageManager();
        //Return a List of all packages that are installed on the device
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        List<String> pName = new ArrayList<String>();
        for (int i = 0; i < packageInfos.size(); i++) {
            PackageInfo packageinfo = packageInfos.get(i);
            String packName = packageinfo.packageName;
            if (pkgName.equals(packName)) {
                AppInfo myAppInfo = new AppInfo();
                myAppInfo.appName = packageinfo.applicationInfo.
                        loadLabel(ctx.getPackageManager()).toString();
                myAppInfo.packageName = packageinfo.packageName;
                myAppInfo.versionName = packageinfo.versionName;
                myAppInfo.versionCode = packageinfo.versionCode;
                appinfo.add(myAppInfo);
            }
            pName.add(packName);
        }

        return appinfo;
    }

    /**
     * Get PhoneInfo
     *
     * @param mContext
     * @return
     */
    public static String getPhoneInfo(Context mContext) {
        // Exceptions from the lookup become the text "exception"; a null from a missing permission
        // is returned as null.
        String deviceId;
        try {
            deviceId = getDeviceId(mContext);
        } catch (Exception e) {
            deviceId = "exception";
        }
        return deviceId;
    }

    /**
     * 获取IMEI
     *
     * @return
     */
    public static String getDeviceId(Context mContext) {
        TelephonyManager manager = null;
        // Without the permission the lookup is skipped and null is returned.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            manager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            return manager.getDeviceId();
        }
        return null;
    }

    /**
     * Get Key
     *
     * @param mContext
     * @return key
     */
    public static String getKeyInfo(Context mContext) {
        // Returns "1" in every case, whatever the device-id lookup below yields.
        String key = "1";
        TelephonyManager mTm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        String modelinfo = "";
        try {
            modelinfo = getDeviceId(mContext);
        } catch (Exception e) {
            modelinfo = "1";
        }
        return key;
    }
}
