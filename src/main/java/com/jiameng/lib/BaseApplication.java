/*
 * Publishes the application as the static appContext, set in onCreate, for app-wide helpers.
 */
package com.jiameng.lib;

import android.app.Application;
import android.content.Context;

public class BaseApplication extends Application {
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
    }
}
