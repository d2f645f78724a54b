/*
 * Integer identifiers of the calendar's color resources: background, divider, active text,
 * day-header text and a text color selector.
 */
package com.bramerix.datetimerangepickerandroid;

public final class R$color {
    public static final int calendar_bg = 0x7f060032;
    public static final int calendar_divider = 0x7f060033;
    public static final int calendar_text_active = 0x7f060039;
    public static final int calendar_text_day_header = 0x7f06003a;
    public static final int calendar_text_selector = 0x7f06003e;
}
