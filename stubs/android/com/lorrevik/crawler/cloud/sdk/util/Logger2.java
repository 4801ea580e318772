// Stands in for the crawler cloud SDK's (BQS) Logger2, which no Maven registry serves.
package com.lorrevik.crawler.cloud.sdk.util;

import android.util.Log;

/**
 * The SDK's log, under one tag.
 */
public class Logger2 {

    private static final String TAG = "CrawlerCloudSDK";

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    public static void error(Throwable e) {
        Log.e(TAG, e.getMessage(), e);
    }

    public static void logException(Exception e) {
        Log.e(TAG, "exception", e);
    }
}
