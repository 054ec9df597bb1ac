/*
 * isNullOrEmpty treats whitespace as empty, so "  " gives true; LOG forwards to Log.d.
 */
package com.dordevo.whitelabel.Class;

import android.util.Log;

public class Helper {
    public static boolean isNullOrEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    public static void LOG(String tag, String message) {
        Log.d(tag, message);
    }
}
