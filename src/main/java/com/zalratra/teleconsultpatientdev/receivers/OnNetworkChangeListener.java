/*
 * Single-method callback that reports network connectivity as a boolean flag.
 */
package com.zalratra.teleconsultpatientdev.receivers;

public interface OnNetworkChangeListener {
    void onNetworkChange(boolean isNetworkConnected);
}
