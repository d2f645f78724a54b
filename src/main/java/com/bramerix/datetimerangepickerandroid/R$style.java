/*
 * Integer identifiers of the date-cell style and the calendar title style.
 */
package com.bramerix.datetimerangepickerandroid;

public final class R$style {
    public static final int CalendarCell_CalendarDate = 0x7f1200ee;
    public static final int CalendarTitle = 0x7f1200f1;
}
