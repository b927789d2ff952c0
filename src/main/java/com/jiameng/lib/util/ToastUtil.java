/*
 * Shows a short toast through ToastHelper using the application context.
 */
package com.jiameng.lib.util;

import com.jiameng.lib.BaseApplication;
import com.utils.ToastHelper;

public class ToastUtil {
    public static void show(String message) {
        ToastHelper.INSTANCE.shortToast(BaseApplication.appContext, message);
    }
}
