package com.jiameng.data.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.jiameng.lib.BaseApplication;

/**
 * The signed-in user, as the app's sign-in keeps it in the preferences "user" (keys account, password).
 */
public class UserDataCache {
    private static final UserDataCache single = new UserDataCache();

    public static UserDataCache getSingle() {
        return single;
    }

    private SharedPreferences preferences() {
        return BaseApplication.appContext.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public String getAccount() {
        return preferences().getString("account", "");
    }

    public String getPassword() {
        return preferences().getString("password", "");
    }
}
