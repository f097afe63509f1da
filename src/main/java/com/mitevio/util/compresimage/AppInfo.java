/*
 * Plain holder for one installed package's label, package name and version.
 */
package com.mitevio.util.compresimage;

public class AppInfo {


    public String appName = "";
    public String packageName = "";
    public String versionName = "";
    public int versionCode = 0;
}
