/*
 * Lets the user edit a dependent's contact details (address, unit number, postal code, country
 * code, mobile and a list of emergency contacts) and sends them to the server as one GraphQL
 * mutation. setListener reads the dependent from the start intent, creates the contact list and
 * its adapter, and installs the text watchers; foundView then fills the fields and the list from
 * that dependent. The finish button is enabled only while the address and postal code are
 * non-blank and the last onTextChange call passed true. After a successful update the activity
 * returns RESULT_OK and closes, and any other outcome shows a dialog and keeps the screen open.
 */
package com.zalratra.teleconsultpatientdev.activities.mc_ec;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.livechatinc.inappchat.ChatWindowActivity;
import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.adapters.informationdetails.EmergencyContractDependentAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.fragments.informationdetails.SelectCountryCodeFragment;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.countrycode.CountryCode;
import com.zalratra.teleconsultpatientdev.models.dependent.ContactInformation;
import com.zalratra.teleconsultpatientdev.models.dependent.OutputDependent;
import com.zalratra.teleconsultpatientdev.models.dependent.UpdateContactDependentRequest;
import com.zalratra.teleconsultpatientdev.models.dependent.UpdateContactDependentResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmergencyContactDependentActivity extends BaseActivity implements EmergencyContractDependentAdapter.OnDataChangeListener {
    private EmergencyContractDependentAdapter adapter;
    private List<ContactInformation> contactList;

    /**
     * Stores the dependent under the same key that setListener reads back, so the two must change
     * together; setListener casts the extra back from a Serializable.
     */
    public static Intent getStartIntent(Context context, OutputDependent outputDependent) {
        Intent intent = new Intent(context, EmergencyContactDependentActivity.class);
        intent.putExtra("output_dependent", outputDependent);
        return intent;
    }

    /**
     * Read in setListener, then used by getData to fill the form and by callApiUpdate, which sends
     * its id as the dependent_id of the mutation.
     */
    private OutputDependent outputDependent;

    @Override
    public void foundView(View view) {
        // Relies on setListener having run first, because getData needs the outputDependent and
        // contactList that setListener creates; in the other order it throws a
        // NullPointerException.
        getData(outputDependent);
    }

    @Override
    public void setListener() {
        outputDependent = (OutputDependent) getIntent().getSerializableExtra("output_dependent");

        contactList = new ArrayList<>();
        // The adapter receives this list, and onRemove, handleEventAdd and getData change
        // contactList and then call notifyDataSetChanged to refresh the rows.
        adapter = adapterWithContactList(contactList);
        adapter.setOnDataChangeListener(this);

        rcvEmergencyContact.setLayoutManager(new LinearLayoutManager(this));
        rcvEmergencyContact.setAdapter(adapter);

        listener();
    }

    /**
     * Builds the adapter for the contact list.
     */
    protected EmergencyContractDependentAdapter adapterWithContactList(List<ContactInformation> contactList) {
        return new EmergencyContractDependentAdapter(this, contactList);
    }

    /**
     * These are the two halves of the finish-button rule: the address and postal watcher keeps
     * isCheckAddress, and onTextChange keeps isCheckContact.
     */
    private boolean isCheckAddress = false;
    private boolean isCheckContact = false;

    public void listener() {
        // One watcher is shared by the address and postal code fields, so an edit to either one
        // re-evaluates the rule.
        TextWatcher autoEnableButton = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Both values are trimmed, so whitespace alone counts as empty; for example,
                // address "12 Main St" with postal code "   " clears isCheckAddress and disables
                // the button.
                if (!edtAddress.getText().toString().trim().isEmpty() &&

                        !edtPostalCode.getText().toString().trim().isEmpty()) {
                    isCheckAddress = true;

                    // Only isCheckContact decides at this point; if it is false, the button keeps
                    // its current state and is not disabled here.
                    if (isCheckAddress && isCheckContact) {
                        btnFinish.setEnabled(true);
                    }

                } else {
                    isCheckAddress = false;
                    btnFinish.setEnabled(false);

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        edtAddress.addTextChangedListener(autoEnableButton);
        edtPostalCode.addTextChangedListener(autoEnableButton);

        edtPostalCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL is the action id reported for the Enter key, so Enter and Done both
                // close the keyboard; returning false lets the default editor-action handling
                // continue.
                if (actionId == EditorInfo.IME_ACTION_DONE ||
                        actionId == EditorInfo.IME_NULL) {
                    hideKeyboard();
                    edtPostalCode.clearFocus();
                }
                return false;
            }
        });

        edtPostalCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    edtPostalCode.getText().toString().trim().length();
                }
            }
        });

        // A second watcher on the postal code hides the keyboard when the text reaches exactly six
        // characters, such as on typing the last digit of "123456". Spaces count toward the six,
        // and a seventh character does not trigger it again.
        edtPostalCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                if (str.length() == 6) {
                    hideKeyboard();
                    edtPostalCode.clearFocus();
                }

            }
        });

    }


    public void getData(OutputDependent outputDependent) {


        // Fills the form from the dependent. Its emergency contact list must not be null, because
        // ArrayList.addAll throws on a null collection.
        edtPostalCode.setText(outputDependent.getPostal_code());
        edtAddress.setText(outputDependent.getAddress());
        edtUnitNumber.setText(outputDependent.getUnitNumber());
        edtCountryCode.setText(outputDependent.getCountryCode());
        edtPersonalMobile.setText(outputDependent.getMobile());
        contactList.addAll(outputDependent.getEmergency_contact());

        // A dependent with no contacts still gets one blank row to fill in; blank rows are removed
        // again before sending.
        if(contactList.size()==0){
            contactList.add(createEmergencyContact());
        }

        adapter.notifyDataSetChanged();
    }


    @Override
    public int getViewResource() {
        return R.layout.activity_emergency_contact;
    }

    public void callApiUpdate() {
        // Only the unit number is trimmed; the other fields are sent exactly as typed.
        // checkEmptyEmergencyContact removes incomplete contacts from the list it is given before
        // that list goes into the request.
        BaseRequest request = new BaseRequest<>("updateContactDependentNewCountryCode", new UpdateContactDependentRequest
                (
                        outputDependent.getId(),
                        edtPostalCode.getText().toString(),
                        checkEmptyEmergencyContact(adapter.getEmergencyContacts()),
                        edtAddress.getText().toString(),
                        edtCountryCode.getText().toString(),
                        edtPersonalMobile.getText().toString(),
                        edtUnitNumber.getText().toString().trim()), "mutation updateContactDependentNewCountryCode($dependent_id: Int!,$postal_code: String!,$emergency_contact: [emergencyContactNew],$address: String!, $country_code: String!, $mobile: String, $unit_number: String) {\n" +
                "updateContactDependentNewCountryCode(dependent_id: $dependent_id, postal_code: $postal_code, emergency_contact: $emergency_contact, address: $address, country_code: $country_code,mobile: $mobile, unit_number: $unit_number) {\n   " +
                "error{\n" +
                "       code\n" +
                "       msg\n" +
                "       }\n" +
                "   update\n" +
                "}\n" +
                "}\n");


        // The request runs asynchronously with the cached token, and the screen stays open until
        // one of the callbacks below runs.
        APIController.builderV1().updateContactDependent(Utils.getToken(), request).enqueue(new Callback<BaseResponse<UpdateContactDependentResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<UpdateContactDependentResponse>> call, Response<BaseResponse<UpdateContactDependentResponse>> response) {
                // Success needs the body, its data and the response object all present and
                // isUpdate true. If the response object is present but isUpdate is false, the
                // update-failed message is shown; if any part of that chain is missing, or the
                // network call fails, the common error is shown instead.
                if (response.body() != null && response.body().getData() != null && response.body().getData().getDataResponse() != null) {
                    if (response.body().getData().getDataResponse().isUpdate()) {
                        onFinishedNext();
                    } else {
                        showDialogNotification(getString(R.string.update_contact_failed));
                    }
                } else {
                    showDialogNotification(getString(R.string.error_common));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<UpdateContactDependentResponse>> call, Throwable t) {
                showDialogNotification(getString(R.string.error_common));
            }
        });

    }

    /**
     * Set result of this final step
     * and finished page
     */
    protected void onFinishedNext() {
        // The activity that started this one for a result receives RESULT_OK; subclasses can
        // override this to continue to another step instead.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void notFoundView() {

    }

    @Override
    public void onRemove(int position) {
        // position must be a valid index into contactList, or remove throws an
        // IndexOutOfBoundsException.
        contactList.remove(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onTextChange(boolean isEnable) {
        // Unlike the text watcher, this path also disables the button whenever either flag is
        // false.
        isCheckContact = isEnable;
        if (isCheckAddress && isCheckContact) {
            btnFinish.setEnabled(true);
        } else {
            btnFinish.setEnabled(false);
        }

    }

    @BindView(R.id.rlTab)
    RelativeLayout rlTab;
    @BindView(R.id.edtAddress)
    CustomEditTextFonts edtAddress;
    @BindView(R.id.edtUnitNumber)
    CustomEditTextFonts edtUnitNumber;
    @BindView(R.id.edtPostalCode)
    CustomEditTextFonts edtPostalCode;
    @BindView(R.id.edtPersonalMobile)
    CustomEditTextFonts edtPersonalMobile;
    @BindView(R.id.rcvEmergencyContact)
    RecyclerView rcvEmergencyContact;
    @BindView(R.id.btnAddEmergency)
    LinearLayout btnAddEmergency;
    @BindView(R.id.btnFinish)
    CustomTextviewFonts btnFinish;
    @BindView(R.id.dropDown1)
    ImageView dropDown1;
    @BindView(R.id.ll_country_code)
    LinearLayout llCountryCode;
    @BindView(R.id.edtCountryCode)
    CustomEditTextFonts edtCountryCode;
    @BindView(R.id.viewGroup)
    ViewGroup viewGroup;

    @OnClick({R.id.btnChatSupport, R.id.btnBack, R.id.btnAddEmergency, R.id.btnFinish, R.id.ll_country_code, R.id.dropDown1})
    public void onViewClicked(View view) {
        // Every click the binding class wires up arrives here and is dispatched by the id of the
        // clicked view.
        switch (view.getId()) {
            case R.id.btnChatSupport: {
                Intent intent = new Intent(this, ChatWindowActivity.class);
                intent.putExtra("KEY_GROUP_ID", "");
                intent.putExtra("KEY_LICENCE_NUMBER", "YOUR_LICENCE_NUMBER");
                // The chat screen receives the visitor's name and email from the cached account.
                intent.putExtra("KEY_VISITOR_NAME", Account.getCache().getName());
                intent.putExtra("KEY_VISITOR_EMAIL", Account.getCache().getEmail());
                intent.putExtra("myParam", "Android Rules!");
                startActivity(intent);
                break;
            }
            case R.id.btnBack: {
                onBackPressed();
                break;
            }
            case R.id.btnAddEmergency:
                handleEventAdd();
                break;
            case R.id.btnFinish:
                handleEventFinish();
                break;
            case R.id.ll_country_code:
            case R.id.dropDown1:
                // The country code field loses focus and stops being focusable, so it cannot be
                // typed into; the code is picked in the fragment and arrives through
                // onMessageEvent.
                edtCountryCode.clearFocus();
                edtCountryCode.setFocusable(false);
                showSelectCountryCode();
                break;
            default:
        }
    }

    /**
     * Adds a blank emergency contact to the list.
     */
    protected void handleEventAdd() {
        contactList.add(createEmergencyContact());
        adapter.notifyDataSetChanged();
    }

    /**
     * 1 . Remove contacts with an empty name or mobile
     * 2 . Send request
     */
    protected void handleEventFinish() {
        callApiUpdate();
    }

    /**
     * Show the country code selection fragment
     */
    private void showSelectCountryCode() {
        SelectCountryCodeFragment fragment = new SelectCountryCodeFragment();
        // The fragment replaces whatever is in frContainer2 and is added to the back stack, so
        // pressing back removes it before leaving the activity.
        getSupportFragmentManager().beginTransaction().replace(R.id.frContainer2, fragment).addToBackStack(null).commit();
    }

    /**
     * Receives the selected country code
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CountryCode code) {
        // Runs on the main thread for each CountryCode event and overwrites the country code field
        // with the chosen code.
        edtCountryCode.setText(code.getCode());
    }


    public ContactInformation createEmergencyContact() {
        ContactInformation contactInformation = new ContactInformation(); //create blank contact
        // The fields are empty strings rather than null, so trim calls on them do not throw; a row
        // left like this counts as empty and is removed on submit.
        contactInformation.setName("");
        contactInformation.setRelationship("");
        contactInformation.setMobile("");
        return contactInformation;
    }

    /**
     * Removes contacts with an empty name or mobile from the list
     */
    public List<ContactInformation> checkEmptyEmergencyContact(List<ContactInformation> lists) {
        // Removes entries in place through the iterator, which avoids a
        // ConcurrentModificationException. A null or whitespace-only name or mobile drops the
        // entry, and the relationship is not checked; for example, name "Ann" with mobile " " is
        // removed.
        for (Iterator<ContactInformation> iter = lists.iterator(); iter.hasNext(); ) {
            ContactInformation information = iter.next();
            if (information.getName() == null ||
                    information.getMobile() == null ||
                    information.getName().trim().isEmpty() ||
                    information.getMobile().trim().isEmpty()) {
                iter.remove();

            }
        }
        // Refreshes the adapter after removal so the rows on screen can match the contacts being
        // sent.
        adapter.notifyDataSetChanged();

        return lists;
    }


}
