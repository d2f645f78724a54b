/*
 * Lets a patient review and edit a medical history: yes/no sections with editable medication and
 * allergy rows, a list of selected chronic items, and height and weight fields. When the view is
 * found, it fetches the stored history with a GraphQL query over Retrofit. The response either
 * fills the form through setUpData or resets it through setupDataDefault, and both paths then
 * fetch the symptom suggestions for the autocomplete box. All three network calls share the
 * isRequest flag, so only one runs at a time. The Next button is enabled only while both
 * measurement fields hold a digit; pressing it sends the whole form through update, which closes
 * the screen with RESULT_OK on success.
 */
package com.zalratra.teleconsultpatientdev.activities.mc_ec;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.livechatinc.inappchat.ChatWindowActivity;
import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.adapters.medicalhistory.ChronicAdapter;
import com.zalratra.teleconsultpatientdev.adapters.medicalhistory.ItemMedicalHistoryAdapter;
import com.zalratra.teleconsultpatientdev.adapters.medicalhistory.SymptomAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.dialogs.OneTimeMedicalHistoryDialog;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.BizType;
import com.zalratra.teleconsultpatientdev.models.medicalhistory.MedicalHistory;
import com.zalratra.teleconsultpatientdev.models.medicalhistory.Symptom;
import com.zalratra.teleconsultpatientdev.models.medicalhistory.getmedicalhistory.GetMedicalHistoryRequest;
import com.zalratra.teleconsultpatientdev.models.medicalhistory.getmedicalhistory.GetMedicalHistoryResponse;
import com.zalratra.teleconsultpatientdev.models.medicalhistory.getmedicalhistory.SearchSymptomRequest;
import com.zalratra.teleconsultpatientdev.models.medicalhistory.getmedicalhistory.SearchSymptomResponse;
import com.zalratra.teleconsultpatientdev.models.medicalhistory.insertmedicalhistory.InsertMedicalHistoryRequest;
import com.zalratra.teleconsultpatientdev.models.medicalhistory.insertmedicalhistory.InsertMedicalHistoryResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;
import com.zalratra.teleconsultpatientdev.utils.listener.OnConfirmListener;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.blurry.Blurry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers itself as the click listener of both chronic adapters in setListenerAdapter, so their
 * item actions come back to addNewSymptomFromSelect and removeSymptom.
 */
public class MedicalHistoryActivity extends BaseActivity implements ChronicAdapter.OnClickItemListener {
    private ChronicAdapter chronicAdapter;
    /**
     * Renders chronicSelected; it must be notified after every change to that list, because it
     * holds the same list instance.
     */
    private ChronicAdapter chronicSelectedAdapter;
    private List<String> chronics;
    /**
     * Items sent as the chronic list in update; filled from the stored history, from suggestion
     * picks and from typed entries.
     */
    private List<String> chronicSelected;
    /**
     * Handed to SymptomAdapter at creation; getSymptom replaces this reference, so it also pushes
     * the new list into the adapter with setListSymptom.
     */
    private List<Symptom> symptoms;

    @BindView(R.id.btnYes2)
    CustomTextviewFonts btnYes2;
    @BindView(R.id.btnNo2)
    CustomTextviewFonts btnNo2;

    @BindView(R.id.btnYes3)
    CustomTextviewFonts btnYes3;
    @BindView(R.id.btnNo3)
    CustomTextviewFonts btnNo3;

    //dynamic medication and allergy lists
    @BindView(R.id.btnAddTwo)
    LinearLayout btnAddTwo;
    @BindView(R.id.btnAddThree)
    LinearLayout btnAddThree;
    @BindView(R.id.rcvTwo)
    RecyclerView rcvTwo;
    @BindView(R.id.rcvThree)
    RecyclerView rcvThree;
    @BindView(R.id.btnNext)
    CustomTextviewFonts btnNext;
    /**
     * Row adapters for the medication and allergy sections; each wraps data2 or data3 directly, so
     * every list mutation here is followed by a notify call.
     */
    private ItemMedicalHistoryAdapter adapter2;
    private ItemMedicalHistoryAdapter adapter3;
    /**
     * One entry per input row; blank rows are allowed while editing and are stripped by
     * removeEmptyData before sending.
     */
    private List<String> data2;
    private List<String> data3;
    @BindView(R.id.edtProduce)
    AutoCompleteTextView edtProduce;

