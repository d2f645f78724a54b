/*
 * Collects a dependent's address, postal code, mobile number, country code and a list of emergency
 * contacts, then sends them to the server. It either updates an existing dependent or adds a new
 * one. The host activity, cast to EcMcDependentActivity, owns the request objects. If it holds an
 * update-info object, the update mutation is used; otherwise its input-dependent object is filled
 * and the add mutation is used. Finish is enabled only while the address check (isCheckAddress)
 * and the adapter's contact check (isCheckContact) both pass. Country codes arrive as EventBus
 * events while the fragment is started, and on success the screen closes or a new screen stack
 * opens after 800 ms.
 */
package com.zalratra.teleconsultpatientdev.fragments.mc_ec;

import android.app.Activity;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.HomeActivity;
import com.zalratra.teleconsultpatientdev.activities.UpdateAccount1Activity;
import com.zalratra.teleconsultpatientdev.activities.dependent.DependantActivity;
import com.zalratra.teleconsultpatientdev.activities.mc_ec.EcMcDependentActivity;
import com.zalratra.teleconsultpatientdev.activities.teleconsult.CallForDoctorActivity;
import com.zalratra.teleconsultpatientdev.adapters.informationdetails.EmergencyContractAdapter;
import com.zalratra.teleconsultpatientdev.adapters.informationdetails.EmergencyContractDependentAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.models.countrycode.CountryCode;
import com.zalratra.teleconsultpatientdev.models.dependent.AddDependentRequest;
import com.zalratra.teleconsultpatientdev.models.dependent.AddDependentResponse;
import com.zalratra.teleconsultpatientdev.models.dependent.ContactInformation;
import com.zalratra.teleconsultpatientdev.models.dependent.InputDependent;
import com.zalratra.teleconsultpatientdev.models.dependent.UpdateDependentInfoRequest;
import com.zalratra.teleconsultpatientdev.models.dependent.UpdateDependentInfoResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmergencyContactDependentFragment extends BaseFragment implements EmergencyContractAdapter.OnDataChangeListener, EmergencyContractDependentAdapter.OnDataChangeListener {
    /**
     * The text watcher in listener sets isCheckAddress. isCheckContact mirrors the last value the
     * adapter passed to onTextChange. Finish is enabled only when both are true.
     */
    private boolean isCheckAddress = false;
    private boolean isCheckContact = false;
    private EmergencyContractDependentAdapter adapterDependent;
    /**
     * Backing list shared with adapterDependent. The add button, onRemove and
     * checkEmptyEmergencyContactDependent all change this list in place, so each change is
     * followed by a notify on the adapter.
     */
    private List<ContactInformation> contactInformations;
    @BindView(R.id.btnFinish)
    CustomTextviewFonts btnFinish;
    @BindView(R.id.rcvEmergencyContact)
    RecyclerView rcvEmergencyContact;
    @BindView(R.id.edtAddress)
    CustomEditTextFonts edtAddress;
    @BindView(R.id.edtPostalCode)
    CustomEditTextFonts edtPostalCode;
    @BindView(R.id.edtPersonalMobile)
    CustomEditTextFonts edtPersonalMobile;
    @BindView(R.id.edtCountryCode)
    CustomEditTextFonts edtCountryCode;
    @BindView(R.id.ll_country_code)
    LinearLayout llCountryCode;
    @BindView(R.id.dropDown1)
    ImageView dropDown1;
    /**
     * Server id of the dependent being edited. The host sets it through setDependentId, and only
     * the update mutation sends it.
     */
    private int dependentId;

    @Override
    public int getViewResource() {
        return R.layout.fragment_emergency_contact_dependent;
    }

    /**
     * Starts the list with one blank contact so the adapter shows a single empty row. Finish is
     * disabled before the watchers are attached, so it stays off until both checks pass.
     */
    @Override
    public void setListener() {
        contactInformations = new ArrayList<>();
        contactInformations.add(createEmergencyContact());

        adapterDependent = new EmergencyContractDependentAdapter(getActivity(), contactInformations);
        adapterDependent.setOnDataChangeListener(this);

        rcvEmergencyContact.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcvEmergencyContact.setAdapter(adapterDependent);
        btnFinish.setEnabled(false);
        listener();
    }

    @Override
    public void retrieveData() {

    }

    /**
     * The adapter calls this with the row index. The item leaves the shared list first. The
     * adapter is refreshed only when the host holds an input-dependent or an update-info object.
     */
    @Override
    public void onRemove(int position) {
        contactInformations.remove(position);
        if(((EcMcDependentActivity)getActivity()).getInputDependent()==null && ((EcMcDependentActivity)getActivity()).getUpdateDependentInfo()==null) return;
        adapterDependent.notifyDataSetChanged();
    }

    /**
     * The adapter reports whether its contact fields are filled, and the result is combined with
     * the address check. For example, contacts true with address false keeps Finish disabled.
     */
    @Override
    public void onTextChange(boolean textChange) {
        isCheckContact = textChange;
        if (isCheckAddress && isCheckContact){
            btnFinish.setEnabled(true);
        }else {
            btnFinish.setEnabled(false);
        }
    }

    /**
     * One shared watcher checks both the address and postal code fields on every keystroke.
     * Clearing either field sets isCheckAddress to false and disables Finish at once. Filling both
     * enables Finish only if the contact check has already passed.
     */
    public void listener(){
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!edtAddress.getText().toString().isEmpty() && !edtPostalCode.getText().toString().isEmpty() ){
                    isCheckAddress = true;
                    if (isCheckAddress && isCheckContact){
                        btnFinish.setEnabled(true);
                    }
                }else {
                    isCheckAddress = false;
                    btnFinish.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        edtAddress.addTextChangedListener(textWatcher);
        edtPostalCode.addTextChangedListener(textWatcher);
        edtPostalCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Action id 0 is EditorInfo.IME_NULL, which a hardware Enter key sends. Returning
                // false lets the default editor handling still run.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == 0) {
                    hideKeyboard();
                    edtPostalCode.clearFocus();

                }
                return false;
            }
        });

        edtPostalCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b == false) {
                    edtPostalCode.getText().toString().trim().length();
                }
            }
        });



        // This is a second watcher on the postal code field, in addition to the shared one, and
        // both run on each change.
        edtPostalCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Close the keyboard once six characters have been entered
                if (s.toString().length() == 6) {
                    hideKeyboard();
                    edtPostalCode.clearFocus();
                }
            }

        });
    }

    /**
     * Single click handler for six views. Add Emergency appends a blank contact and refreshes the
     * whole list. The country code row and its arrow both make the code field non-focusable so the
     * keyboard does not open, then ask the host to show its picker. The picked code comes back
     * through onMessageEvent.
     */
    @OnClick({R.id.btnChatSupport, R.id.btnBack, R.id.btnAddEmergency, R.id.btnFinish, R.id.ll_country_code, R.id.dropDown1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnChatSupport:
                Utils.startChatSupport(getActivity());
                break;
            case R.id.btnBack:
                Objects.requireNonNull(getActivity()).onBackPressed();
                break;

            case R.id.btnFinish:
                updateAccountDependent();
                break;
            case R.id.btnAddEmergency:
                contactInformations.add(createEmergencyContact());
                adapterDependent.notifyDataSetChanged();
                break;
            case R.id.ll_country_code:
            case R.id.dropDown1:
                edtCountryCode.clearFocus();
                edtCountryCode.setFocusable(false);
                ((EcMcDependentActivity) Objects.requireNonNull(getActivity())).showSelectCountryCode();
                break;
            default:
                break;
        }
    }

    /**
     * Registering here and unregistering in onStop pairs the subscription with the started state,
     * so country-code events reach the fragment only while it is started.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the view text can be set directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CountryCode countryCode) {
        edtCountryCode.setText(countryCode.getCode());
    }

    public void setDependentId(int dependentId) {
        this.dependentId = dependentId;
    }

    /**
     * Fields start as empty strings rather than null, so the trim calls in
     * checkEmptyEmergencyContactDependent can run on a row the user never touched.
     */
    public ContactInformation createEmergencyContact() {
        ContactInformation contactInformation = new ContactInformation();
        contactInformation.setName("");
        contactInformation.setRelationship("");
        contactInformation.setMobile("");
        return contactInformation;
    }

    /**
     * Removes, through the iterator, every contact whose name or mobile is blank after trimming;
     * relationship is not checked. Example: a row with name "Ann" and mobile "123" stays, while a
     * row with name "  " is removed. Using the iterator avoids ConcurrentModificationException.
     * The same list instance is returned, the adapter is refreshed, and Finish stays clickable
     * only if any contact remains.
     */
    public List<ContactInformation> checkEmptyEmergencyContactDependent(List<ContactInformation> contactInformationList) {
        for (Iterator<ContactInformation> iterator = contactInformationList.iterator(); iterator.hasNext(); ) {
            ContactInformation contactInformation = iterator.next();
            if (contactInformation.getName().trim().isEmpty()
                    || contactInformation.getMobile().trim().isEmpty()) {
                iterator.remove();
            }
        }
        adapterDependent.notifyDataSetChanged();
        if (contactInformationList.size() == 0) {
            btnFinish.setClickable(false);
        } else {
            btnFinish.setClickable(true);
        }
        return contactInformationList;
    }

    /**
     * Takes the update path whenever the host has an update-info object; otherwise the
     * input-dependent object is used. Field text is copied as entered. The contact list is
     * filtered before it is attached, and then the matching mutation is sent.
     */
    private void updateAccountDependent() {
        if (((EcMcDependentActivity) Objects.requireNonNull(getActivity())).getUpdateDependentInfo() != null) {
            ((EcMcDependentActivity) Objects.requireNonNull(getActivity())).getUpdateDependentInfo().setPostal_code(edtPostalCode.getText().toString());
            ((EcMcDependentActivity) Objects.requireNonNull(getActivity())).getUpdateDependentInfo().setAddress(edtAddress.getText().toString());
            ((EcMcDependentActivity) Objects.requireNonNull(getActivity())).getUpdateDependentInfo().setCountry_code(edtCountryCode.getText().toString());
            ((EcMcDependentActivity) Objects.requireNonNull(getActivity())).getUpdateDependentInfo().setMobile(edtPersonalMobile.getText().toString());
            ((EcMcDependentActivity) Objects.requireNonNull(getActivity())).getUpdateDependentInfo().setEmergency_contact(checkEmptyEmergencyContactDependent(contactInformations));
            callApiUpdateDependentInfo();
        } else {
            ((EcMcDependentActivity) Objects.requireNonNull(getActivity())).getInputDependent().setPostal_code(edtPostalCode.getText().toString());
            ((EcMcDependentActivity) Objects.requireNonNull(getActivity())).getInputDependent().setAddress(edtAddress.getText().toString());
            ((EcMcDependentActivity) Objects.requireNonNull(getActivity())).getInputDependent().setCountryCode(edtCountryCode.getText().toString());
            ((EcMcDependentActivity) Objects.requireNonNull(getActivity())).getInputDependent().setMobile(edtPersonalMobile.getText().toString());
            ((EcMcDependentActivity) Objects.requireNonNull(getActivity())).getInputDependent().setEmergency_contact(checkEmptyEmergencyContactDependent(contactInformations));
            callApiAddDependentNew();
        }
    }

    /**
     * Sends the update-info object and dependentId as variables of the updateDependentInfo GraphQL
     * mutation, with the session token. Loading is shown here and hidden at the start of both
     * callbacks.
     */
    public void callApiUpdateDependentInfo() {
        if (getBaseActivity() != null) {
            getBaseActivity().showLoading();
        }

        UpdateDependentInfoRequest updateDependentInfoRequest = new UpdateDependentInfoRequest(((EcMcDependentActivity) getActivity()).getUpdateDependentInfo(), dependentId);
        BaseRequest<UpdateDependentInfoRequest> baseRequest = new BaseRequest<>("updateDependentInfo", updateDependentInfoRequest, "mutation updateDependentInfo($input: INPUT_DEPENDENT_INFO, $dependent_id: Int) { " +
                "  updateDependentInfo (input: $input, dependent_id: $dependent_id) {" +
                "       update" +
                "       error {" +
                "           code" +
                "           msg" +
                "       }" +
                "   }" +
                "}");
        APIController.builderV1().updateDependentInfo(Utils.getToken(), baseRequest).enqueue(new Callback<BaseResponse<UpdateDependentInfoResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<UpdateDependentInfoResponse>> call, Response<BaseResponse<UpdateDependentInfoResponse>> response) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }

                // A missing body, data or result object is reported as a generic error and ends
                // handling here. Later lines rely on these not being null.
                if (response.body() == null || response.body().getData() == null || response.body().getData().getUpdateDependentInfoDataResponse() == null) {
                    showDialogNotification(getString(R.string.error_common));
                    return;
                }

                // A server error message is shown, but handling still goes on to the update flag
                // below.
                if (response.body() != null && response.body().getData() != null && response.body().getData().getUpdateDependentInfoDataResponse().getErrorResponse() != null) {
                    showDialogNotification(response.body().getData().getUpdateDependentInfoDataResponse().getErrorResponse().getMsg());
                }
                // When the update flag is true, RESULT_OK is returned to the caller and the
                // activity finishes after 800 ms.
                if (response.body().getData().getUpdateDependentInfoDataResponse().isUpdate()) {
                    new Handler().postDelayed(() -> {
                        Objects.requireNonNull(getActivity()).setResult(Activity.RESULT_OK);
                        Objects.requireNonNull(getActivity()).finish();
                    }, 800);
                } else {
                    showDialogNotification(getString(R.string.update_dependent_info_failed));
                }

            }

            @Override
            public void onFailure(Call<BaseResponse<UpdateDependentInfoResponse>> call, Throwable t) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }

                showDialogNotification(getString(R.string.error_common));
            }
        });
    }


    /**
     * Builds the add request from the host's input-dependent object and the activity. It then
     * sends the addDependentNewCountryCode mutation, which returns an error, a create flag and the
     * new user's id and status.
     */
    public void callApiAddDependentNew() {
        if (getBaseActivity() != null) {
            getBaseActivity().showLoading();
        }

        InputDependent inputDependent = ((EcMcDependentActivity) Objects.requireNonNull(getActivity())).getInputDependent();
        AddDependentRequest addDependentRequest = new AddDependentRequest(inputDependent, getActivity());
        BaseRequest<AddDependentRequest> baseRequest = new BaseRequest<>("addDependentNewCountryCode",
                addDependentRequest, "mutation addDependentNewCountryCode($input: addDependentInfoNew) { addDependentNewCountryCode (input: $input) {\n" +
                "   error{\n" +
                "       code\n" +
                "       msg\n" +
                "       }\n" +
                "   create\n" +
                "   user {\n" +
                "       id\n" +
                "       status\n" +
                "       }\n" +
                "}\n" +
                "}\n");

        APIController.builderV1().addDependent(Utils.getToken(), baseRequest).enqueue(new Callback<BaseResponse<AddDependentResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<AddDependentResponse>> call, Response<BaseResponse<AddDependentResponse>> response) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }

                if (response.body() == null || response.body().getData() == null || response.body().getData().getAddDependentDataResponse() == null) {
                    showDialogNotification(getString(R.string.error_common));
                    return;
                }

                // On create, the next screens depend on isAddDependantCall. When true, home opens,
                // then call-for-doctor with "select_dependent". When false, home opens, then
                // account update, then the dependants list. After 800 ms, finishAffinity closes
                // this activity and those below it in the task.
                if (response.body().getData().getAddDependentDataResponse().isCreate()) {
                    if (((EcMcDependentActivity) getActivity()).isAddDependantCall()) {
                        showDialogSuccessNotification("Add dependent successfully");
                        new Handler().postDelayed(() -> {
                            startActivity(HomeActivity.getStartIntent(getActivity()));
                            startActivity(CallForDoctorActivity.getStartIntent(getActivity(), "select_dependent"));
                            Objects.requireNonNull(getActivity()).finishAffinity();
                            Objects.requireNonNull(getActivity()).finish();
                        }, 800);
                        return;
                    } else {
                        showDialogSuccessNotification("Add dependent successfully");
                        new Handler().postDelayed(() -> {
                            startActivity(HomeActivity.getStartIntent(getActivity()));
                            startActivity(UpdateAccount1Activity.getStartIntent(getActivity(), false));
                            startActivity(DependantActivity.getStartIntent(getActivity()));
                            Objects.requireNonNull(getActivity()).finishAffinity();
                            Objects.requireNonNull(getActivity()).finish();
                        }, 800);
                    }
                }
                // Reached when create is false, or from the branch where isAddDependantCall is
                // false. A server error message is shown if present.
                if (response.body().getData().getAddDependentDataResponse().getErrorResponse()!= null) {
                    showDialogNotification(response.body().getData().getAddDependentDataResponse().getErrorResponse().getMsg());
                }
            }

            // Called for a network failure or when the response cannot be converted. Loading is
            // hidden and a generic error is shown.
            @Override
            public void onFailure(Call<BaseResponse<AddDependentResponse>> call, Throwable t) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                showDialogNotification(getString(R.string.error_common));
            }
        });

    }
}
