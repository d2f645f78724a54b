/*
 * Holds view resource ids as constants assigned in a static initializer; DatePickerBlockDayView
 * looks up btnLeft, btnRight, rcv_clinic_hoz for its month-label strip and view_pager for its
 * month-grid list after inflating its layout.
 */
package datepicker.datepickerblockday;

public final class R$id {
    public static final int btnLeft;
    public static final int btnRight;
    public static final int rcv_clinic_hoz;
    public static final int rcv_day_of_month;
    public static final int tv_day;
    public static final int tv_month;
    public static final int txtNameMonth;
    public static final int view_pager;

    static {
        btnLeft = 2131361992;
        btnRight = 2131362034;
        rcv_clinic_hoz = 2131363263;
        rcv_day_of_month = 2131363267;
        tv_day = 2131363841;
        tv_month = 2131363897;
        txtNameMonth = 2131364117;
        view_pager = 2131364502;
    }
}
