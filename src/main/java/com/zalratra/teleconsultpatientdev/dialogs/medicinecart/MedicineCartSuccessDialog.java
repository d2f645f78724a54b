/*
 * Confirms a completed medicine-cart step and, when OK is tapped, starts the next screen chosen
 * from roomId and isFrom. The constructor stores the context, room id and appointment record.
 * setContent records the origin and, for "FROM_SPECIALTY", rewrites the message and button text.
 * The back key is swallowed, and the window copies the host activity's flags.
 */
package com.zalratra.teleconsultpatientdev.dialogs.medicinecart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.HomeActivity;
import com.zalratra.teleconsultpatientdev.activities.MedicationActivity;
import com.zalratra.teleconsultpatientdev.activities.appointment.AppointmentActivity;
import com.zalratra.teleconsultpatientdev.activities.trackmyhealth.ConsultationRecordsDetailsActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseDialog;
import com.zalratra.teleconsultpatientdev.models.records.ListRecordResponse;

public class MedicineCartSuccessDialog extends BaseDialog{

    @BindView(R.id.txtTitle)
    public CustomTextviewFonts txtTitle;
    @BindView(R.id.textView110)
    CustomTextviewFonts textView110;
    @BindView(R.id.txt_ok)
    CustomTextviewFonts txt_ok;

    /**
     * An empty value means no room, which sends OK to HomeActivity; a null passed to the
     * constructor makes the OK handler throw NullPointerException.
     */
    private String roomId = "";
    /**
     * Stays empty unless setContent is called, in which case the consultation-record branch is
     * chosen for any non-empty roomId.
     */
    private String isFrom = "";
    /**
     * Used to start activities from the click listener and for the instanceof check against
     * MedicationActivity.
     */
    private Context context;
    private ListRecordResponse.ItemInListRecordResponse appointment;

    public MedicineCartSuccessDialog(Context context, String roomId, ListRecordResponse.ItemInListRecordResponse appointment) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.context = context;
        this.roomId = roomId;
        this.appointment = appointment;
    }

    @Override
    public int getViewResource() {
        return R.layout.dialog_medicine_cart_success;
    }

    @Override
    public void setHeader(Context context) {
        // Mirror the host activity's window flags
        Window window = getWindow();
        // Requires an Activity context; any other Context throws ClassCastException.
        int Flags = ((Activity) context).getWindow().getAttributes().flags;
        // Mask equals value, so each flag the activity has is switched on and the dialog's other
        // bits stay as they were.
        window.setFlags(Flags, Flags);
        window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
    }

    @Override
    public void foundView() {
        // An empty roomId opens HomeActivity. Otherwise "FROM_SPECIALTY" in any case opens
        // AppointmentActivity only when the context is a MedicationActivity, and starts nothing
        // for other contexts. Any other isFrom opens ConsultationRecordsDetailsActivity for roomId
        // and appointment. No branch calls dismiss().
        findViewById(R.id.txt_ok).setOnClickListener(view -> {
            if (!roomId.isEmpty()) {
                if (isFrom.equalsIgnoreCase("FROM_SPECIALTY")) {
                    if (context instanceof MedicationActivity) {
                        Intent intentHome = new Intent(context, AppointmentActivity.class);
                        // CLEAR_TOP closes activities above an existing AppointmentActivity in the
                        // task instead of stacking a new copy on top.
                        intentHome.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intentHome);
                    }
                }else {
                    context.startActivity(ConsultationRecordsDetailsActivity.getStartIntent(context, roomId, appointment, true));
                }
            } else {
                context.startActivity(HomeActivity.getStartIntent(context));
            }
        });
    }

    @Override
    public void notFoundView() {
    }

    /**
     * The comparison ignores case, so "from_specialty" also matches; a null isFrom throws
     * NullPointerException at equalsIgnoreCase. This must run after the layout is set, since it
     * looks views up by id.
     */
    public void setContent(String isFrom) {
        this.isFrom = isFrom;
        if (isFrom.equalsIgnoreCase("FROM_SPECIALTY")) {
            CustomTextviewFonts txtOK = findViewById(R.id.txt_ok);
            CustomTextviewFonts txtContent = findViewById(R.id.textView110);
            txtContent.setText("You can book new appointment now.");
            txtContent.setVisibility(View.VISIBLE);
            txtOK.setText("Got it");
        }
    }

    @Override
    public void onBackPressed() {
        // Back press is ignored
    }
}
