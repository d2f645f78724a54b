/*
 * Callback that receives a chosen timer value together with its position.
 */
package com.zalratra.teleconsultpatientdev.adapters;

public interface OnTimerChangeListener<T> {
    void onTimeChoiceListener(int num, T timer);
}
