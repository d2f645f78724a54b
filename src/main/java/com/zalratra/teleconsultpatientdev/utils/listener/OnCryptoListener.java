/*
 * The outcome of a crypto step: the resulting string on success, or an Error on failure.
 */
package com.zalratra.teleconsultpatientdev.utils.listener;

public interface OnCryptoListener {
    void onSuccess(String value);

    void onFailure(Error error);
}