    @BindView(R.id.rcvProduce)
    RecyclerView rcvProduce;

    @BindView(R.id.view)
    View view;
    @BindView(R.id.rcvProduceSelected)
    RecyclerView rcvProduceSelected;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.edtHeight)
    CustomEditTextFonts edtHeight;
    @BindView(R.id.edtWeight)
    CustomEditTextFonts edtWeight;
    @BindView(R.id.viewGroup)
    ViewGroup viewGroup;
    private SymptomAdapter symptomAdapter;
    /**
     * Set in beforeTextChanged and read in onTextChanged of the same edit, so they describe the
     * field as it was just before the keystroke.
     */
    private boolean isHeight = false;
    private boolean isWeight = false;

    private boolean isFromSelectProfession = false;
    /**
     * Shared in-flight guard for the history fetch, the symptom fetch and the save; each callback
     * clears it before anything chained from it runs.
     */
    boolean isRequest = false;

    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, MedicalHistoryActivity.class);
        return intent;
    }

    /**
     * The flag travels as the IS_FROM_PROFESSION extra, which foundView reads to change the label
     * of the Next button.
     */
    public static Intent getStartIntent(Context context, boolean isFromSelectProfession) {
        Intent intent = new Intent(context, MedicalHistoryActivity.class);
        intent.putExtra("IS_FROM_PROFESSION", isFromSelectProfession);
        return intent;
    }

    @Override
    public void notFoundView() {

    }

    @Override
    public void foundView(View view) {
        // Defaults to false when the activity was started through the one-argument getStartIntent.
        isFromSelectProfession = getIntent().getBooleanExtra("IS_FROM_PROFESSION", false);
        if (isFromSelectProfession)
            btnNext.setText(getString(R.string.next));
        getMedicalHistory();
    }

    @Override
    public void setListener() {

        // auto-insert the decimal point into height and weight input
        edtWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Arms the decimal insertion only when the field holds exactly three characters
                // and no point yet.
                if (edtWeight.getText().toString().length() == 3 && !edtWeight.getText().toString().contains(".")) {
                    isWeight = true;
                } else {
                    isWeight = false;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (isWeight) {
                    if (edtWeight.getText().length() == 4) {
                        // When a fourth character is typed after three digits, the field is
                        // rewritten with a point before it, e.g. "652" then "3" gives "6523",
                        // which becomes "652.3". The setText call fires this watcher again, but
                        // beforeTextChanged then sees four characters, so isWeight is false and
                        // the rewrite does not repeat.
                        if (!s.toString().substring(3, 4).equals(".")) {
                            edtWeight.setText(new StringBuilder(edtWeight.getText().toString()).insert(3, ".").toString().substring(0, 3) + "." + edtWeight.getText().toString().substring(3, 4));
                            // Moves the cursor to the end, since setText would otherwise leave it
                            // at the start.
                            edtWeight.setSelection(edtWeight.getText().length());
                        }
                    }
                }

                // Next stays disabled while either field is empty or holds only points, e.g. "."
                // becomes "" after the points are removed, so the button is disabled.
                if (edtWeight.getText().toString().isEmpty() || edtHeight.getText().toString().isEmpty() || edtWeight.getText().toString().replaceAll("\\.", "").isEmpty() || edtHeight.getText().toString().replaceAll("\\.", "").isEmpty()) {
                    btnNext.setEnabled(false);
                } else {
                    btnNext.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        edtHeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Same scheme as weight, but the point goes after the first character.
                if (edtHeight.getText().toString().length() == 1 && !edtHeight.getText().toString().contains(".")) {
                    isHeight = true;
                } else {
                    isHeight = false;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (isHeight) {
                    if (edtHeight.getText().length() == 2) {
                        // For example, "1" then "7" gives "17", which is rewritten to "1.7".
                        if (!s.toString().substring(1, 2).equals(".")) {
                            edtHeight.setText(new StringBuilder(edtHeight.getText().toString()).insert(1, ".").toString().substring(0, 1) + "." + edtHeight.getText().toString().substring(1, 2));
                            edtHeight.setSelection(edtHeight.getText().length());
                        }
                    }
                }

                // Same enable rule as in the weight watcher, so editing either field re-evaluates
                // both.
                if (edtWeight.getText().toString().isEmpty() || edtHeight.getText().toString().isEmpty() || edtWeight.getText().toString().replaceAll("\\.", "").isEmpty() || edtHeight.getText().toString().replaceAll("\\.", "").isEmpty()) {
                    btnNext.setEnabled(false);
                } else {
                    btnNext.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The lists and adapters built in createAdapter are used by the symptom setup, the
        // listeners and the RecyclerView binding, so it must run first.
        createAdapter();
        createAdapterSymptom();
        setListenerAdapter();
        setRecycleView();
    }

    public void getSymptom() {
        showLoading();
        // Returns without sending while another call is still in flight.
        if (isRequest) return;
        isRequest = true;
        BaseRequest<SearchSymptomRequest> requestBaseRequest = new BaseRequest<>("searchSymptom",
                new SearchSymptomRequest("", this), "query searchSymptom($search: String!) {\n  searchSymptom(search: $search) {\n    list {\n      id\n     symptom\n      isUrgent\n      }\n    error\n    }\n}\n");
        APIController.builderV1().getSymptomMedical(Utils.getToken(), requestBaseRequest).enqueue(new Callback<BaseResponse<SearchSymptomResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<SearchSymptomResponse>> call, Response<BaseResponse<SearchSymptomResponse>> response) {
                isRequest = false;
                hideLoading();
                // A missing body leaves the suggestion list unchanged.
                if ((response.body() == null) || (response.body().getData() == null) || (response.body().getData().getDataResponse() == null)) {
                    return;
                }
                // A non-empty error string from the server is shown to the user, and the list is
                // not replaced.
                if (response.body().getData().getDataResponse().getError() != null && !response.body().getData().getDataResponse().getError().isEmpty()) {
                    showDialogNotification(response.body().getData().getDataResponse().getError());
                    return;
                }
                // The new list becomes the field and is also pushed into the adapter, which held
                // the old instance.
                symptoms = response.body().getData().getDataResponse().getSymptoms();
                symptomAdapter.setListSymptom(symptoms);
                symptomAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<BaseResponse<SearchSymptomResponse>> call, Throwable t) {
                isRequest = false;
                hideLoading();

                // A failed symptom search leaves the medication and allergy answers as loaded, and
                // the symptom list keeps its previous contents.
            }
        });
    }

    @Override
    public void getMedicalHistory() {
        showLoading();
        if (isRequest) return;
        isRequest = true;
        // The user id comes from the cached account and is sent as a string.
        BaseRequest<GetMedicalHistoryRequest> requestBaseRequest = new BaseRequest<>("getDetailMedicalHistory",
                new GetMedicalHistoryRequest(Account.getCache().getId() + "", this), "query getDetailMedicalHistory($user_id: String!) {\n  getDetailMedicalHistory(user_id: $user_id) {\n    history {\n      user_id\n      medication\n      allergies\n      medicalProcedure\n chronic_illness\n height \n weight \n     __typename\n    }\n    error\n    __typename\n  }\n}\n");
        APIController.builderV1().getMedicalHistory(Utils.getToken(), requestBaseRequest).enqueue(new Callback<BaseResponse<GetMedicalHistoryResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetMedicalHistoryResponse>> call, Response<BaseResponse<GetMedicalHistoryResponse>> response) {
                // The flag is cleared before setupDataDefault or setUpData runs, because both
                // chain into getSymptom, which would otherwise return early.
                isRequest = false;
                hideLoading();
                if ((response.body() == null) || (response.body().getData() == null) || (response.body().getData().getEmergencyDataResponse() == null)) {
                    setupDataDefault();
                    return;
                }
                // Any non-null error, even an empty one, is treated as "no stored history": the
                // one-time dialog may appear and the form is reset to defaults.
                if (response.body().getData().getEmergencyDataResponse().getError() != null) {
                    showOnceTimeMedicalHistory();
                    setupDataDefault();
                    return;
                }

                setUpData(response.body().getData().getEmergencyDataResponse().getMedicalHistory());
            }

            @Override
            public void onFailure(Call<BaseResponse<GetMedicalHistoryResponse>> call, Throwable t) {
                isRequest = false;
                hideLoading();
                setupDataDefault();
            }
        });
    }

    /**
     * Resets both yes/no sections to the "No" state and empties their rows. The chosen button is
     * shown disabled in white and the other enabled in black. Next stays disabled until both
     * measurements are entered, and the symptom fetch follows.
     */
    private void setupDataDefault() {
        btnNext.setEnabled(false);
        int color = getResources().getColor(R.color.color_white);
        int color2 = getResources().getColor(R.color.color_black);

        data2.clear();
        rcvTwo.setVisibility(View.GONE);
        adapter2.notifyDataSetChanged();
        btnAddTwo.setVisibility(View.GONE);
        btnNo2.setEnabled(false);
        btnNo2.setTextColor(color);
        btnYes2.setEnabled(true);
        btnYes2.setTextColor(color2);

        data3.clear();
        rcvThree.setVisibility(View.GONE);
        adapter3.notifyDataSetChanged();
        btnAddThree.setVisibility(View.GONE);
        btnNo3.setEnabled(false);
        btnNo3.setTextColor(color);
        btnYes3.setEnabled(true);
        btnYes3.setTextColor(color2);

        getSymptom();
    }

    /**
     * Fills the form from a stored history. A section with stored entries shows its rows with
     * "Yes" marked as chosen; an empty one gets "No" marked. The symptom fetch follows.
     */
    private void setUpData(MedicalHistory medicalHistory) {
        // An empty stored chronic list leaves the current selection as it is instead of clearing
        // it.
        if (medicalHistory.getChronics().size() > 0) {
            chronicSelected.clear();
            chronicSelected.addAll(medicalHistory.getChronics());
            chronicSelectedAdapter.notifyDataSetChanged();
        }
        if (medicalHistory.getMedication().size() > 0) {
            btnYes2.setEnabled(false);
            btnYes2.setTextColor(getResources().getColor(R.color.color_white));
            rcvTwo.setVisibility(View.VISIBLE);
            btnAddTwo.setVisibility(View.VISIBLE);
            btnAddTwo.setEnabled(true);

        } else {
            btnNo2.setEnabled(false);
            btnNo2.setTextColor(getResources().getColor(R.color.color_white));
            rcvTwo.setVisibility(View.GONE);
            btnAddTwo.setVisibility(View.GONE);
        }

        if (medicalHistory.getAllergies().size() > 0) {
            btnYes3.setEnabled(false);
            btnYes3.setTextColor(getResources().getColor(R.color.color_white));
            rcvThree.setVisibility(View.VISIBLE);
            btnAddThree.setVisibility(View.VISIBLE);
            btnAddThree.setEnabled(true);

        } else {
            btnNo3.setEnabled(false);
            btnNo3.setTextColor(getResources().getColor(R.color.color_white));
            rcvThree.setVisibility(View.GONE);
            btnAddThree.setVisibility(View.GONE);
        }

        // The row lists are refilled after the section visibility is set, and both adapters are
        // then notified.
        data2.clear();
        data2.addAll(medicalHistory.getMedication());
        data3.clear();
        data3.addAll(medicalHistory.getAllergies());

        adapter2.notifyDataSetChanged();
        adapter3.notifyDataSetChanged();
        // setText also fires the height watcher, which re-evaluates Next against both fields
        // before the explicit setEnabled below.
        if (medicalHistory.getHeight() != null) {
            Float height = medicalHistory.getHeight();
            edtHeight.setText(height + "");
            btnNext.setEnabled(true);
        } else {
            btnNext.setEnabled(false);
        }
        // This weight check runs last, so its setEnabled call is the one that remains.
        if (medicalHistory.getWeight() != null) {
            Float weight = medicalHistory.getWeight();
            edtWeight.setText(weight + "");
            btnNext.setEnabled(true);
        } else {
            btnNext.setEnabled(false);
        }
        getSymptom();
    }

    /**
     * Validates and parses the measurements, then saves the whole form. On success the activity
     * returns RESULT_OK with the extra "medical" set to "complete"; on failure a notification
     * dialog is shown and the screen stays open.
     */
    public void update() {
        showLoading();
        String height = edtHeight.getText().toString();
        String weight = edtWeight.getText().toString();
        // Either empty field stops the save quietly, with the loading indicator hidden again.
        if (TextUtils.isEmpty(height) || TextUtils.isEmpty(weight)) {
            hideLoading();
            return;
        }
        float nHeight, nWeight;
        // Text such as "." passes the empty check but fails to parse, so the method returns at
        // this point.
        try {
            nHeight = Float.parseFloat(height);
            nWeight = Float.parseFloat(weight);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            hideLoading();
            return;
        }

        // Returns without sending while another call is still in flight.
        if (isRequest) return;
        isRequest = true;
        // Sends the medication and allergy rows and the chronic selection with blank entries
        // removed, an empty list in the fourth position, and the parsed height and weight.
        BaseRequest<InsertMedicalHistoryRequest> requestBaseRequest = new BaseRequest<>("insertMedicalHistory",
                new InsertMedicalHistoryRequest(Account.getCache().getId(), removeEmptyData(adapter2.getData()), removeEmptyData(adapter3.getData()), new ArrayList<>(), removeEmptyData(chronicSelected), nHeight, nWeight), "mutation insertMedicalHistory($input: medicalHistoryInput) {\n  insertMedicalHistory(input: $input) {\n    history {\n      user_id\n      medication\n      allergies\n      medicalProcedure\n  chronic_illness\n height\n weight\n    __typename\n    }\n    error\n    __typename\n  }\n}\n");
        APIController.builderV1().insertMedicalHistory(Utils.getToken(), requestBaseRequest).enqueue(new Callback<BaseResponse<InsertMedicalHistoryResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<InsertMedicalHistoryResponse>> call, Response<BaseResponse<InsertMedicalHistoryResponse>> response) {
                hideLoading();
                isRequest = false;
                if ((response.body() == null) || (response.body().getData() == null) || (response.body().getData().getEmergencyDataResponse() == null)) {
                    showDialogNotification(getString(R.string.update_medical_failed));
                    return;
                }
                try {
                    // Any non-null error in the response counts as a failed save.
                    if (response.body().getData().getEmergencyDataResponse().getError() != null) {
                        showDialogNotification(getString(R.string.update_medical_failed));
                    } else {
                        // Callers can look for the "medical" extra to tell that the form was
                        // completed.
                        Intent intent = new Intent();
                        intent.putExtra("medical", "complete");
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                } catch (Exception e) {
                    // If reading the response throws, the screen still closes with RESULT_OK, but
                    // without the extra.
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<InsertMedicalHistoryResponse>> call, Throwable t) {
                hideLoading();
                isRequest = false;
                showDialogNotification(getString(R.string.update_medical_failed));
            }
        });
    }

    /**
     * Returns a copy without empty strings, leaving the source list untouched, e.g. ["a", "", "",
     * "b"] gives ["a", "b"].
     */
    private List<String> removeEmptyData(List<String> items) {
        List<String> listNew = new ArrayList<>();
        listNew.addAll(items);
        for (int i = 0; i < listNew.size(); i++) {
            if (TextUtils.isEmpty(listNew.get(i))) {
                // Stepping the index back re-checks the slot that the shifted element now fills;
                // otherwise the second of two adjacent blanks would be skipped.
                listNew.remove(i);
                i--;
            }
        }
        return listNew;
    }

    /**
     * A typed entry is handled exactly like a picked suggestion.
     */
    public void addNewSymptomFromInput(String symptom) {
        addNewSymptomFromSelect(symptom);
    }

    @OnClick({R.id.btnYes2, R.id.btnNo2, R.id.btnYes3, R.id.btnNo3, R.id.btnAddTwo, R.id.btnAddThree, R.id.btnNext, R.id.btnAdd, R.id.btnBack, R.id.btnChatSupport})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnChatSupport:
                Intent intent = new Intent(this, ChatWindowActivity.class);
                intent.putExtra("KEY_GROUP_ID", "");//Set your department's id here
                intent.putExtra("KEY_LICENCE_NUMBER", "YOUR_LIVECHAT_LICENCE_NUMBER");
                intent.putExtra("KEY_VISITOR_NAME", Account.getCache().getName());//pass a visitor name
                intent.putExtra("KEY_VISITOR_EMAIL", Account.getCache().getEmail());//pass a visitor email
                intent.putExtra( "myParam", "Android Rules!");
                startActivity(intent);
                break;
            case R.id.btnAdd:
                // The input is trimmed first, so whitespace-only input adds nothing.
                String produce = edtProduce.getText().toString().trim();
                if (TextUtils.isEmpty(produce))
                    return;
                addNewSymptomFromInput(produce);
                edtProduce.setText("");
                break;
            case R.id.btnBack:
                onBackPressed();
                break;
            // Choosing "Yes" shows the rows and seeds one blank row when the list is empty, so an
            // input field appears right away.
            case R.id.btnYes2:
                rcvTwo.setVisibility(View.VISIBLE);
                if (data2.size() == 0) data2.add("");
                adapter2.notifyDataSetChanged();
                btnAddTwo.setVisibility(View.VISIBLE);
                btnYes2.setEnabled(false);
                btnYes2.setTextColor(getResources().getColor(R.color.color_white));
                btnNo2.setEnabled(true);
                btnNo2.setTextColor(getResources().getColor(R.color.color_black));

                break;
            // Choosing "No" discards every entered row for this section.
            case R.id.btnNo2:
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
                if (data3.size() == 0) data3.add("");
                adapter3.notifyDataSetChanged();
                btnAddThree.setVisibility(View.VISIBLE);
                btnYes3.setEnabled(false);
                btnYes3.setTextColor(getResources().getColor(R.color.color_white));
                btnNo3.setEnabled(true);
                btnNo3.setTextColor(getResources().getColor(R.color.color_black));
                break;
            case R.id.btnNo3:
                data3.clear();
                rcvThree.setVisibility(View.GONE);
                adapter3.notifyDataSetChanged();
                btnAddThree.setVisibility(View.GONE);
                btnNo3.setEnabled(false);
                btnNo3.setTextColor(getResources().getColor(R.color.color_white));
                btnYes3.setEnabled(true);
                btnYes3.setTextColor(getResources().getColor(R.color.color_black));
                break;
            case R.id.btnAddTwo:
                // Each section holds at most 20 rows; at the cap a dialog is shown instead of
                // adding a row.
                if (data2.size() >= 20) {
                    showDialogNotification(getString(R.string.error_medical_history_max_limit));
                } else {
                    data2.add("");
                }
                adapter2.notifyDataSetChanged();
                break;
            case R.id.btnAddThree:
                if (data3.size() >= 20) {
                    showDialogNotification(getString(R.string.error_medical_history_max_limit));
                } else {
                    data3.add("");
                }
                adapter3.notifyDataSetChanged();
                break;
            case R.id.btnNext:
                update();
                break;
        }
    }

    /**
     * Builds the backing lists and every adapter except the symptom one; the other setup methods
     * rely on these objects.
     */
    public void createAdapter() {
        // The add-row buttons start disabled and are re-enabled by row text changes or by stored
        // data in setUpData.
        btnAddTwo.setEnabled(false);
        btnAddThree.setEnabled(false);
        chronics = new ArrayList<>();
        chronicSelected = new ArrayList<>();
        symptoms = new ArrayList<>();
        data2 = new ArrayList<>();
        data3 = new ArrayList<>();

        chronicAdapter = new ChronicAdapter(this, chronics, false);
        chronicSelectedAdapter = new ChronicAdapter(this, chronicSelected, true);

        // The third argument is a label string passed to each row adapter.
        adapter2 = new ItemMedicalHistoryAdapter(this, data2, "Your Medication");
        adapter3 = new ItemMedicalHistoryAdapter(this, data3, "Your Allergies or Drug Sensitivities");
    }

    public void createAdapterSymptom() {
        symptomAdapter = new SymptomAdapter(this, R.layout.item_symptom, symptoms);
        edtProduce.setAdapter(symptomAdapter);
        // Suggestions appear from the first typed character.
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

        // Picking a suggestion only copies its text into the box; the user still has to press add
        // to select it.
        edtProduce.setOnItemClickListener((parent, view, position, id) -> {
            hideKeyboard();
            // The position is read from the adapter's temp list rather than from symptoms, so it
            // must match what the dropdown showed.
            Symptom symptom = symptomAdapter.getListTempSymptom().get(position);
            if (symptom == null)
                return;
            String s = String.format("%s", symptom.getSymptom());
            edtProduce.setText(s);
        });
    }

    /**
     * Connects the row adapters' remove and edit callbacks to the backing lists and the add-row
     * buttons.
     */
    public void setListenerAdapter() {
        chronicAdapter.setOnClickItemListener(this);
        chronicSelectedAdapter.setOnClickItemListener(this);

        adapter2.setOnDataChangeListener(new ItemMedicalHistoryAdapter.OnDataChangeListener() {
            @Override
            public void onRemove(int position) {
                // Removes the row from the shared list and redraws the whole adapter.
                data2.remove(position);
                adapter2.notifyDataSetChanged();
            }

            @Override
            public void onTextChange(String text, int position) {
                // The add-row button follows the text of the row just edited, so an empty row
                // disables adding another.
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

    @Override
    public int getViewResource() {
        return R.layout.activity_medical_history;
    }

    /**
     * Binds each adapter to its list view.
     */
    public void setRecycleView() {
        rcvProduce.setAdapter(chronicAdapter);
        rcvProduceSelected.setAdapter(chronicSelectedAdapter);

        rcvTwo.setAdapter(adapter2);
        rcvThree.setAdapter(adapter3);

        // Two-column grids and single-column lists with vertical scrolling turned off in their
        // layout managers.
        rcvProduce.setLayoutManager(new GridLayoutManager(this, 2, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rcvProduceSelected.setLayoutManager(new GridLayoutManager(this, 2, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rcvTwo.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rcvThree.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
    }

    /**
     * Appends the item, so duplicates are kept, then shows the divider and the selected list.
     */
    @Override
    public void addNewSymptomFromSelect(String symptom) {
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

    @Override
    public void removeSymptom(String symptom) {
        // Removes only the first equal entry; when the list becomes empty, the divider and the
        // list are hidden.
        chronicSelected.remove(symptom);
        if (chronicSelected.size() == 0) {
            view.setVisibility(View.GONE);
            rcvProduceSelected.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            rcvProduceSelected.setVisibility(View.VISIBLE);
        }
        chronicSelectedAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Removes any blur left by the one-time dialog before leaving.
        Blurry.delete(viewGroup);
        super.onBackPressed();
    }

    /**
     * Shows the one-time medical history dialog over a blurred background. It appears only when an
     * account is cached and its business type is INCOME.
     */
    private void showOnceTimeMedicalHistory() {
        Account cache = Account.getCache();
        if (cache == null) return;
        if (cache.getBizType() == BizType.INCOME) {
            // Blurs viewGroup with radius 18 and sampling 10 under a tint while the dialog is
            // open.
            Blurry.with(this).radius(18).sampling(10).color(Color.argb(22,235,240,247)).onto(viewGroup);
            OneTimeMedicalHistoryDialog medicalHistoryDialog = new OneTimeMedicalHistoryDialog(this);
            medicalHistoryDialog.setListener(new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    // Confirming removes the blur and keeps the user on the form.
                    Blurry.delete(viewGroup);
                }

                @Override
                public void onCancel() {
                    // Cancelling closes the screen without saving.
                    MedicalHistoryActivity.this.finish();
                }
            });
            medicalHistoryDialog.show();
        }
    }
}
