/*
 * Callback for a click that reports the clicked view, a string item and an integer position.
 */
package com.zalratra.teleconsultpatientdev.interfacesss;

import android.view.View;

public interface ItemClickListener {

    void onClick(View view, String item, int position);
}
