/*
 * Shows a form for adding a dependent or editing a saved one and submits it to the server as a
 * GraphQL mutation. newInstance stores the Dependent in the arguments; setListener reads it back,
 * attaches one TextWatcher per field and then fills the fields, so the watchers copy every value
 * into dependentRequest, the only object the submit path reads. onClickDone validates that request
 * and sends it; on success it copies the edits back into dependent, closes the screen and reports
 * to the OnSubmitListener.
 */
package com.zalratra.teleconsultpatientdev.fragments.informationdetails;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.models.dependent.Dependent;
import com.zalratra.teleconsultpatientdev.models.dependent.DependentRequest;
import com.zalratra.teleconsultpatientdev.models.dependent.UpdateDependentRequest;
import com.zalratra.teleconsultpatientdev.models.dependent.UpdateDependentResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddDependentFormFragment extends BaseFragment {
    @BindView(R.id.edt_first_name)
    EditText edtFirstName;

    @BindView(R.id.edt_last_name)
    EditText edtLastName;

    @BindView(R.id.edt_email)
    EditText edtEmail;

    @BindView(R.id.edt_relation)
    EditText edtRelation;

    @BindView(R.id.edt_nric)
    EditText edtNric;

    @BindView(R.id.btnDone)
    TextView btnDone;

    /**
     * Dependent being shown; a new empty one when none was passed, and updated in place after a
     * successful edit of a saved entry.
     */
    private Dependent dependent;

    private OnSubmitListener onSubmitListener;

    /**
     * Live copy of the trimmed text of the five fields, written by the TextWatchers below;
     * onClickDone sends this object, not the EditText contents.
     */
    private DependentRequest dependentRequest = new DependentRequest();

    /**
     * A null depend is allowed and opens an empty form for a new dependent.
     */
    public static AddDependentFormFragment newInstance(Dependent depend) {
        AddDependentFormFragment f = new AddDependentFormFragment();
        Bundle b = new Bundle();
        b.putSerializable("dep", depend);
        f.setArguments(b);
        return f;
    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_form_dependent;
    }

    @Override
    public void setListener() {
        // Requires arguments set by newInstance; without them getArguments() returns null and this
        // line throws.
        dependent = (Dependent) getArguments().getSerializable("dep");

        // Watchers are attached before showDependentData because its setText calls fire
        // afterTextChanged, which copies the existing values into dependentRequest; otherwise an
        // unchanged field would still be empty there and fail the check in onClickDone.
        edtFirstName.addTextChangedListener(firstNameTW);
        edtLastName.addTextChangedListener(lastNameTW);
        edtRelation.addTextChangedListener(relationTW);
        edtEmail.addTextChangedListener(emailTW);
        edtNric.addTextChangedListener(nricTW);

        if (dependent == null) {
            dependent = new Dependent();
        } else {
            showDependentData();
        }

        // A positive id marks a saved dependent, whose email is locked; only a new entry lets the
        // user type an email.
        if(dependent.id > 0){
            edtEmail.setFocusable(false);
        }else{
            edtEmail.setFocusableInTouchMode(true);
        }

        // A saved dependent (id not 0) whose status is false is read-only: the other four fields
        // lose focus and Done is disabled. Otherwise they are editable, while email keeps the
        // setting chosen just above.
        if (!dependent.status && dependent.id != 0) {
            edtFirstName.setFocusable(false);
            edtLastName.setFocusable(false);
            edtRelation.setFocusable(false);
            edtNric.setFocusable(false);
            btnDone.setEnabled(false);
        } else {
            edtFirstName.setFocusableInTouchMode(true);
            edtLastName.setFocusableInTouchMode(true);
            edtRelation.setFocusableInTouchMode(true);
            edtNric.setFocusableInTouchMode(true);
        }
    }

    @Override
    public void retrieveData() {

    }

    public void showDependentData() {
        edtFirstName.setText(dependent.firstName);
        edtLastName.setText(dependent.lastName);
        edtEmail.setText(dependent.email);
        edtRelation.setText(dependent.relationship);
        edtNric.setText(dependent.idNumber);
    }

    /**
     * All five fields must be non-empty after trimming; for example a first name typed as three
     * spaces is stored as "" and brings up the required-fields dialog. Email format is checked
     * only once all five are present.
     */
    @OnClick(R.id.btnDone)
    void onClickDone() {
        List<DependentRequest> list = new ArrayList<>();
        if (!TextUtils.isEmpty(dependentRequest.firstName) && !TextUtils.isEmpty(dependentRequest.lastName)
                && !TextUtils.isEmpty(dependentRequest.email) && !TextUtils.isEmpty(dependentRequest.relationship)
                && !TextUtils.isEmpty(dependentRequest.idNumber)) {
            if (!Utils.isEmailValid(dependentRequest.email)) {
                showDialogNotification("Invalid email address");
                return;
            }
            // The mutation takes a list as input, so the single request is wrapped in a
            // one-element list.
            list.add(dependentRequest);
        } else {
            showDialogNotification("Please fill in all required fields");
            return;
        }

        // The query asks for error, update and exist, the three values onResponse branches on.
        BaseRequest<UpdateDependentRequest> baseRequest = new BaseRequest<>(
                "updateDependent",
                new UpdateDependentRequest(list),
                "mutation updateDependent($input: [dependentContact]) { updateDependent(input: $input) {\n   error{\n       code\n       msg\n       }\n   update\n   exist\n}\n}\n");

        Call<BaseResponse<UpdateDependentResponse>> call = APIController.builderV1()
                .updateDependent(Utils.getToken(), baseRequest);

        // Loading is shown and hidden only while an activity is attached, since the callback can
        // run after the fragment has left it.
        if (getBaseActivity() != null)
            getBaseActivity().showLoading();
        call.enqueue(new Callback<BaseResponse<UpdateDependentResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<UpdateDependentResponse>> call, Response<BaseResponse<UpdateDependentResponse>> response) {
                if (getBaseActivity() != null)
                    getBaseActivity().hideLoading();

                // A server error object shows its message, update true counts as success, and
                // anything else, including a missing body or data, shows the common error text.
                if (response.body() != null && response.body().getData() != null && response.body().getData().updateEmergencyContactDataResponse != null) {
                    if (response.body().getData().updateEmergencyContactDataResponse.getErrorResponse() != null) {
                        showDialogNotification(response.body().getData().updateEmergencyContactDataResponse.getErrorResponse().getMsg());
                    } else if (response.body().getData().updateEmergencyContactDataResponse.isUpdate()) {
                        // Only a saved dependent (positive id) is updated with the submitted
                        // values; a new one is left as created.
                        if (dependent.id > 0) {
                            dependent.firstName = dependentRequest.firstName;
                            dependent.lastName = dependentRequest.lastName;
                            dependent.email = dependentRequest.email;
                            dependent.relationship = dependentRequest.relationship;
                            dependent.idNumber = dependentRequest.idNumber;
                        }
                        // The screen is closed before the listener hears of the success, which
                        // passes on the server's exist flag.
                        if (getBaseActivity() != null)
                            getBaseActivity().onBackPressed();
                        if (onSubmitListener != null) {
                            onSubmitListener.onUpdateSuccess(response.body().getData().updateEmergencyContactDataResponse.isExist());
                        }
                    } else
                        showDialogNotification(getString(R.string.error_common));
                } else {
                    showDialogNotification(getString(R.string.error_common));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<UpdateDependentResponse>> call, Throwable t) {
                // A network or parsing failure gets the same generic error as a bad response, with
                // no retry.
                if (getBaseActivity() != null)
                    getBaseActivity().hideLoading();

                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    public void setOnSubmitListener(OnSubmitListener onSubmitListener) {
        this.onSubmitListener = onSubmitListener;
    }

    /**
     * Called after a successful submit; exist carries the response's exist field through
     * unchanged.
     */
    public interface OnSubmitListener {
        void onUpdateSuccess(boolean exist);
    }

    /**
     * The five watchers differ only in which dependentRequest field they write: each stores the
     * trimmed text after every change, and the other two callbacks do nothing.
     */
    TextWatcher firstNameTW = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            dependentRequest.firstName = editable.toString().trim();
        }
    };

    TextWatcher lastNameTW = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            dependentRequest.lastName = editable.toString().trim();
        }
    };

    TextWatcher nricTW = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            dependentRequest.idNumber = editable.toString().trim();
        }
    };

    TextWatcher emailTW = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            dependentRequest.email = editable.toString().trim();
        }
    };

    TextWatcher relationTW = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            dependentRequest.relationship = editable.toString().trim();
        }
    };
}
