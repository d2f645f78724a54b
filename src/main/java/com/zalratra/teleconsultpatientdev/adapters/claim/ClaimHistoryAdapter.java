/*
 * Lists submitted claim records on BaseRecyclerViewAdapter. Binding a row maps the numeric record
 * type to a title and to which date field is shown, reformats that date, resolves the claimant's
 * display name from active dependents or the record itself, and prints provider, reference number
 * and currency amount. Both a row tap and the next arrow call reviewEclaim with the holder's
 * adapter position.
 */
package com.zalratra.teleconsultpatientdev.adapters.claim;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseRecyclerViewAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseViewHolder;
import com.zalratra.teleconsultpatientdev.models.claim.Record;
import com.zalratra.teleconsultpatientdev.models.ecard.Dependent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ClaimHistoryAdapter extends BaseRecyclerViewAdapter<Record> {
    private OnclickItem listener;
    /**
     * Searched by getPatientName; only entries with status dependent are considered.
     */
    private List<Dependent> claimantList;

    public ClaimHistoryAdapter(Context context, List<Record> list, List<Dependent> claimantList, OnclickItem onclickItem) {
        super(context, list);
        this.listener = onclickItem;
        this.claimantList = claimantList;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_claim_history, parent, false), getContext());
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.onBind(position);
    }

    public interface OnclickItem {
        void reviewEclaim(int position);
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_claim_name)
        CustomTextviewFonts tvTypePatientClaim;
        @BindView(R.id.iv_user_name)
        CustomTextviewFonts ivUserName;
        @BindView(R.id.tv_date)
        CustomTextviewFonts tvDate;
        @BindView(R.id.iv_hospital_name)
        CustomTextviewFonts ivHospitalName;
        @BindView(R.id.tv_money)
        CustomTextviewFonts tvMoney;
        @BindView(R.id.iv_id)
        CustomTextviewFonts ivId;

        public ViewHolder(View itemView, Context mContext) {
            super(itemView, mContext);
        }

        @SuppressLint({"SetTextI18n", "DefaultLocale"})
        @Override
        public void onBind(int position) {
            super.onBind(position);
            String value = null;
            Record record = mDataList.get(position);
            // Type 1 uses the visit date and clears the title. Type 2 is inpatient with the admission
            // date. Type 3 is outpatient with the visit date. Any other type gets the unknown
            // title and no date.
            switch (record.getType()) {
                case 1:
                    value = record.getVisitDate();
                    tvTypePatientClaim.setText("");
                    break;
                case 2:
                    value = record.getAdmissionDate();
                    tvTypePatientClaim.setText(mContext.getString(R.string.in_patient_claim));
                    break;
                case 3:
                    value = record.getVisitDate();
                    tvTypePatientClaim.setText(mContext.getString(R.string.out_patient_claim));
                    break;
                default:
                    tvTypePatientClaim.setText(mContext.getString(R.string.unknown));
            }

            // The resolved name is also stored on the record through setDisplayName, so the list
            // item itself carries the name shown on screen.
            record.setDisplayName(getPatientName(record));
            ivUserName.setText(record.getDisplayName());
            // A null or empty date, including the unknown-type case where no date was picked,
            // clears the field.
            if (value == null || value.isEmpty()) {
                tvDate.setText("");
            } else {
                try {
                    // The date is parsed as dd/MM/yyyy in the device's default locale and shown as
                    // dd MMM yyyy with English month names; text that fails to parse is shown
                    // unchanged.
                    Date date = new SimpleDateFormat("dd/MM/yyyy").parse(value);
                    SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", new Locale("en", "EN"));
                    if (date == null) {
                        tvDate.setText(value);
                    } else {
                        tvDate.setText(sdf.format(date));
                    }
                } catch (ParseException e) {
                    tvDate.setText(value);
                }
            }

            // provider name
            if (record.getProviderName() == null || record.getProviderName().isEmpty()) {
                ivHospitalName.setText("");
            } else {
                ivHospitalName.setText(record.getProviderName());
            }

            // transation no
            if (record.getTransactionNo() == null || record.getTransactionNo().isEmpty()) {
                ivId.setText("");
            } else {
                ivId.setText(record.getTransactionNo());
            }

            // Type 1 records show their visit number in place of the transaction number set just
            // above.
            if (record.getType() == 1) {
                ivId.setText(record.getVisitNo());
            }

            // currency name
            if (record.getCurrencyName() == null || record.getCurrencyName().isEmpty()) {
                // A blank currency falls back to SGD and the code OTH shows as Others. %.2f uses
                // the default locale, so the replace turns a comma decimal separator into a dot:
                // 12.5 formats as 12,50 in such a locale and is shown as 12.50; %.2f adds no
                // grouping, so no other commas are touched.
                tvMoney.setText("SGD " + String.format("%.2f", record.getIncurredAmount()).replace(",", "."));
            } else {
                if (record.getCurrencyName().equals("OTH")) {
                    tvMoney.setText("Others " + String.format("%.2f", record.getIncurredAmount()).replace(",", "."));
                } else {
                    tvMoney.setText(record.getCurrencyName() + " " + String.format("%.2f", record.getIncurredAmount()).replace(",", "."));
                }
            }

            // getAdapterPosition is read when the tap happens, not when the row is bound, so it
            // reflects moves since binding.
            itemView.setOnClickListener(view -> listener.reviewEclaim(getAdapterPosition()));
        }

        @OnClick(R.id.iv_next)
        public void onClickItem() {
            listener.reviewEclaim(getAdapterPosition());
        }

        /**
         * A matching active dependent's full name wins; otherwise the record's own patient name is
         * used, with a null or empty name giving an empty string.
         */
        private String getPatientName(Record record) {
            for (Dependent dependent : claimantList) {
                if ("dependent".equals(dependent.getStatus_active())) {
                    if (dependent.getIdentification().equals(record.getNric())) {
                        return dependent.getFull_name();
                    }
                }
            }

            if (record.getPatientName() == null || record.getPatientName().isEmpty()) {
                return "";
            } else {
                return record.getPatientName();
            }
        }

        @Override
        protected void clear() {
        }
    }

}
