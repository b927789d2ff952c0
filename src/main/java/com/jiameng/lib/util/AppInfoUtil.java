/*
 * Singleton whose getters read the package id, main manager key and host url from string resources
 * through BaseApplication.appContext on each call, so they need the application's onCreate to have
 * run.
 */
package com.jiameng.lib.util;

import com.jiameng.R;
import com.jiameng.lib.BaseApplication;

/**
 * The app's settings, from strings.xml.
 */
public class AppInfoUtil {
    private static final AppInfoUtil instance = new AppInfoUtil();

    public static AppInfoUtil getInstance() {
        return instance;
    }

    public String getPackageId() {
        return BaseApplication.appContext.getString(R.string.package_id);
    }

    public String getMain_manager_key() {
        return BaseApplication.appContext.getString(R.string.main_manager_key);
    }

    public String getHostUrl() {
        return BaseApplication.appContext.getString(R.string.host_url);
    }
}
