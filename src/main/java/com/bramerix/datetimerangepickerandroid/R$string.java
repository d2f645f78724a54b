/*
 * Integer identifiers of the format strings for day names, month-only names and year-only text.
 */
package com.bramerix.datetimerangepickerandroid;

public final class R$string {
    public static final int day_name_format = 0x7f110139;
    public static final int month_only_name_format = 0x7f110307;
    public static final int year_only_format = 0x7f11052c;
}
