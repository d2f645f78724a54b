/*
 * Named integer request codes. Each constant carries a distinct int from 90 to 102, which getCode
 * returns.
 */
package com.zalratra.teleconsultpatientdev.models;

public enum RequestCodes {
    EDIT(90),
    ADD(91),
    REMOVE(92),
    VALIDATE_DEPENDENT(93),
    WRITE_EXTERNAL_STORAGE(99),
    SCAN_BARCODE(100),
    UPGRADE_ACCOUNT(101),
    REFRESH_HOME_AFTER_SWITCH_BEFORE_CALL(102);

    private final int code;

    RequestCodes(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
