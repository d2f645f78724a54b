/*
 * Shows the chosen appointment date and hour and asks the user to confirm or pick another time.
 * The constructor stores the date and hour and fills txtDate and txtHour immediately. The close
 * icon and the select-another-time button both report onClose, and the confirm button reports
 * onConfirm, through a listener set after construction.
 */
package com.zalratra.teleconsultpatientdev.fragments.appointment;

import android.app.Activity;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ConfirmAppointmentDialog extends BaseDialog {

    @BindView(R.id.img_close)
    ImageView imgClose;

    @BindView(R.id.txt_date)
    CustomTextviewFonts txtDate;

    @BindView(R.id.txt_hour)
    CustomTextviewFonts txtHour;

    @BindView(R.id.btn_confirm)
    CustomTextviewFonts btnConfirm;

    @BindView(R.id.btn_select_another_time)
    CustomTextviewFonts btnSelectAnotherTime;

    private onConfirmAppointmentDialogListener onConfirmAppointmentDialogListener;

    Date date;
    String hour;

    public ConfirmAppointmentDialog(Context context, Date date, String hour) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);

        this.date = date;
        this.hour = hour;

        // Runs inside the constructor, so txtDate and txtHour must already be bound when the
        // BaseDialog constructor returns. date and hour must be non-null, or formatting throws
        // NullPointerException.
        setupUI();
    }

    private void setupUI() {
        // Formats the date in the default locale as a two-digit day, the full month name and a
        // four-digit year.
        String dateDisplay = new SimpleDateFormat("dd MMMM yyyy").format(date);
        txtDate.setText(dateDisplay);
        // Line breaks become spaces, so an hour value split over two lines is shown on one.
        txtHour.setText(hour.replace("\n"," "));
    }

    public void setOnConfirmAppointmentDialogListener(ConfirmAppointmentDialog.onConfirmAppointmentDialogListener onConfirmAppointmentDialogListener) {
        this.onConfirmAppointmentDialogListener = onConfirmAppointmentDialogListener;
    }

    @Override
    public int getViewResource() {
        return R.layout.dialog_confirm_appointment;
    }

    /**
     * The context must be an Activity, or the cast throws ClassCastException.
     */
    @Override
    public void setHeader(Context context) {
        Window window = getWindow();

        // Reuse the host activity's window flags for the dialog window
        WindowManager.LayoutParams winParams = ((Activity) context).getWindow().getAttributes();
        int bits = winParams.flags;

        window.setFlags(bits, bits);
        window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
    }

    @Override
    public void notFoundView() {

    }

    @Override
    public void foundView() {
    }


    @OnClick
    public void onCloseClicked() {
        onConfirmAppointmentDialogListener.onClose();
    }


    @OnClick
    public void onSelectAnotherTime() {
        // Sends the same onClose callback as the close icon, so the listener cannot tell the two
        // actions apart.
        onConfirmAppointmentDialogListener.onClose();
    }

    @OnClick
    public void onConfirm() {
        onConfirmAppointmentDialogListener.onConfirm();
    }


    public interface onConfirmAppointmentDialogListener {
        void onClose();
        void onConfirm();
    }
}
