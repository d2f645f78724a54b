/*
 * Integer identifier of the layout resource named month.
 */
package com.bramerix.datetimerangepickerandroid;

public final class R$layout {
    public static final int month = 0x7f0d028a;
}
