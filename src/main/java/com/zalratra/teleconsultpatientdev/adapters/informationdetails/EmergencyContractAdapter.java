/*
 * Shows emergency contacts as editable forms, one row per EmergencyContact, and writes edits
 * straight back into the same contact objects. Row 0 hides its delete button, shows an explanatory
 * title, and gets an extra watcher that tells the OnDataChangeListener whether name and mobile are
 * both non-blank. Later rows show a numbered title and a delete button that reports the row's
 * position. ViewHolder.loadData fills the fields from the model and then attaches a watcher that
 * copies them back, so getEmergencyContacts returns the edited list.
 */
package com.zalratra.teleconsultpatientdev.adapters.informationdetails;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.models.emergency.emergencycontact.EmergencyContact;

import java.util.List;

public class EmergencyContractAdapter extends RecyclerView.Adapter<EmergencyContractAdapter.ViewHolder> {

    /**
     * The caller's list itself, not a copy; getEmergencyContacts hands back the same reference,
     * and each row's watcher mutates its elements in place.
     */
    private List<EmergencyContact> emergencyContacts;
    private LayoutInflater inflater;
    /**
     * Set only through setOnDataChangeListener and null until then; the row-0 watcher and the
     * delete click both call it directly, so it must be set before rows are bound.
     */
    private OnDataChangeListener onDataChangeListener;

    public interface OnDataChangeListener {
        void onTextChange(boolean isNew);

        void onRemove(int position);
    }

