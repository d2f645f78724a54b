/*
 * Result callback with no payload, reporting either onSuccess or onFailure.
 */
package com.zalratra.teleconsultpatientdev.models;

public interface APIResultCallback {
    void onSuccess();
    void onFailure();
}
