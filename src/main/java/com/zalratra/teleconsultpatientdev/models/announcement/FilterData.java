/*
 * Plain holder of announcement filter values: tittle, a boxed status that may be null, and start
 * and end dates kept as strings. All four are set in the constructor and are read only through
 * getters.
 */
package com.zalratra.teleconsultpatientdev.models.announcement;

public class FilterData {
    String tittle;
    Boolean status;
    String startDate;
    String endDate;

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public FilterData(String tittle, Boolean status, String startDate, String endDate) {
        this.tittle = tittle;
        this.status = status;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public String getTittle() {
        return tittle;
    }

    public Boolean getStatus() {
        return status;
    }
}
