/*
 * Check and uncheck callbacks for filters, each given the FilterData list, a string parameter and
 * an Integer position that can be null.
 */
package com.zalratra.teleconsultpatientdev.interfacesss;

import com.zalratra.teleconsultpatientdev.models.announcement.FilterData;

import java.util.ArrayList;

public interface onTeleConsultFilterCheckedListeners {
    void onChecked(ArrayList<FilterData> filterData, String param, Integer position);
    void onUnChecked(ArrayList<FilterData> filterData, String param, Integer position);
}
