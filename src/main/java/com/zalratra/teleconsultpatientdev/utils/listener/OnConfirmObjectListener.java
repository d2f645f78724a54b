/*
 * A confirmation answer that hands over the confirmed value of type T, or cancels without one.
 */
package com.zalratra.teleconsultpatientdev.utils.listener;

public interface OnConfirmObjectListener<T> {
    void onConfirm(T object);

    void onCancel();
}
