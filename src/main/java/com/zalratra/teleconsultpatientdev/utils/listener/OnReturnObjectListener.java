/*
 * A single-method callback that hands back one value of type T.
 */
package com.zalratra.teleconsultpatientdev.utils.listener;

public interface OnReturnObjectListener<T> {
    void onReturn(T object);
}
