/*
 * Singleton that shows a message as a short Android toast.
 */
package com.utils;

import android.content.Context;
import android.widget.Toast;

public enum ToastHelper {
    INSTANCE;

    public void shortToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
