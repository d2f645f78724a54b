/*
 * Static facade with android.util.Log-style i, e and d methods, each taking a tag.
 */
package com.zalratra.teleconsultpatientdev.utils;

// Only info messages reach logcat; debug and error logging are no-ops.
public class Log {
    public static void i(String tag, String msg) {
            android.util.Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
    }

    public static void d(String tag, String msg) {
    }

    public static void d(String TAG, Exception e) {
        String message = TAG + e.getMessage();
    }
}
