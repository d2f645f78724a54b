/*
 * Collects a patient's medical history and submits it to the server as a GraphQL mutation: height
 * and weight, chronic conditions picked through a symptom autocomplete, and optional free-text
 * lists of medications and allergies. retrieveData builds the lists and adapters, loads the
 * autocomplete suggestions and attaches layouts. begin puts both yes/no sections into their "no"
 * state. Text watchers on the height and weight fields insert a decimal point, and they enable
 * Next only when both fields hold something other than dots. On a successful submit, the host
 * EcMcMainActivity either shows its emergency-contact step or, when its address and
 * emergency-contact checks pass, refreshes and saves the account and then shows its success step.
 */
package com.zalratra.teleconsultpatientdev.fragments.mc_ec;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.mc_ec.EcMcMainActivity;
import com.zalratra.teleconsultpatientdev.adapters.medicalhistory.ChronicAdapter;
import com.zalratra.teleconsultpatientdev.adapters.medicalhistory.ItemMedicalHistoryAdapter;
import com.zalratra.teleconsultpatientdev.adapters.medicalhistory.SymptomAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.account.AccountRequest;
import com.zalratra.teleconsultpatientdev.models.account.AccountResponse;
import com.zalratra.teleconsultpatientdev.models.medicalhistory.Symptom;
import com.zalratra.teleconsultpatientdev.models.medicalhistory.getmedicalhistory.SearchSymptomRequest;
import com.zalratra.teleconsultpatientdev.models.medicalhistory.getmedicalhistory.SearchSymptomResponse;
import com.zalratra.teleconsultpatientdev.models.medicalhistory.insertmedicalhistory.InsertMedicalHistoryRequest;
import com.zalratra.teleconsultpatientdev.models.medicalhistory.insertmedicalhistory.InsertMedicalHistoryResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the ChronicAdapter item callbacks addNewSymptomFromSelect and removeSymptom.
 * setListenerAdapter registers this fragment with both chronic adapters, so events from either
 * grid land in these two methods.
 */
public class MedicalHistoryFragment extends BaseFragment implements ChronicAdapter.OnClickItemListener {

