/*
 * Singleton that writes error-level messages to the platform log under the shared IConstant.MY_TAG
 * tag.
 */
package com.library.forme;

import android.util.Log;

/**
 * Logs under IConstant.MY_TAG.
 */
public class ILog {
    private static final ILog iLog = new ILog();

    public static ILog getILog() {
        return iLog;
    }

    public void e(String message) {
        Log.e(IConstant.MY_TAG, message);
    }
}
