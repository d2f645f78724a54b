/*
 * Integer identifiers of the calendar grid view, the day-names header row and the
 * day_view_adapter_class entry.
 */
package com.bramerix.datetimerangepickerandroid;

public final class R$id {
    public static final int calendar_grid = 0x7f0a0163;
    public static final int day_names_header_row = 0x7f0a0259;
    public static final int day_view_adapter_class = 0x7f0a025a;
}
