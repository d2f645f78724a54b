/*
 * BroadcastReceiver that turns each connectivity broadcast into one boolean for a single listener.
 * Each call to setOnNetworkChangeListener replaces the listener, and until one is set every
 * broadcast is ignored.
 */
package com.zalratra.teleconsultpatientdev.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Registered for CONNECTIVITY_ACTION. On every broadcast it tells the listener whether a network
 * is connected now.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
    private OnNetworkChangeListener onNetworkChangeListener;

    public void setOnNetworkChangeListener(OnNetworkChangeListener onNetworkChangeListener) {
        this.onNetworkChangeListener = onNetworkChangeListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Checked first, so no system service is looked up while nobody is listening.
        if (onNetworkChangeListener == null) return;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Either the manager or the active network info may be null, for example when no network
        // exists; both cases lead to false below.
        NetworkInfo networkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        onNetworkChangeListener.onNetworkChange(networkInfo != null && networkInfo.isConnected());
    }
}
