/*
 * Holds one drawable resource id as a constant, assigned in a static initializer.
 */
package datepicker.datepickerblockday;

public final class R$drawable {
    public static final int bg_not_available;

    static {
        bg_not_available = 2131231002;
    }
}
