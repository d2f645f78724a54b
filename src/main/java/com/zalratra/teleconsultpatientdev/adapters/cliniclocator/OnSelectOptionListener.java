/*
 * Callbacks for picking an option by its text and position, or for a reset.
 */
package com.zalratra.teleconsultpatientdev.adapters.cliniclocator;

public interface OnSelectOptionListener {
    void onClicked(String option,int position);
    void onClickReset();
}
