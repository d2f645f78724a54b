/*
 * Shows a confirmation after an appointment is booked or rescheduled, and lets the user add it to
 * the device calendar. Each constructor stores its input in the arguments bundle, either as plain
 * strings or as Gson JSON, and handleArguments reads them back. setListener fills the labels and
 * rewrites sched_hour into the 12-hour "hh:mm a" form. addEventCalendar later parses that form
 * together with sched_date. The calendar button checks the calendar write permission first, and
 * onRequestPermissionsResult resumes the insert once request 11 is granted.
 */
package com.zalratra.teleconsultpatientdev.fragments.appointment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.CalendarContract;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.models.myAppointment.allDoctorBySpecialtyId.DoctorSpecialty;
import com.zalratra.teleconsultpatientdev.models.myAppointment.allProfessionBySpecialtyId.Profession;
import com.zalratra.teleconsultpatientdev.models.myAppointment.userAppointment.UserAppointment;
import com.zalratra.teleconsultpatientdev.utils.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class AppointmentBookingSuccess extends BaseFragment {

    /**
     * Filled only when the booking constructor was used; on the reschedule path it stays null.
     */
    DoctorSpecialty doctorSpecialty;
    @BindView(R.id.tv_payment_success_title)
    CustomTextviewFonts tv_payment_success_title;
    @BindView(R.id.tv_doctor)
    CustomTextviewFonts tv_doctor;
    @BindView(R.id.tv_doctor_profession)
    CustomTextviewFonts tv_doctor_profession;
    @BindView(R.id.tv_sched_date)
    CustomTextviewFonts tv_sched_date;
    @BindView(R.id.tv_sched_time)
    CustomTextviewFonts tv_sched_time;
    String sched_date, sched_hour;
    /**
     * Selects which label branch setListener takes; it is false unless the reschedule constructor
     * stored true.
     */
    boolean isRescheduled = false;
    UserAppointment userAppointment;

    /** Used by the system to recreate the screen; the booking comes back from the arguments. */
    public AppointmentBookingSuccess() {
    }

    /**
     * This constructor stores no "is_rescheduled" key, so getBoolean returns false and setListener
     * takes the booking branch, which reads doctorSpecialty.
     */
    public AppointmentBookingSuccess(Profession profession, DoctorSpecialty doctorSpecialty, String sched_date, String sched_hour) {
        Bundle args = new Bundle();
        args.putString("doctor", new Gson().toJson(doctorSpecialty));
        args.putString("sched_date", sched_date);
        args.putString("sched_hour", sched_hour);
        setArguments(args);
    }

    /**
     * No "doctor" key is stored here, so doctorSpecialty comes back null; the reschedule branch in
     * setListener never reads it.
     */
    public AppointmentBookingSuccess(String sched_date, String sched_hour, UserAppointment userAppointmentResult, boolean isRescheduled) {
        Bundle args = new Bundle();
        args.putString("sched_date", sched_date);
        args.putString("sched_hour", sched_hour);
        args.putBoolean("is_rescheduled", isRescheduled);
        args.putString("appointment_data", new Gson().toJson(userAppointmentResult));
        setArguments(args);

    }

    @Override
    public void handleArguments(Bundle argument) {
        Gson gson = new Gson();
        // Gson returns null for a null JSON string, so a missing key yields a null model rather
        // than an exception.
        doctorSpecialty = gson.fromJson(argument.getString("doctor"), DoctorSpecialty.class);
        sched_date = argument.getString("sched_date");
        sched_hour = argument.getString("sched_hour");
        isRescheduled = argument.getBoolean("is_rescheduled");
        userAppointment = gson.fromJson(argument.getString("appointment_data"), UserAppointment.class);
    }

    @Override
    public void setListener() {
        if (isRescheduled) {
            tv_payment_success_title.setText(R.string.appointment_updated);
            // When the appointment or one of its names is missing, the label keeps whatever text
            // the layout gave it.
            if (userAppointment != null) {
                if (userAppointment.getDoctorName() != null)
                    tv_doctor.setText(userAppointment.getDoctorName());
                if (userAppointment.getProfession_name() != null) {
                    tv_doctor_profession.setText(userAppointment.getProfession_name());
                }
            }
        } else {
            tv_payment_success_title.setText(R.string.booking_success);
            tv_doctor.setText(doctorSpecialty.getName());
            tv_doctor_profession.setText(doctorSpecialty.getTitle());
        }
        tv_sched_date.setText(sched_date);
        // format1 renders 12-hour time with English AM/PM markers; format2 reads 24-hour input.
        SimpleDateFormat format1 = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        SimpleDateFormat format2 = new SimpleDateFormat("HH:mm");
        // A time that already carries a marker only has its line break turned into a space, e.g.
        // "09:30\nAM" becomes "09:30 AM". The check is case-insensitive, but the replacements
        // match only upper-case markers.
        if (sched_hour.toLowerCase().contains("am") || sched_hour.toLowerCase().contains("pm")) {
            if (sched_hour.contains("\nAM"))
                sched_hour = sched_hour.replace("\nAM", " AM");
            else
                sched_hour = sched_hour.replace("\nPM", " PM");
        } else {
            // A 24-hour time is converted, e.g. "14:05" becomes "02:05 PM"; if parsing fails,
            // sched_hour is left as it was.
            try {
                Date date = format2.parse(sched_hour);
                sched_hour = format1.format(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        tv_sched_time.setText(sched_hour);
    }

    @OnClick
    public void onGotIt() {
        // Finishes the host activity; requireNonNull throws if the fragment is no longer attached.
        Objects.requireNonNull(getActivity()).finish();
    }

    @OnClick
    public void onAddCalendar() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_CALENDAR)) {
                // Request code 11 must match the case in onRequestPermissionsResult. The request
                // is made only when no rationale is due.
                requestPermissions(new String[]{Manifest.permission.WRITE_CALENDAR}, 11);
            }
        } else addEventCalendar();
    }

    private void addEventCalendar() {
        // This relies on setListener having already normalised sched_hour, so the string reads
        // like "dd-MM-yyyy 02:05 PM" to match the pattern below.
        String dateString = sched_date + " " + sched_hour;
        // Zero marks a failed parse and routes to the error dialog below.
        long startMillis = 0;
        long endMillis = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy hh:mm aa", Locale.ENGLISH);
            Date date = sdf.parse(dateString);
            startMillis = date.getTime();
            // 1000 * 60 * 30 = 1,800,000 ms, so every event lasts 30 minutes; the product fits
            // easily in an int.
            endMillis = startMillis + 1000 * 60 * 30;
            Log.d("startDate : ", String.valueOf(startMillis));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (startMillis != 0) {
            // Newer platforms insert into the Events content URI directly; older ones open an edit
            // screen by event MIME type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Intent intent = new Intent(Intent.ACTION_INSERT)
                        .setData(CalendarContract.Events.CONTENT_URI)
                        .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startMillis)
                        .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endMillis)
                        .putExtra(CalendarContract.Events.TITLE, "Online Consultation Reminder")
                        .putExtra(CalendarContract.Events.DESCRIPTION, "You have schedule appointment today")
                        .putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_FREE)
                        .putExtra(CalendarContract.Events.ALL_DAY, 0) //IF IT IS 1 ,DIDN'T SHOW EVENT TIME.
                        .putExtra(CalendarContract.Events.HAS_ALARM, 1); // 0 for false, 1 for true
                startActivity(intent);
            } else {
                Intent intent = new Intent(Intent.ACTION_EDIT);
                intent.setType("vnd.android.cursor.item/event");
                intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startMillis);
                intent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, false);
                // The older path also sets a yearly recurrence rule, which the newer path does
                // not.
                intent.putExtra(CalendarContract.Events.RRULE, "FREQ=YEARLY");
                intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endMillis);
                intent.putExtra(CalendarContract.Events.TITLE, "Online Consultation Reminder");
                intent.putExtra(CalendarContract.Events.DESCRIPTION, "You have schedule appointment today");
                startActivity(intent);
            }
        } else {
            showDialogNotification("There is an error parsing the date.");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResult) {
        switch (requestCode) {
            case 11:
                // grantResult can be empty when the permission request is interrupted, hence the
                // length check before reading the first entry.
                if (grantResult.length > 0 && grantResult[0] == PackageManager.PERMISSION_GRANTED)
                    addEventCalendar();
                break;
        }
    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_appointment_booking_success;
    }

    @Override
    public void retrieveData() {

    }
}
