/*
 * Same editable contact list as EmergencyContractAdapter, but for ContactInformation items with
 * only name, relationship and mobile fields and its own row layout. Row 0 hides its delete button
 * and tells the OnDataChangeListener whether name and mobile are both non-blank; later rows show
 * "Contact #n" and report their bound position on delete. Each ViewHolder.loadData fills the
 * fields, then attaches a watcher that writes all three back into the item, so
 * getEmergencyContacts returns the edited list. The inflater and context fields are protected so a
 * subclass can inflate another layout with them.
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
import com.zalratra.teleconsultpatientdev.models.dependent.ContactInformation;

import java.util.List;

public class EmergencyContractDependentAdapter extends RecyclerView.Adapter<EmergencyContractDependentAdapter.ViewHolder> {

    /**
     * The caller's list held directly; the row watchers edit its items in place.
     */
    private List<ContactInformation> contactInformations;
    protected LayoutInflater inflater;
    /**
     * Must be set before rows are bound or clicked: row 0's watcher fires during binding, and both
     * callbacks call it directly.
     */
    private OnDataChangeListener onDataChangeListener;
    /**
     * Only stored here; the subclass reads it for analytics logging.
     */
    protected Context context;

    public interface OnDataChangeListener {
        void onTextChange(boolean isNew);

        void onRemove(int position);
    }

    public EmergencyContractDependentAdapter(Context context, List<ContactInformation> emergencyContacts) {
        this.context = context;
        this.contactInformations = emergencyContacts;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = this.inflater.inflate(R.layout.item_contact_information, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        int type = getItemViewType(i);
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // True only if name and mobile are both non-blank after trimming; relationship is
                // watched but does not affect the result.
                if (!viewHolder.edtName.getText().toString().trim().isEmpty()
                        && !viewHolder.edtMobileNumber.getText().toString().trim().isEmpty()) {
                    onDataChangeListener.onTextChange(true);
                } else {
                    onDataChangeListener.onTextChange(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        // Position 0 only: adds the notifying watcher to three fields and hides delete, so the
        // first contact cannot be removed from this list.
        if (type == 1) {
            viewHolder.edtName.addTextChangedListener(textWatcher);
            viewHolder.edtMobileNumber.addTextChangedListener(textWatcher);
            viewHolder.edtRelation.addTextChangedListener(textWatcher);
            viewHolder.btnDelete.setVisibility(View.GONE);
            viewHolder.txtTitle.setText("Our doctors can call your emergency\ncontact to help you if necessary.");
        } else {
            viewHolder.btnDelete.setVisibility(View.VISIBLE);
            viewHolder.txtTitle.setText(new StringBuilder().append("Contact #").append(i + 1).toString());
        }
        // Called after the row-0 watcher is in place, so the setText calls in loadData trigger
        // onTextChange during binding.
        viewHolder.loadData(i);
    }

    @Override
    public int getItemCount() {
        return this.contactInformations.size();
    }

    /**
     * Position 0 maps to 1, every other position to 2; both use the same layout.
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
         * Last watcher added by loadData; null until the first bind, and removed by clear before
         * the next one.
         */
        public TextWatcher textWatcher;
        public ImageView btnDelete;
        /**
         * These view fields are public, and IncomeEmergencyContractDependentAdapter reads them to
         * attach focus listeners.
         */
        public CustomEditTextFonts edtName;
        public CustomEditTextFonts edtRelation;
        public CustomEditTextFonts edtMobileNumber;
        public CustomTextviewFonts txtTitle;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.txtTitle = (CustomTextviewFonts) itemView.findViewById(R.id.txtTitle);
            this.edtName = (CustomEditTextFonts) itemView.findViewById(R.id.edtName);
            this.edtRelation = (CustomEditTextFonts) itemView.findViewById(R.id.edtRelation);
            this.edtMobileNumber = (CustomEditTextFonts) itemView.findViewById(R.id.edtMobileNumber);
            this.btnDelete = (ImageView) itemView.findViewById(R.id.btnDelete);
        }

        public void clear() {
            if (this.textWatcher != null) {
                this.edtName.removeTextChangedListener(this.textWatcher);
                this.edtMobileNumber.removeTextChangedListener(this.textWatcher);
                this.edtRelation.removeTextChangedListener(this.textWatcher);
            }
        }


        public void loadData(int position) {
            // Detach the previous watcher first; otherwise the setText calls below would copy this
            // row's values into the item bound before.
            clear();
            ContactInformation emergencyContact = contactInformations.get(position);
            edtName.setText(emergencyContact.getName());
            edtRelation.setText(emergencyContact.getRelationship());
            edtMobileNumber.setText(emergencyContact.getMobile());
            // Attached only after the fields are set, so filling them from the model does not
            // trigger a write-back.
            textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Either branch writes all three fields into the captured item, so the model
                    // tracks the text even while some fields are empty.
                    if (!TextUtils.isEmpty(edtName.getText().toString())
                            && !TextUtils.isEmpty(edtMobileNumber.getText().toString()) &&
                            !TextUtils.isEmpty(edtRelation.getText().toString())) {
                        emergencyContact.setName(edtName.getText().toString());
                        emergencyContact.setRelationship(edtRelation.getText().toString());
                        emergencyContact.setMobile(edtMobileNumber.getText().toString());
                    } else {
                        emergencyContact.setName(edtName.getText().toString());
                        emergencyContact.setRelationship(edtRelation.getText().toString());
                        emergencyContact.setMobile(edtMobileNumber.getText().toString());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            edtName.addTextChangedListener(textWatcher);
            edtRelation.addTextChangedListener(textWatcher);
            edtMobileNumber.addTextChangedListener(textWatcher);
            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position from bind time; removing the item and refreshing the
                    // list is left to the listener.
                    onDataChangeListener.onRemove(position);
                }
            });
        }
    }

    public List<ContactInformation> getEmergencyContacts() {
        return contactInformations;
    }

    public void setOnDataChangeListener(OnDataChangeListener onDataChangeListener) {
        this.onDataChangeListener = onDataChangeListener;
    }
}
