/*
 * Writes a tag and message to Android's info-level log.
 */
package com.zbar.zxing;

import android.util.Log;

public class LogUtils {
    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
