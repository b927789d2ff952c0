/*
 * Eagerly created singleton holding a screen-width helper and the AppInfoUtil instance;
 * getScreenWidth reads BaseApplication.appContext, so it needs the application's onCreate to have
 * run.
 */
package com.jiameng.data;

import com.jiameng.lib.BaseApplication;
import com.jiameng.lib.util.AppInfoUtil;

public class GlobalData {
    private static final GlobalData instance = new GlobalData();
    public final ScreenData screenData = new ScreenData();
    public final AppInfoUtil appInfoUtil = AppInfoUtil.getInstance();

    public static GlobalData getInstance() {
        return instance;
    }

    public static class ScreenData {
        public int getScreenWidth() {
            return BaseApplication.appContext.getResources().getDisplayMetrics().widthPixels;
        }
    }
}