    public EmergencyContractAdapter(Context context, List<EmergencyContact> emergencyContacts) {
        this.emergencyContacts = emergencyContacts;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = this.inflater.inflate(R.layout.item_emergency_contact, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // 1 for position 0, 2 for every other position; see getItemViewType.
        int type = getItemViewType(i);
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reports true only when name and mobile both contain something other than
                // whitespace; a name of "  " with any mobile reports false. A change in any of the
                // five watched fields triggers this check.
                if (!viewHolder.edtName.getText().toString().trim().isEmpty() && !viewHolder.edtMobileNumber.getText().toString().trim().isEmpty()) {
                    onDataChangeListener.onTextChange(true);
                } else {
                    onDataChangeListener.onTextChange(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        // Only the first row gets this listener-notifying watcher and a hidden delete button, so
        // the first contact cannot be removed from this screen.
        if (type == 1) {
            viewHolder.edtName.addTextChangedListener(textWatcher);
            viewHolder.edtAddress.addTextChangedListener(textWatcher);
            viewHolder.edtCode.addTextChangedListener(textWatcher);
            viewHolder.edtMobileNumber.addTextChangedListener(textWatcher);
            viewHolder.edtRelation.addTextChangedListener(textWatcher);
            viewHolder.btnDelete.setVisibility(View.GONE);
            viewHolder.txtTitle.setText("Our doctors can call your emergency\ncontact to help you if necessary.");
        } else {
            viewHolder.btnDelete.setVisibility(View.VISIBLE);
            // Titles are 1-based: the row at position 2 reads "Contact #3".
            viewHolder.txtTitle.setText(new StringBuilder().append("Contact #").append(i + 1).toString());
        }
        // Runs after the watcher above is attached, so the setText calls inside loadData already
        // fire onTextChange for row 0 during binding.
        viewHolder.loadData(i);
    }

    @Override
    public int getItemCount() {
        return this.emergencyContacts.size();
    }

    /**
     * Only two view types exist; both inflate the same layout in onCreateViewHolder and differ
     * only in what onBindViewHolder sets.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 1;
        }
        return 2;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The watcher added by the most recent loadData call, kept so clear can detach it on the
         * next bind; null before the first bind.
         */
        private TextWatcher textWatcher;
        public ImageView btnDelete;
        private CustomEditTextFonts edtName;
        private CustomEditTextFonts edtRelation;
        private CustomEditTextFonts edtMobileNumber;
        private CustomTextviewFonts txtTitle;
        private CustomEditTextFonts edtAddress;
        private CustomEditTextFonts edtCode;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.txtTitle = (CustomTextviewFonts) itemView.findViewById(R.id.txtTitle);
            this.edtName = (CustomEditTextFonts) itemView.findViewById(R.id.edtName);
            this.edtRelation = (CustomEditTextFonts) itemView.findViewById(R.id.edtRelation);
            this.edtMobileNumber = (CustomEditTextFonts) itemView.findViewById(R.id.edtMobileNumber);
            this.edtAddress = (CustomEditTextFonts)itemView.findViewById(R.id.edtAddress);
            this.edtCode = (CustomEditTextFonts)itemView.findViewById(R.id.edtPostalCode);
            this.btnDelete = (ImageView) itemView.findViewById(R.id.btnDelete);
        }

        /**
         * Detaches the loadData watcher from all five fields; does nothing before the first bind.
         */
        public void clear() {
            if (this.textWatcher != null) {
                this.edtName.removeTextChangedListener(this.textWatcher);
                this.edtCode.removeTextChangedListener(this.textWatcher);
                this.edtAddress.removeTextChangedListener(this.textWatcher);
                this.edtMobileNumber.removeTextChangedListener(this.textWatcher);
                this.edtRelation.removeTextChangedListener(this.textWatcher);
            }
        }


        public void loadData(int position) {
            // Must run before the setText calls below: the old watcher still writes into the
            // contact this holder showed before, so leaving it attached would copy this row's
            // values into that other contact.
            clear();
            EmergencyContact emergencyContact = emergencyContacts.get(position);
            edtName.setText(emergencyContact.getName());
            edtRelation.setText(emergencyContact.getRelationship());
            edtMobileNumber.setText(emergencyContact.getMobile());
            edtAddress.setText(emergencyContact.getAddress());
            edtCode.setText(emergencyContact.getHouseNumber());
            // Created only after the fields are filled, so populating them does not write back
            // into the model; it captures this row's contact and updates it on every change.
            textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Both branches copy the same five fields into the contact, so the model
                    // always mirrors the current text whether or not the checked fields are
                    // filled; address is copied but is not part of the check.
                    if (!TextUtils.isEmpty(edtName.getText().toString()) && !TextUtils.isEmpty(edtMobileNumber.getText().toString())&& !TextUtils.isEmpty(edtRelation.getText().toString())&& !TextUtils.isEmpty(edtCode.getText().toString())) {
                        emergencyContact.setName(edtName.getText().toString());
                        emergencyContact.setRelationship(edtRelation.getText().toString());
                        emergencyContact.setMobile(edtMobileNumber.getText().toString());
                        emergencyContact.setAddress(edtAddress.getText().toString());
                        emergencyContact.setHouseNumber(edtCode.getText().toString());
                    } else {
                        emergencyContact.setName(edtName.getText().toString());
                        emergencyContact.setRelationship(edtRelation.getText().toString());
                        emergencyContact.setMobile(edtMobileNumber.getText().toString());
                        emergencyContact.setAddress(edtAddress.getText().toString());
                        emergencyContact.setHouseNumber(edtCode.getText().toString());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            edtName.addTextChangedListener(textWatcher);
            edtRelation.addTextChangedListener(textWatcher);
            edtMobileNumber.addTextChangedListener(textWatcher);
            edtAddress.addTextChangedListener(textWatcher);
            edtCode.addTextChangedListener(textWatcher);
            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the position captured when this row was bound; the adapter itself
                    // neither removes the item nor notifies RecyclerView.
                    onDataChangeListener.onRemove(position);
                }
            });
        }
    }

    /**
     * Returns the live list, including any edits typed into the rows.
     */
    public List<EmergencyContact> getEmergencyContacts() {
        return emergencyContacts;
    }

    public void setOnDataChangeListener(OnDataChangeListener onDataChangeListener) {
        this.onDataChangeListener = onDataChangeListener;
    }
}
