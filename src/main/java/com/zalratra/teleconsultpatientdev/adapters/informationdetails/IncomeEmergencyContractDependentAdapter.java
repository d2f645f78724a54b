/*
 * Variant of EmergencyContractDependentAdapter that inflates its own row layout and, after the
 * base binding, logs analytics when fields lose focus. When the name field loses focus with text,
 * an event is logged with an empty parameter value; when the mobile field does, its text goes
 * through IncomeCrypto.encrypt and the value handed to onSuccess is logged.
 */
package com.zalratra.teleconsultpatientdev.adapters.informationdetails;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.models.dependent.ContactInformation;
import com.zalratra.teleconsultpatientdev.utils.Analytics;
import com.zalratra.teleconsultpatientdev.utils.AnalyticsEngine;
import com.zalratra.teleconsultpatientdev.utils.IncomeCrypto;
import com.zalratra.teleconsultpatientdev.utils.ParamsEvent;
import com.zalratra.teleconsultpatientdev.utils.listener.OnCryptoListener;

import java.util.List;

public class IncomeEmergencyContractDependentAdapter extends EmergencyContractDependentAdapter {

    /**
     * One IncomeCrypto per adapter, shared by every row.
     */
    private IncomeCrypto crypto = new IncomeCrypto();
    public IncomeEmergencyContractDependentAdapter(Context context, List<ContactInformation> emergencyContacts) {
        super(context, emergencyContacts);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Returns the base ViewHolder, so this layout must contain the view ids the base holder
        // looks up, or those fields stay null.
        View view = this.inflater.inflate(R.layout.item_income_contact_information, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Base binding runs first, filling fields and attaching watchers, before the focus
        // listeners are set.
        super.onBindViewHolder(holder, position);
        // setOnFocusChangeListener replaces any earlier listener, so rebinding a recycled holder
        // does not stack logging callbacks.
        holder.edtName.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                if (!holder.edtName.getText().toString().isEmpty()) {
                    AnalyticsEngine.getInstance().log(context, Analytics.Event.EVENT_6, Analytics.Type.FIREBASE, ParamsEvent.getParams(ParamsEvent.TypeParams.DEPENDENT_CONTACT_6,""));
                }
            }
        });
        holder.edtMobileNumber.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                if (!holder.edtMobileNumber.getText().toString().isEmpty()) {
                    // Nothing is logged for the mobile number unless encryption succeeds; the
                    // failure callback does nothing.
                    crypto.encrypt(holder.edtMobileNumber.getText().toString(), new OnCryptoListener() {
                        @Override
                        public void onSuccess(String hash) {
                            AnalyticsEngine.getInstance().log(context, Analytics.Event.EVENT_7, Analytics.Type.FIREBASE, ParamsEvent.getParams(ParamsEvent.TypeParams.DEPENDENT_CONTACT_7, hash));
                        }

                        @Override
                        public void onFailure(Error error) {

                        }
                    });
                }
            }
        });
    }
}
