/*
 * Integer identifier of the calendar background selector drawable.
 */
package com.bramerix.datetimerangepickerandroid;

public final class R$drawable {
    public static final int calendar_bg_selector = 0x7f080190;
}