    @BindView(R.id.rcvProduce)
    RecyclerView rcvProduce;
    @BindView(R.id.rcvProduceSelected)
    RecyclerView rcvProduceSelected;
    @BindView(R.id.rcvTwo)
    RecyclerView rcvTwo;
    @BindView(R.id.rcvThree)
    RecyclerView rcvThree;
    @BindView(R.id.edtProduce)
    AutoCompleteTextView edtProduce;
    @BindView(R.id.btnNo2)
    CustomTextviewFonts btnNo2;
    @BindView(R.id.btnYes2)
    CustomTextviewFonts btnYes2;
    @BindView(R.id.btnNo3)
    CustomTextviewFonts btnNo3;
    @BindView(R.id.btnYes3)
    CustomTextviewFonts btnYes3;
    /**
     * Shown or hidden together with rcvProduceSelected, depending on whether chronicSelected has
     * any entries.
     */
    @BindView(R.id.view)
    View view;

    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.btnAddTwo)
    LinearLayout btnAddTwo;
    @BindView(R.id.btnAddThree)
    LinearLayout btnAddThree;

    @BindView(R.id.btnNext)
    CustomTextviewFonts btnNext;
    @BindView(R.id.edtHeight)
    CustomEditTextFonts edtHeight;
    /**
     * Set in beforeTextChanged when the height is exactly one character with no dot, then read in
     * onTextChanged to decide whether to insert a dot before the second character.
     */
    private boolean isHeight = false;
    @BindView(R.id.edtWeight)
    CustomEditTextFonts edtWeight;
    /**
     * Same role as isHeight, for a weight of exactly three characters with no dot.
     */
    private boolean isWeight = false;
    /**
     * chronicAdapter shows chronics in rcvProduce and chronicSelectedAdapter shows chronicSelected
     * in rcvProduceSelected. The boolean passed at construction is the only difference between
     * them.
     */
    private ChronicAdapter chronicAdapter, chronicSelectedAdapter;
    private ItemMedicalHistoryAdapter adapter2, adapter3;
    /**
     * chronicSelected is what next() submits as the chronic list. Adding does not check for
     * repeats, so the same text can appear more than once.
     */
    private List<String> chronics, chronicSelected;
    private SymptomAdapter symptomAdapter;
    /**
     * Source list for the autocomplete. getSymptom replaces it with the server list and hands the
     * new list to symptomAdapter.
     */
    private List<Symptom> symptoms;
    /**
     * Medication rows shown by adapter2, one string per row. Empty strings are blank rows still to
     * be filled, and removeEmptyData drops them before sending.
     */
    private List<String> data2;
    /**
     * Allergy rows shown by adapter3, kept by the same rules as data2.
     */
    private List<String> data3;

    @Override
    public void setListener() {
        begin();
    }

    @Override
    public void retrieveData() {
        // Next starts disabled because both measurement fields start empty. The two watchers below
        // are the only code here that re-enables it.
        btnNext.setEnabled(false);
        edtWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The flag records the text as it was before the edit. For example, "123" sets
                // isWeight, while "12" or "12.3" clears it.
                if (edtWeight.getText().toString().length() == 3 && !edtWeight.getText().toString().contains(".")) {
                    isWeight = true;
                } else {
                    isWeight = false;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing 4 after "123" gives "1234". The fourth character is not a dot, so the
                // text is rewritten to "123.4". That setText re-enters the watcher with a
                // four-character before-text, which clears isWeight, so the rewrite happens only
                // once.
                if (isWeight && edtWeight.getText().length() == 4 && !s.toString().substring(3, 4).equals(".")) {
                    edtWeight.setText(edtWeight.getText().toString().substring(0, 3) + "." + edtWeight.getText().toString().substring(3, 4));
                    // setText puts the cursor back at the start, so it is moved to the end so that
                    // typing can continue.
                    edtWeight.setSelection(edtWeight.getText().length());
                }

                // Both fields must be non-empty and must still be non-empty once their dots are
                // removed. A field holding only "." therefore keeps Next disabled. Both watchers
                // repeat this check, so editing either field updates the button.
                if (!edtWeight.getText().toString().isEmpty() && !edtHeight.getText().toString().isEmpty()
                        && !edtWeight.getText().toString().replaceAll("\\.", "").isEmpty() && !edtHeight.getText().toString().replaceAll("\\.", "").isEmpty()) {
                    btnNext.setEnabled(true);
                } else {
                    btnNext.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edtHeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The height rule mirrors the weight rule with a one-character prefix. For
                // example, "1" sets isHeight.
                if (edtHeight.getText().toString().length() == 1 && !edtHeight.getText().toString().contains(".")) {
                    isHeight = true;
                } else {
                    isHeight = false;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing 7 after "1" gives "17", which is rewritten to "1.7" with the cursor
                // placed at the end.
                if (isHeight && edtHeight.getText().length() == 2 && !s.toString().substring(1, 2).equals(".")) {
                    edtHeight.setText(edtHeight.getText().toString().substring(0, 1) + "." + edtHeight.getText().toString().substring(1, 2));
                    edtHeight.setSelection(edtHeight.getText().length());
                }
                if (!edtWeight.getText().toString().isEmpty() && !edtHeight.getText().toString().isEmpty()
                        && !edtWeight.getText().toString().replaceAll("\\.", "").isEmpty() && !edtHeight.getText().toString().replaceAll("\\.", "").isEmpty()) {
                    btnNext.setEnabled(true);
                } else {
                    btnNext.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Order matters. createAdapter creates the lists and adapters that the next calls use,
        // createAdapterSymptom needs the symptoms list, and getSymptom's callback writes into
        // symptomAdapter.
        createAdapter();
        createAdapterSymptom();
        getSymptom();
        setListenerAdapter();
        setRecycleView();
    }

    /**
     * True while a symptom request is in flight. It is cleared in both callbacks so that a later
     * call can send again.
     */
    boolean isRequest = false;

    public void getSymptom() {
        getBaseActivity().showLoading();
        if (isRequest)
            return;
        isRequest = true;
        // Sends the searchSymptom query with an empty search term, asking for each symptom's id,
        // text and urgency flag plus an error string.
        BaseRequest<SearchSymptomRequest> request = new BaseRequest<>("searchSymptom",
                new SearchSymptomRequest("", getActivity()),
                "query searchSymptom($search: String!) {\n  searchSymptom(search: $search) {\n    list {\n      id\n     symptom\n      isUrgent\n      }\n    error\n    }\n}\n");
        APIController.builderV1()
                .getSymptomMedical(Utils.getToken(), request).enqueue(new Callback<BaseResponse<SearchSymptomResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<SearchSymptomResponse>> call, Response<BaseResponse<SearchSymptomResponse>> response) {
                // The guard is reset and the loader hidden before the body is checked, so a null
                // or partial body still leaves the fragment able to request again.
                isRequest = false;
                getBaseActivity().hideLoading();
                if (response.body() != null) {
                    if (response.body().getData() != null && response.body().getData().getDataResponse() != null) {
                        // A non-empty error string is shown in a dialog, and the current
                        // suggestion list is left unchanged.
                        if (response.body().getData().getDataResponse().getError() != null
                                && !response.body().getData().getDataResponse().getError().isEmpty()) {
                            showDialogNotification(response.body().getData().getDataResponse().getError());
                        } else {
                            // The field is reassigned to the server's list and that same list is
                            // passed to the adapter before it is refreshed.
                            symptoms = response.body().getData().getDataResponse().getSymptoms();
                            symptomAdapter.setListSymptom(symptoms);
                            symptomAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<SearchSymptomResponse>> call, Throwable t) {
                isRequest = false;
                getBaseActivity().hideLoading();
            }
        });
    }

    /**
     * Typed text follows the same path as a picked item, so it is added to chronicSelected whether
     * or not it matches a suggestion.
     */
    public void addNewSymptomFromInput(String symptom) {
        addNewSymptomFromSelect(symptom);
    }

    @OnClick({R.id.btnAddThree, R.id.btnAddTwo, R.id.btnYes2, R.id.btnNo2, R.id.btnYes3, R.id.btnNo3,
            R.id.btnBack, R.id.btnChatSupport, R.id.btnAdd, R.id.btnNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnAddThree:
                // Each free-text list is capped at 20 rows. At 20, a dialog is shown and nothing
                // is added, but the adapter is refreshed either way.
                if (data3.size() >= 20) {
                    showDialogNotification(getString(R.string.error_medical_history_max_limit));
                } else {
                    data3.add("");
                }
                adapter3.notifyDataSetChanged();
                break;
            case R.id.btnAddTwo:
                // Same 20-row cap, applied to the medication list.
                if (data2.size() >= 20) {
                    showDialogNotification(getString(R.string.error_medical_history_max_limit));
                } else {
                    data2.add("");
                }
                adapter2.notifyDataSetChanged();
                break;
            case R.id.btnYes2:
                // Choosing Yes shows the medication list and adds one blank row when the list is
                // empty, so there is a field to type in.
                rcvTwo.setVisibility(View.VISIBLE);
                if (data2.size() == 0) {
                    data2.add("");
                }
                adapter2.notifyDataSetChanged();
                btnAddTwo.setVisibility(View.VISIBLE);
                // The chosen button is disabled and shown with white text, and the other is
                // enabled with black text. This keeps exactly one of Yes and No clickable.
                btnYes2.setEnabled(false);
                btnYes2.setTextColor(getResources().getColor(R.color.color_white));
                btnNo2.setEnabled(true);
                btnNo2.setTextColor(getResources().getColor(R.color.color_black));
                break;
            case R.id.btnNo2:
                // No clears the rows as well as hiding them, so next() then sends an empty
                // medication list.
                data2.clear();
                rcvTwo.setVisibility(View.GONE);
                adapter2.notifyDataSetChanged();
                btnAddTwo.setVisibility(View.GONE);
                btnNo2.setEnabled(false);
                btnNo2.setTextColor(getResources().getColor(R.color.color_white));
                btnYes2.setEnabled(true);
                btnYes2.setTextColor(getResources().getColor(R.color.color_black));
                break;
            case R.id.btnYes3:
                rcvThree.setVisibility(View.VISIBLE);
                // Same as the medication Yes, for the allergy list.
                if (data3.size() == 0) {
                    data3.add("");
                }
                adapter3.notifyDataSetChanged();
                btnAddThree.setVisibility(View.VISIBLE);
                btnYes3.setEnabled(false);
                btnYes3.setTextColor(getResources().getColor(R.color.color_white));
                btnNo3.setEnabled(true);
                btnNo3.setTextColor(getResources().getColor(R.color.color_black));
                break;
            case R.id.btnNo3:
                // Clears the allergy rows, so they are not submitted.
                data3.clear();
                rcvThree.setVisibility(View.GONE);
                adapter3.notifyDataSetChanged();
                btnAddThree.setVisibility(View.GONE);
                btnNo3.setEnabled(false);
                btnNo3.setTextColor(getResources().getColor(R.color.color_white));
                btnYes3.setEnabled(true);
                btnYes3.setTextColor(getResources().getColor(R.color.color_black));
                break;
            case R.id.btnBack:
                getActivity().onBackPressed();
                break;
            case R.id.btnChatSupport:
                Utils.startChatSupport(getActivity());
                break;
            case R.id.btnAdd:
                // Input is trimmed, and blank input is ignored. Otherwise the text is added to the
                // selected conditions and the field is emptied.
                String text = edtProduce.getText().toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    addNewSymptomFromInput(text);
                    edtProduce.setText("");
                }
                break;
            case R.id.btnNext:
                next();
                break;
            default:
                break;
        }
    }

    /**
     * Creates the lists and adapters that every later setup step relies on. Both add-row buttons
     * start disabled until an adapter reports non-empty row text through onTextChange.
     */
    public void createAdapter() {
        btnAddTwo.setEnabled(false);
        btnAddThree.setEnabled(false);
        new ArrayList<>();
        chronics = new ArrayList<>();
        chronicSelected = new ArrayList<>();
        symptoms = new ArrayList<>();
        data2 = new ArrayList<>();
        data3 = new ArrayList<>();
        chronicAdapter = new ChronicAdapter(getActivity(), chronics, false);
        chronicSelectedAdapter = new ChronicAdapter(getActivity(), chronicSelected, true);
        // Each ItemMedicalHistoryAdapter gets its own label text: "Your Medication" for data2 and
        // "Your Allergies or Drug Sensitivities" for data3.
        adapter2 = new ItemMedicalHistoryAdapter(getActivity(), data2, "Your Medication");
        adapter3 = new ItemMedicalHistoryAdapter(getActivity(), data3, "Your Allergies or Drug Sensitivities");
    }

    public void createAdapterSymptom() {
        // Needs the symptoms list made in createAdapter. The list starts empty and is filled when
        // getSymptom's response arrives.
        symptomAdapter = new SymptomAdapter(getActivity(), R.layout.item_symptom, symptoms);
        edtProduce.setAdapter(symptomAdapter);
        // A threshold of 1 makes suggestions appear after a single typed character.
        edtProduce.setThreshold(1);
        edtProduce.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edtProduce.setOnItemClickListener((parent, view, position, id) -> {
            hideKeyboard();
            // position indexes the adapter's getListTempSymptom list, not the symptoms field.
            // Picking an item only fills the text field, so btnAdd is still needed to add it.
            Symptom selectedProduct = symptomAdapter.getListTempSymptom().get(position);
            if (selectedProduct != null) {
                String contentName = String.format("%s", selectedProduct.getSymptom());
                edtProduce.setText(contentName);
            }
        });
    }

    @Override
    public void removeSymptom(String symptom) {
        // List.remove(Object) removes only the first equal entry, so one of any repeated entries
        // remains.
        chronicSelected.remove(symptom);
        // The divider and the selected grid are hidden once no selections remain and shown
        // otherwise.
        if (chronicSelected.size() == 0) {
            view.setVisibility(View.GONE);
            rcvProduceSelected.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            rcvProduceSelected.setVisibility(View.VISIBLE);
        }
        chronicSelectedAdapter.notifyDataSetChanged();
    }

    public void setListenerAdapter() {
        chronicAdapter.setOnClickItemListener(this);
        chronicSelectedAdapter.setOnClickItemListener(this);
        // onRemove deletes the row at the reported index. onTextChange enables the add button
        // based only on the row just edited, not on every row.
        adapter2.setOnDataChangeListener(new ItemMedicalHistoryAdapter.OnDataChangeListener() {
            @Override
            public void onRemove(int position) {
                data2.remove(position);
                adapter2.notifyDataSetChanged();
            }

            @Override
            public void onTextChange(String text, int position) {
                if (text.isEmpty()) {
                    btnAddTwo.setEnabled(false);
                } else {
                    btnAddTwo.setEnabled(true);
                }
            }
        });
        adapter3.setOnDataChangeListener(new ItemMedicalHistoryAdapter.OnDataChangeListener() {
            @Override
            public void onRemove(int position) {
                data3.remove(position);
                adapter3.notifyDataSetChanged();
            }

            @Override
            public void onTextChange(String text, int position) {
                if (text.isEmpty()) {
                    btnAddThree.setEnabled(false);
                } else {
                    btnAddThree.setEnabled(true);
                }
            }
        });
    }

    public void setRecycleView() {
        rcvProduce.setAdapter(chronicAdapter);
        rcvProduceSelected.setAdapter(chronicSelectedAdapter);
        rcvTwo.setAdapter(adapter2);
        rcvThree.setAdapter(adapter3);
        // Vertical scrolling is turned off on each list's layout manager, so these lists never
        // scroll on their own.
        rcvTwo.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Both chronic grids use two columns.
        rcvProduce.setLayoutManager(new GridLayoutManager(getActivity(), 2, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rcvProduceSelected.setLayoutManager(new GridLayoutManager(getActivity(), 2, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rcvThree.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
    }

    public void begin() {
        // White text marks the currently chosen, disabled button, and black marks the one that can
        // still be pressed.
        int color1 = getResources().getColor(R.color.color_white);
        int color2 = getResources().getColor(R.color.color_black);
        // Both sections start in the same visual state that pressing No produces, but the data
        // lists are not cleared here.
        rcvTwo.setVisibility(View.GONE);
        btnAddTwo.setVisibility(View.GONE);
        btnNo2.setEnabled(false);
        btnNo2.setTextColor(color1);
        btnYes2.setEnabled(true);
        btnYes2.setTextColor(color2);
        rcvThree.setVisibility(View.GONE);
        btnAddThree.setVisibility(View.GONE);
        btnNo3.setEnabled(false);
        btnNo3.setTextColor(color1);
        btnYes3.setEnabled(true);
        btnYes3.setTextColor(color2);
    }

    /**
     * Returns a copy of data without entries that TextUtils.isEmpty treats as empty, meaning null
     * or zero length. Whitespace-only entries are kept, and data itself is left unchanged.
     */
    private List<String> removeEmptyData(List<String> data) {
        List<String> result = new ArrayList<>();
        result.addAll(data);
        for (int i = 0; i < result.size(); i++) {
            if (TextUtils.isEmpty(result.get(i))) {
                result.remove(i);
                // Stepping back rechecks the element that slid into index i. For example, ["a",
                // "", "", "b"] becomes ["a", "b"], whereas without the step back the second ""
                // would be skipped.
                i--;
            }
        }
        return result;
    }

    public void next() {
        String height = edtHeight.getText().toString();
        String weigth = edtWeight.getText().toString();

        // Returns without feedback if either field is empty. Normally this cannot happen, because
        // Next is disabled in that case.
        if (TextUtils.isEmpty(height) || TextUtils.isEmpty(weigth)) {
            return;
        }

        float he, we;
        try {
            // Float.valueOf accepts values such as "1.7" or "1.". A value it cannot parse is
            // logged and next returns with no message.
            he = Float.valueOf(height);
            we = Float.valueOf(weigth);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return;
        }

        // The request carries the cached account id, the medication, allergy and chronic lists
        // with blanks removed, an empty list, and the parsed height and weight.
        BaseRequest<InsertMedicalHistoryRequest> request = new BaseRequest<>("insertMedicalHistory",
                new InsertMedicalHistoryRequest(Account.getCache().getId(), removeEmptyData(data2), removeEmptyData(data3), new ArrayList<>(), removeEmptyData(chronicSelected), he, we),
                "mutation insertMedicalHistory($input: medicalHistoryInput) {\n  insertMedicalHistory(input: $input) {\n    history {\n      user_id\n      medication\n      allergies\n      medicalProcedure\n  chronic_illness\n height\n weight\n    __typename\n    }\n    error\n    __typename\n  }\n}\n");
        APIController.builderV1()
                .insertMedicalHistory(Utils.getToken(), request).enqueue(new Callback<BaseResponse<InsertMedicalHistoryResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<InsertMedicalHistoryResponse>> call, Response<BaseResponse<InsertMedicalHistoryResponse>> response) {
                // Only a body whose data and getEmergencyDataResponse result are both non-null
                // moves the flow on. Otherwise nothing happens.
                if (response.body() != null && response.body().getData() != null && response.body().getData().getEmergencyDataResponse() != null) {
                    // Any non-null error stops the flow silently, with no dialog.
                    if (response.body().getData().getEmergencyDataResponse().getError() != null) {
                        return;
                    }
                    // getActivity is null once the fragment is detached. The cast requires the
                    // host activity to be an EcMcMainActivity.
                    if (getActivity() != null) {
                        // When both host checks pass, the account is refreshed before the success
                        // step. Otherwise the emergency-contact step is shown next.
                        if (((EcMcMainActivity) getActivity()).isCheckAddress() && ((EcMcMainActivity) getActivity()).isCheckEmergencyContact()) {
                            getAccount();
                        } else {
                            ((EcMcMainActivity) getActivity()).showEmergencyContact();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<InsertMedicalHistoryResponse>> call, Throwable t) {
                // Only a transport failure shows the update-failed dialog. Server-side errors
                // above do not.
                showDialogNotification(getString(R.string.update_medical_failed));
            }
        });
    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_medical_history1;
    }

    @Override
    public void addNewSymptomFromSelect(String symptom) {
        // No duplicate check is made. The same visibility rule as removeSymptom is applied, and
        // after an add the grid and divider are shown.
        chronicSelected.add(symptom);
        if (chronicSelected.size() == 0) {
            view.setVisibility(View.GONE);
            rcvProduceSelected.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            rcvProduceSelected.setVisibility(View.VISIBLE);
        }
        chronicSelectedAdapter.notifyDataSetChanged();
    }

    /**
     * Fetches the full account detail, saves it, and then asks the host to show its success step.
     */
    private void getAccount() {
        BaseRequest<AccountRequest> request = new BaseRequest<>("getAccountDetail", new AccountRequest(),
                "query getAccountDetail { getAccountDetail {    account {        id        email        name        firstName        lastName        mobile        nric        is_nric        nationality        img        gender        birthday        nric_pic        emergency_status        user_address        postal_code        __typename        doctor_online        exist_cards        notify        count_cart        is_business        is_ecard        ecard_active        balance        rewards        main_account        stripeId        unreadNofity        delivery_fee        consultation_fee        business_pending        business_teleconsult        business_gp        country_code        is_mobile_updated        corporate_checkout        industry        job_designation        otp_visit_record        reset_hold        session_timeout        house_unit_number        type_self        valid_member        business_claim_elog        logo_dashboard        is_show_detail_invoice        is_hide_ewallet        is_hide_checkout_code        is_mandatory_credit_card        show_pre_message_teleconsult       is_use_qr_code       is_mbs_business        is_booking        show_chat        show_profile        show_user_guides        show_rewards        show_user_legal        business_id        business_elog        business_claim        send_otp        agent_code        can_become_main        registration        changed_password        biz_type        isConfirmTerm        is_new_term        record_id        business_id        income_user_type        show_marketplace        show_track_my_health        show_health_screening        show_health_tips        show_dependant_feature        flag_vip        show_clinic_booking        income_tutorial{             display_tutorial            display_checkBox        }        payment_method_remarks       gst_percentage       list_menu_placeholder {            id            menu_name           menu_code           image           description           hyperlink       }        is_hide_teleconsult_gp       hash_code       is_allow_delete_account       max_ae_day_elog       is_show_price_panel       is_show_carousel_banner   }    error {        code        msg        __typename    }    __typename\n  }\n}\n");
        APIController.builderV1().getAccount(Utils.getToken(), request).enqueue(new Callback<BaseResponse<AccountResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<AccountResponse>> call, Response<BaseResponse<AccountResponse>> response) {
                if (response.body() != null && response.body().getData() != null) {
                    if (response.body().getData().getAccountDetail() != null && response.body().getData().getAccountDetail().getAccount() != null) {
                        // The account object from the response is saved before the success step is
                        // shown.
                        response.body().getData().getAccountDetail().getAccount().save();
                        if (getActivity() != null) {
                            ((EcMcMainActivity) getActivity()).showSuccessful();
                        }
                    }
                }
            }

            // Failure is ignored, so the screen stays where it is with no message.
            @Override
            public void onFailure(Call<BaseResponse<AccountResponse>> call, Throwable t) {
            }
        });
    }
}
