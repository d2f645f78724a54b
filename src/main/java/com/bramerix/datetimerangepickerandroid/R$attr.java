/*
 * Integer identifiers of the custom state attributes that mark a cell as current month, today,
 * selectable, highlighted, or first, middle or last in a range.
 */
package com.bramerix.datetimerangepickerandroid;

public final class R$attr {
    public static final int state_current_month = 0x7f040430;
    public static final int state_highlighted = 0x7f040432;
    public static final int state_range_first = 0x7f040435;
    public static final int state_range_last = 0x7f040436;
    public static final int state_range_middle = 0x7f040437;
    public static final int state_selectable = 0x7f040438;
    public static final int state_today = 0x7f040439;
}
