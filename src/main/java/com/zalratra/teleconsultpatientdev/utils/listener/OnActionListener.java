/*
 * Callbacks reporting when an action starts, when it completes, or the Throwable it failed with.
 */
package com.zalratra.teleconsultpatientdev.utils.listener;

public interface OnActionListener {
    void onStart();

    void onCompleted();

    void onError(Throwable error);
}
