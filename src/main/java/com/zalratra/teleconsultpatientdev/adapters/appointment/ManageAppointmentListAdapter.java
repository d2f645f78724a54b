/*
 * Shows a patient's appointments as RecyclerView rows and reports taps on them through a callback.
 * The adapter holds the list, the context given to each holder, and the listener. onBindViewHolder
 * passes one UserAppointment to the holder's loadData, which fills the texts, reformats the date
 * and time, loads the doctor photo with Glide, and chooses which action buttons show from the
 * status. Each button's listener sends an action code and the appointment back to the caller.
 * updateList swaps the backing list and redraws every row.
 */
package com.zalratra.teleconsultpatientdev.adapters.appointment;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseViewHolder;
import com.zalratra.teleconsultpatientdev.models.myAppointment.userAppointment.UserAppointment;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ManageAppointmentListAdapter extends RecyclerView.Adapter<ManageAppointmentListAdapter.ViewHolder> {

    /**
     * Backing list read by getItemCount and onBindViewHolder. updateList replaces the reference as
     * a whole.
     */
    List<UserAppointment> appointmentList;
    Context context;
    onClickItemListener onClickItemListener;

    public ManageAppointmentListAdapter(List<UserAppointment> appointmentList, Context context, onClickItemListener onClickItemListener) {
        this.appointmentList = appointmentList;
        this.context = context;
        this.onClickItemListener = onClickItemListener;
    }

    @NonNull
    @Override
    public ManageAppointmentListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_manage_appointment, parent, false);
        // Holders get the adapter's context, not the parent's, and use it for Glide and string
        // lookups.
        return new ViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.loadData(appointmentList.get(position));
    }

    /**
     * Keeps a reference to the given list, so later outside changes to it show after the next
     * redraw. notifyDataSetChanged rebinds all rows because no finer change is reported.
     */
    public void updateList(List<UserAppointment> list){
        appointmentList = list;
        this.notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return appointmentList.size();
    }

    public interface onClickItemListener {
        // pos: 0 = view details, 1 = cancel, 2 = reschedule, 3 = make payment
        void itemClick(int pos, UserAppointment userAppointment);
    }

    public class ViewHolder extends BaseViewHolder{
        @BindView(R.id.img_doctor)
        ImageView img_doctor;
        @BindView(R.id.txt_name)
        CustomTextviewFonts txt_name;
        @BindView(R.id.txt_type)
        CustomTextviewFonts txt_type;
        @BindView(R.id.txt_hospital)
        CustomTextviewFonts txt_hospital;
        @BindView(R.id.txt_date)
        CustomTextviewFonts txt_date;
        @BindView(R.id.txt_time)
        CustomTextviewFonts txt_time;
        @BindView(R.id.txt_status)
        CustomTextviewFonts txt_status;
        @BindView(R.id.btn_cancel)
        CustomTextviewFonts btn_cancel;
        @BindView(R.id.btn_reschedule)
        CustomTextviewFonts btn_reschedule;
        @BindView(R.id.bt_view_details)
        CustomTextviewFonts bt_view_details;
        @BindView(R.id.txt_video_call)
        CustomTextviewFonts txt_video_call;
        @BindView(R.id.btn_make_payment)
        CustomTextviewFonts btn_make_payment;
        @BindView(R.id.ln_appointment_buttons)
        LinearLayout ln_appointment_buttons;


        public ViewHolder(View itemView, Context context) {
            super(itemView, context);
        }

        @Override
        protected void clear() {

        }

        /**
         * Rows are recycled, so any view that the steps below leave untouched keeps what the
         * previous appointment in this holder set.
         */
        public void loadData(UserAppointment userAppointment){
            txt_name.setText(userAppointment.getDoctorName());
            txt_hospital.setText(userAppointment.getHospital_name());
            txt_type.setText(userAppointment.getProfession_name());
            String strCurrentDate;
            try {
                strCurrentDate = userAppointment.getBookingDate();
                // Expects the booking date as day-month-year joined by dashes and shows the day,
                // short month name and year. If parsing fails, the stack trace is printed and
                // txt_date keeps its old text.
                SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
                Date newDate = format.parse(strCurrentDate);
                SimpleDateFormat scdf = new SimpleDateFormat("dd LLL yyyy");
                String date = scdf.format(newDate);
                txt_date.setText(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Reads a 24-hour time and shows it on a 12-hour clock: 14:30 becomes 02:30 PM. The
            // output format uses the default locale, so the AM/PM marker follows the device
            // language. Any failure, including a null time, leaves txt_time unchanged.
            SimpleDateFormat sdf24 = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
            SimpleDateFormat spf12 = new SimpleDateFormat("hh:mm a");
            Date date;
            try {
                date = sdf24.parse(userAppointment.getBookingTime());
                String mTime = spf12.format(date);
                txt_time.setText(mTime);
            } catch (Exception e) {

            }

            Glide.with(context)
                    .load(Utils.getExactUrl(userAppointment.getImg())).placeholder(R.drawable.ic_user_placeholder)
                    .into(img_doctor);

            // Stays 0 when the status matches no branch, so the status icon keeps its old tint.
            int iconColor = 0;
            // Status matching ignores case. Pending rows offer only payment. Cancelled, no_show
            // and completed rows offer only View details. An unknown status changes no visibility
            // at all.
            if(userAppointment.getStatus().equalsIgnoreCase("pending")){
                iconColor = R.color.orange_1;
                ln_appointment_buttons.setVisibility(View.VISIBLE);
                btn_make_payment.setVisibility(View.VISIBLE);
                btn_reschedule.setVisibility(View.GONE);
                btn_cancel.setVisibility(View.GONE);
                bt_view_details.setVisibility(View.GONE);
            }else if(userAppointment.getStatus().equalsIgnoreCase("cancelled")){
                iconColor = R.color.color_red;
                ln_appointment_buttons.setVisibility(View.VISIBLE);
                btn_make_payment.setVisibility(View.GONE);
                bt_view_details.setVisibility(View.VISIBLE);
                btn_reschedule.setVisibility(View.GONE);
                btn_cancel.setVisibility(View.GONE);
            }else if(userAppointment.getStatus().equalsIgnoreCase("no_show")){
                iconColor = R.color.color_blue;
                ln_appointment_buttons.setVisibility(View.VISIBLE);
                btn_make_payment.setVisibility(View.GONE);
                bt_view_details.setVisibility(View.VISIBLE);
                btn_reschedule.setVisibility(View.GONE);
                btn_cancel.setVisibility(View.GONE);
            }else if(userAppointment.getStatus().equalsIgnoreCase("completed")){
                iconColor = R.color.color_green_6;
                ln_appointment_buttons.setVisibility(View.VISIBLE);
                btn_make_payment.setVisibility(View.GONE);
                bt_view_details.setVisibility(View.VISIBLE);
                btn_reschedule.setVisibility(View.GONE);
                btn_cancel.setVisibility(View.GONE);
            }else if(userAppointment.getStatus().equalsIgnoreCase("confirmed")){
                // Confirmed rows start with every button and the button bar hidden, then show
                // cancel and reschedule only as the appointment's flags allow. The bar comes back
                // if either button is shown, so a row with neither flag has no buttons.
                iconColor = R.color.color_green_6;
                btn_make_payment.setVisibility(View.GONE);
                bt_view_details.setVisibility(View.GONE);
                btn_cancel.setVisibility(View.GONE);
                btn_reschedule.setVisibility(View.GONE);
                ln_appointment_buttons.setVisibility(View.GONE);
                if (userAppointment.getAllowCancel()){
                    btn_cancel.setVisibility(View.VISIBLE);
                    ln_appointment_buttons.setVisibility(View.VISIBLE);
                }
                if (userAppointment.getAllowEdit()){
                    btn_reschedule.setVisibility(View.VISIBLE);
                    ln_appointment_buttons.setVisibility(View.VISIBLE);

                }
            }
            // Capitalises the first letter of the raw status, so pending becomes Pending. no_show
            // is replaced because it would otherwise read No_show.
            String text = userAppointment.getStatus().substring(0, 1).toUpperCase() + userAppointment.getStatus().substring(1);
            if (userAppointment.getStatus().equalsIgnoreCase("no_show")){
                txt_status.setText("No show");
            }else{
                txt_status.setText(text);
            }
            ManageAppointmentListAdapter.this.setTextViewDrawableColor(txt_status, iconColor);

            // Unlike the status checks, this comparison is case-sensitive. Any other type value is
            // shown as an in-clinic consult.
            if (userAppointment.getType().equals("video_call")){
                txt_video_call.setText(context.getString(R.string.video_call_consult));
            }else{
                txt_video_call.setText(context.getString(R.string.in_clinic_consult));
            }

            // A tap on the row and a tap on View details both send code 0. Listeners are set again
            // on every bind, so they always carry this holder's current appointment.
            itemView.setOnClickListener(v ->{
                onClickItemListener.itemClick(0,userAppointment);
            });
            bt_view_details.setOnClickListener(v ->{
                onClickItemListener.itemClick(0,userAppointment);
            });
            btn_cancel.setOnClickListener(v ->{
                onClickItemListener.itemClick(1,userAppointment);
            });
            btn_reschedule.setOnClickListener(v ->{
                onClickItemListener.itemClick(2,userAppointment);
            });
            btn_make_payment.setOnClickListener(v ->{
                onClickItemListener.itemClick(3,userAppointment);
            });
        }
    }

    /**
     * Goes through the left, top, right and bottom compound drawables and tints each non-null one
     * with the color resource using SRC_IN, so only its shape takes the color. It then puts that
     * drawable in the left slot and clears the others, so with several drawables the last one ends
     * up alone on the left. A color id of 0 is not a valid resource, so the lookup throws and the
     * empty catch leaves the icon unchanged.
     */
    private void setTextViewDrawableColor(TextView textView, int color) {
        try {
            for (Drawable drawable : textView.getCompoundDrawables()) {
                if (drawable != null) {
                    drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(textView.getContext(), color), PorterDuff.Mode.SRC_IN));
                    textView.setCompoundDrawables(drawable, null, null, null);
                }
            }
        } catch (Exception e) {
        }
    }
}
