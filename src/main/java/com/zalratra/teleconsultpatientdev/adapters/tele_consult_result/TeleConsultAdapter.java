/*
 * Lists past teleconsult records. Each row shows clinic name, specialty, total cost, collection
 * type and a formatted start time. Tapping a row opens TeleConsultDetailsActivity with the
 * record's roomId. updateList swaps the whole backing list and rebinds every row; until it is
 * called, the adapter reads the list given to its constructor. The constructor's context is reused
 * for every holder and for starting the activity.
 */
package com.zalratra.teleconsultpatientdev.adapters.tele_consult_result;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.teleconsult_record.TeleConsultDetailsActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseViewHolder;
import com.zalratra.teleconsultpatientdev.models.tele_consult_result.TeleConsultResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class TeleConsultAdapter extends RecyclerView.Adapter<TeleConsultAdapter.ViewHolder> {


    /**
     * Not copied here; it is replaced only through updateList.
     */
    List<TeleConsultResponse.GetRecordPatientWithSpecialty.Record> mTeleconsultRecordList;
    Context context;

    public TeleConsultAdapter(Context context, List<TeleConsultResponse.GetRecordPatientWithSpecialty.Record> teleconsultrecordslist) {
        this.context = context;
        this.mTeleconsultRecordList = teleconsultrecordslist;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_teleconsult_record, parent, false);
        return new ViewHolder(v, context);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.loadData(mTeleconsultRecordList.get(position));
    }

    public void updateList(ArrayList<TeleConsultResponse.GetRecordPatientWithSpecialty.Record> mTeleconsultrecordslist) {
        // Replaces the list reference rather than merging. The notifyDataSetChanged that follows
        // makes every visible row rebind from the new list.
        mTeleconsultRecordList = mTeleconsultrecordslist;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mTeleconsultRecordList.size();
    }


    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_seedetails)
        CustomTextviewFonts tv_seedetails;

        @BindView(R.id.tv_clinicname)
        CustomTextviewFonts tv_clinicname;

        @BindView(R.id.tv_clinicspeciality)
        CustomTextviewFonts tv_clinicspeciality;

        @BindView(R.id.tv_totalamount)
        CustomTextviewFonts tv_totalamount;

        @BindView(R.id.tv_collectiontype)
        CustomTextviewFonts tv_collectiontype;

        @BindView(R.id.tv_consultdateandtime)
        CustomTextviewFonts tv_consultdateandtime;

        @BindView(R.id.ll_rootforclicnic)
        LinearLayout ll_rootforclicnic;

        /**
         * Captured once per holder, on its first bind and before any setText call, so it keeps the
         * text the layout was inflated with.
         */
        private CharSequence collectionTypeLayoutText;


        public ViewHolder(View itemView, Context context) {
            super(itemView, context);
        }

        @Override
        protected void clear() {

        }

        public void loadData(final TeleConsultResponse.GetRecordPatientWithSpecialty.Record records) {

            // toString is called on the clinic name, the specialty and total_cost, so each must be
            // non-null for every record.
            tv_clinicname.setText(records.getClinic_name().toString());
            tv_clinicspeciality.setText(records.getMain_specialty().toString());
            // The amount is the value's own toString with a dollar sign in front; no rounding or
            // currency formatting is done here.
            tv_totalamount.setText("$" + records.total_cost.toString());

            // Only "home_delivery" sets this text; for any other value the view shows its layout
            // text.
            if (collectionTypeLayoutText == null) {
                collectionTypeLayoutText = tv_collectiontype.getText();
            }
            // The match is exact and case-sensitive. Because equals is called on delivery_type,
            // that field must be set for every record.
            if (records.delivery_type.equals("home_delivery")) {
                tv_collectiontype.setText("Home Delivery");
            } else {
                tv_collectiontype.setText(collectionTypeLayoutText);
            }

            // The pattern gives the weekday, then day/abbreviated month/two-digit year, then
            // 12-hour time with an AM/PM marker.
            tv_consultdateandtime.setText(Utils.convertStringToDateLocal(records.start, "EEE, dd/MMM/yy hh:mm aa "));

            ll_rootforclicnic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, TeleConsultDetailsActivity.class);
                    // The intent carries only the record's roomId, under the key roomID; records
                    // is the final parameter captured at bind time.
                    intent.putExtra("roomID", records.roomId);
                    context.startActivity(intent);
                }
            });
        }
    }
}
