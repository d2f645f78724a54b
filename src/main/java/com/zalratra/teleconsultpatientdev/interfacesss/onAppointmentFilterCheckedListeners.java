/*
 * A pair of callbacks for a filter option being checked or unchecked. Each passes the FilterData
 * list, a string parameter and a boxed position that may be null.
 */
package com.zalratra.teleconsultpatientdev.interfacesss;

import com.zalratra.teleconsultpatientdev.models.announcement.FilterData;

import java.util.ArrayList;

public interface onAppointmentFilterCheckedListeners {
    void onChecked(ArrayList<FilterData> filterData, String param, Integer position);
    void onUnChecked(ArrayList<FilterData> filterData, String param, Integer position);
}
