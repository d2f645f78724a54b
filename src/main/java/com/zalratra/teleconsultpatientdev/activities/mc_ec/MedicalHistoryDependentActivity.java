/*
 * Shows and edits a dependent's medical history, then sends it to the server. The data covers
 * chronic illnesses picked from a symptom search, lists of medications and allergies, and height
 * and weight. setListener must run before foundView: it reads the dependent from the launch
 * intent, attaches the number watchers and builds the lists, adapters and recycler views.
 * foundView then fills the form, either with defaults or with the dependent's saved values, and
 * both paths start the symptom search. The Next button calls update, which posts one GraphQL
 * mutation and closes the screen with RESULT_OK on success. The isRequest flag is shared by both
 * network calls.
 */
package com.zalratra.teleconsultpatientdev.activities.mc_ec;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

import com.livechatinc.inappchat.ChatWindowActivity;
import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.adapters.medicalhistory.ChronicAdapter;
import com.zalratra.teleconsultpatientdev.adapters.medicalhistory.ItemMedicalHistoryAdapter;
import com.zalratra.teleconsultpatientdev.adapters.medicalhistory.SymptomAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.dependent.OutputDependent;
import com.zalratra.teleconsultpatientdev.models.dependent.UpdateMedicalDependentRequest;
import com.zalratra.teleconsultpatientdev.models.dependent.UpdateMedicalDependentResponse;
import com.zalratra.teleconsultpatientdev.models.medicalhistory.Symptom;
import com.zalratra.teleconsultpatientdev.models.medicalhistory.getmedicalhistory.SearchSymptomRequest;
import com.zalratra.teleconsultpatientdev.models.medicalhistory.getmedicalhistory.SearchSymptomResponse;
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
 * Also serves as the click listener for both chronic-illness adapters, which call back to add or
 * remove entries in chronicSelected.
 */
public class MedicalHistoryDependentActivity extends BaseActivity implements ChronicAdapter.OnClickItemListener {
    @BindView(R.id.rcvProduce)
    RecyclerView rcvProduce;
    @BindView(R.id.rcvProduceSelected)
    RecyclerView rcvProduceSelected;
    @BindView(R.id.btnYes2)
    CustomTextviewFonts btnYes2;
    @BindView(R.id.btnNo2)
    CustomTextviewFonts btnNo2;
    @BindView(R.id.rcvTwo)
    RecyclerView rcvTwo;
    @BindView(R.id.btnAddTwo)
    LinearLayout btnAddTwo;
    @BindView(R.id.btnYes3)
    CustomTextviewFonts btnYes3;
    @BindView(R.id.btnNo3)
    CustomTextviewFonts btnNo3;
    @BindView(R.id.edtHeight)
    CustomEditTextFonts edtHeight;
    @BindView(R.id.edtWeight)
    CustomEditTextFonts edtWeight;
    @BindView(R.id.btnNext)
    CustomTextviewFonts btnNext;
    @BindView(R.id.rcvThree)
    RecyclerView rcvThree;
    @BindView(R.id.btnAddThree)
    LinearLayout btnAddThree;
    @BindView(R.id.edtProduce)
    AutoCompleteTextView edtProduce;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.view2)
    View view2;

    /**
     * Two ChronicAdapter instances share this activity as listener: the first is built over
     * chronics with false, the selected one over chronicSelected with true.
     */
    private ChronicAdapter chronicAdapter;
    private ChronicAdapter chronicSelectedAdapter;
    private SymptomAdapter symptomAdapter;
    /**
     * adapter2 backs the medication rows (data2) and adapter3 backs the allergy rows (data3). Each
     * row is one string, and an empty string stands for a row the user has not filled yet.
     */
    private ItemMedicalHistoryAdapter adapter2;
    private ItemMedicalHistoryAdapter adapter3;
    private List<String> chronics;
    private List<String> chronicSelected;
    private List<Symptom> symptoms;
    private List<String> data2;
    private List<String> data3;
    /**
     * Set from the launch intent in setListener; when null, foundView shows the default form
     * instead of saved values.
     */
    private OutputDependent outputDependent;
    /**
     * Set in beforeTextChanged and read in onTextChanged of the matching watcher, so the decimal
     * point is inserted only right after the field held exactly one (height) or three (weight)
     * digits.
     */
    private boolean isHeight = false;
    private boolean isWeight = false;
    /**
     * Shared by getSymptom and update. While one call is in flight, the other returns early
     * without sending its request.
     */
    boolean isRequest = false;
    /**
     * The extra key "output_dependent" must match the key read back in setListener.
     */
    public static Intent getStartIntent(Context context, OutputDependent dependent) {
        Intent intent = new Intent(context, MedicalHistoryDependentActivity.class);
        intent.putExtra("output_dependent", dependent);
        return intent;
    }


    /**
     * Depends on setListener having already set outputDependent and created the lists and
     * adapters. Otherwise the data lists would be null here.
     */
    @Override
    public void foundView(View view) {

        // A null dependent means nothing was passed in the intent, so the form starts in its
        // default state.
        if (outputDependent == null)
            setupDataDefault();
        else
            setUpData(outputDependent);

    }

    @Override
    public void setListener() {
        // Read first so foundView can choose between default and saved data.
        outputDependent = (OutputDependent) getIntent().getSerializableExtra("output_dependent");
        edtWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Records, before the edit, whether the weight is exactly three digits with no
                // point yet. onTextChanged uses this to tell a fourth typed digit from other
                // edits.
                if (edtWeight.getText().toString().length() == 3 && !edtWeight.getText().toString().contains(".")) {
                    isWeight = true;
                } else {
                    isWeight = false;
                }

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Insert a decimal point after the third digit of the weight
                if (isWeight && edtWeight.getText().length() == 4) {
                    if (!s.toString().substring(3, 4).equals(".")) {
                        edtWeight.setText(edtWeight.getText().toString().substring(0, 3) + "." + edtWeight.getText().toString().substring(3, 4));
                        edtWeight.setSelection(edtWeight.getText().length());
                    }
                }

                // Next is enabled only when both fields hold something other than dots. A field
                // containing just "." counts as empty after the dots are removed, so Next stays
                // disabled. The same check is repeated in the height watcher because either field
                // can change last.
                if (!edtWeight.getText().toString().isEmpty() && !edtHeight.getText().toString().isEmpty()
                        && !edtWeight.getText().toString().replaceAll("\\.", "").isEmpty() && !edtHeight.getText().toString().replaceAll("\\.", "").isEmpty())
                    btnNext.setEnabled(true);
                else
                    btnNext.setEnabled(false);


            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
        edtHeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Same pattern as the weight watcher, but after one digit: "1" followed by "7"
                // becomes "1.7".
                if (edtHeight.getText().toString().length() == 1 && !edtHeight.getText().toString().contains(".")) {
                    isHeight = true;
                } else {
                    isHeight = false;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Insert a decimal point after the first digit of the height
                if (isHeight && edtHeight.getText().length() == 2) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        edtHeight.setText(edtHeight.getText().toString().substring(0, 1) + "." + edtHeight.getText().toString().substring(1, 2));
                        edtHeight.setSelection(edtHeight.getText().length());
                    }
                }

                if (!edtWeight.getText().toString().isEmpty() && !edtHeight.getText().toString().isEmpty()
                        && !edtWeight.getText().toString().replaceAll("\\.", "").isEmpty() && !edtHeight.getText().toString().replaceAll("\\.", "").isEmpty())
                    btnNext.setEnabled(true);
                else
                    btnNext.setEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
        createAdapter();
        createAdapterSymptom();
        setListenerAdapter();
        setRecycleView();
    }

    /**
     * Loads the symptom suggestions by searching with an empty string and fills the autocomplete
     * adapter with the returned list.
     */
    public void getSymptom() {
        showLoading();
        if (isRequest) {
            return;
        }
        isRequest = true;
        BaseRequest<SearchSymptomRequest> baseRequest = new BaseRequest<>("searchSymptom",
                new SearchSymptomRequest("", this),
                "query searchSymptom($search: String!) {\n  searchSymptom(search: $search) {\n    list {\n      id\n     symptom\n      isUrgent\n      }\n    error\n    }\n}\n");
        APIController.builderV1().getSymptomMedical(Utils.getToken(), baseRequest).enqueue(new Callback<BaseResponse<SearchSymptomResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<SearchSymptomResponse>> call, Response<BaseResponse<SearchSymptomResponse>> response) {
                isRequest = false;
                hideLoading();
                // A missing body or data is ignored silently and the suggestion list stays as it
                // was.
                if (response.body() == null || response.body().getData() == null || response.body().getData().getDataResponse() == null)
                    return;
                // A non-empty error string from the server is shown to the user, and the list is
                // not replaced.
                if (response.body().getData().getDataResponse().getError() != null && !response.body().getData().getDataResponse().getError().isEmpty()) {
                    showDialogNotification(response.body().getData().getDataResponse().getError());
                    return;
                }
                // The field is reassigned and also handed to the adapter, since the adapter was
                // built over the earlier list object.
                symptoms = response.body().getData().getDataResponse().getSymptoms();
                symptomAdapter.setListSymptom(symptoms);
                symptomAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<BaseResponse<SearchSymptomResponse>> call, Throwable t) {
                isRequest = false;
                hideLoading();
                // A failed search leaves the form as it is and shows an error.
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    /**
     * Default state for a new dependent: both questions answered "No", the lists empty and hidden,
     * and Next disabled until height and weight are typed.
     */
    private void setupDataDefault() {


        btnNext.setEnabled(false);

        int white = getResources().getColor(R.color.color_white);
        int dark = getResources().getColor(R.color.color_black);


        // In each Yes/No pair the chosen answer is the disabled button, drawn in white. The other
        // stays enabled and black so it can be clicked. The btnNo2 and btnNo3 click cases apply
        // the same styling.
        data2.clear();
        rcvTwo.setVisibility(View.GONE);
        adapter2.notifyDataSetChanged();
        btnAddTwo.setVisibility(View.GONE);
        btnNo2.setEnabled(false);
        btnNo2.setTextColor(white);
        btnYes2.setEnabled(true);
        btnYes2.setTextColor(dark);

        data3.clear();
        rcvThree.setVisibility(View.GONE);
        adapter3.notifyDataSetChanged();
        btnAddThree.setVisibility(View.GONE);
        btnNo3.setEnabled(false);
        btnNo3.setTextColor(white);
        btnYes3.setEnabled(true);
        btnYes3.setTextColor(dark);
        getSymptom();
    }

    /**
     * Fills the form from saved values. A non-empty medication or allergy list selects "Yes" and
     * shows its rows. An empty one selects "No" and hides them.
     */
    private void setUpData(OutputDependent dependent) {

        // The saved chronic illnesses replace chronicSelected only when there is at least one.
        // With none, the list keeps whatever it held.
        if (dependent.getChronic_illness().size() > 0) {
            chronicSelected.clear();
            chronicSelected.addAll(dependent.getChronic_illness());
            chronicSelectedAdapter.notifyDataSetChanged();
        }

        if (dependent.getMedication().size() > 0) {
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

        if (dependent.getAllergies().size() > 0) {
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

        // The lists are replaced after the visibility is set, and both adapters are then notified
        // together.
        data2.clear();
        data2.addAll(dependent.getMedication());

        data3.clear();
        data3.addAll(dependent.getAllergies());

        adapter2.notifyDataSetChanged();
        adapter3.notifyDataSetChanged();

        Float height = dependent.getHeight();
        // The Float is turned into text by string concatenation, for example 1.7f shows as "1.7".
        // This setText also runs the height watcher.
        edtHeight.setText(height + "");
        // Enabled directly, because the saved values count as complete even before the watchers
        // run.
        btnNext.setEnabled(true);


        Float weight = dependent.getWeight();
        edtWeight.setText(weight + "");
        btnNext.setEnabled(true);
        getSymptom();
    }


    /**
     * Reads height and weight, parses them as floats and sends the medication, allergy and
     * chronic-illness lists with the dependent's id in one mutation.
     */
    public void update() {
        showLoading();
        String heiehtStr = edtHeight.getText().toString();
        String weightStr = edtWeight.getText().toString();
        // Empty fields end the method before any parsing or request.
        if (TextUtils.isEmpty(heiehtStr) || TextUtils.isEmpty(weightStr)) {
            return;
        }
        // Text such as "1." or "705.2" parses with Float.parseFloat. Anything unparsable shows the
        // common error and sends nothing.
        float heiehtFloat = 0, weightFloat = 0;
        try {
            heiehtFloat = Float.parseFloat(heiehtStr);
            weightFloat = Float.parseFloat(weightStr);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            hideLoading();
            showDialogNotification(getString(R.string.error_common));
            return;
        }
        // Checked after validation, so invalid input still gets its error dialog while a request
        // is running.
        if (isRequest) {
            return;
        }
        isRequest = true;
        // Each list goes through removeEmptyData, so blank rows added by the Yes and Add buttons
        // are never sent.
        BaseRequest<UpdateMedicalDependentRequest> baseRequest = new BaseRequest<>(
                "updateMedicalDependentNew",

                new UpdateMedicalDependentRequest(
                        outputDependent.getId(),
                        removeEmptyData(adapter2.getData()),
                        removeEmptyData(adapter3.getData()),
                        removeEmptyData(chronicSelected),
                        heiehtFloat, weightFloat),

                "mutation updateMedicalDependentNew($dependent_id: Int!,$medication: [String],$allergies: [String],$chronic_illness: [String],$height: Float,$weight: Float) {\n updateMedicalDependentNew(dependent_id: $dependent_id, medication: $medication,allergies: $allergies,chronic_illness: $chronic_illness,height: $height,weight: $weight) {\n   error{\n       code\n       msg\n       }\n   update\n}\n}\n");

        APIController.builderV1().updateMedicalDependent(Utils.getToken(), baseRequest)
                .enqueue(new Callback<BaseResponse<UpdateMedicalDependentResponse>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<UpdateMedicalDependentResponse>> call, Response<BaseResponse<UpdateMedicalDependentResponse>> response) {
                        hideLoading();
                        isRequest = false;
                        // A response without data counts as a failure here, unlike in getSymptom,
                        // and shows the common error.
                        if (response.body() == null || response.body().getData() == null || response.body().getData().getDataResponse() == null) {
                            showDialogNotification(getString(R.string.error_common));
                            return;
                        }
                        // Only a true update flag closes the screen. A false flag keeps the form
                        // open with the user's input so it can be retried.
                        if (response.body().getData().getDataResponse().isUpdate()) {
                            onFinishedNext();
                        } else {
                            showDialogNotification(getString(R.string.update_medical_failed));
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<UpdateMedicalDependentResponse>> call, Throwable t) {
                        hideLoading();
                        isRequest = false;
                        showDialogNotification(getString(R.string.update_medical_failed));
                    }
                });

    }

    /**
     * Reports RESULT_OK to the calling screen and closes this one. It runs only after the server
     * confirms the update.
     */
    protected void onFinishedNext() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public int getViewResource() {
        return R.layout.activity_medical_history;
    }

    /**
     * Returns a new list holding the input without null or empty strings, and the input list
     * itself is left unchanged. Example: ["a", "", "", "b"] gives ["a", "b"].
     */
    private List<String> removeEmptyData(List<String> list) {
        List<String> result = new ArrayList<>();
        result.addAll(list);
        for (int i = 0; i < result.size(); i++) {
            //Remove string empty
            if (TextUtils.isEmpty(result.get(i))) {
                result.remove(i);
                // Stepping the index back rechecks the element that shifted into this slot, so two
                // empty strings in a row are both removed.
                i--;
            }
        }
        return result;
    }

    @OnClick({R.id.btnBack, R.id.btnChatSupport, R.id.btnAdd, R.id.btnAddThree,
            R.id.btnNo2, R.id.btnYes2, R.id.btnYes3, R.id.btnNo3, R.id.btnNext,
            R.id.btnAddTwo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnNext:
                update();
                break;
            case R.id.btnBack:
                onBackPressed();
                break;
            case R.id.btnChatSupport:
                // Opens the LiveChat in-app chat, passing the cached account's name and email as
                // visitor details.
                Intent intent = new Intent(this, ChatWindowActivity.class);
                intent.putExtra("KEY_GROUP_ID", "");//optional, grouping variable
                intent.putExtra("KEY_LICENCE_NUMBER", "YOUR_LIVECHAT_LICENCE_NUMBER");//required, customer license
                intent.putExtra("KEY_VISITOR_NAME", Account.getCache().getName()); //optional, pass null for visitor name autogeneration
                intent.putExtra("KEY_VISITOR_EMAIL", Account.getCache().getEmail()); //optional, visitor email
                intent.putExtra("myParam", "Android Rules!");//optional, visitor custom parameter
                startActivity(intent);
                break;
            // Choosing "Yes" with no rows adds one empty row, so a first input field appears.
            case R.id.btnYes2:
                rcvTwo.setVisibility(View.VISIBLE);

                if (data2.size() == 0)
                    data2.add("");
                adapter2.notifyDataSetChanged();
                btnAddTwo.setVisibility(View.VISIBLE);
                btnYes2.setEnabled(false);
                btnYes2.setTextColor(getResources().getColor(R.color.color_white));
                btnNo2.setEnabled(true);
                btnNo2.setTextColor(getResources().getColor(R.color.color_black));
                break;
            // Choosing "No" drops every medication row, so none of them are sent on update.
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

                if (data3.size() == 0)
                    data3.add("");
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
            // Adds the trimmed text typed in the search box as a chronic illness, even when it
            // does not match a suggestion, then clears the box.
            case R.id.btnAdd:
                String symptom = edtProduce.getText().toString().trim();
                if (TextUtils.isEmpty(symptom))
                    return;
                addNewSymptomFromInput(symptom);
                edtProduce.setText("");
                break;
            // Each list is capped at 20 rows. Past that, the adapter is still notified but no row
            // is added.
            case R.id.btnAddThree:
                if (data3.size() >= 20)
                    showDialogNotification(getString(R.string.error_medical_history_max_limit));
                else
                    data3.add("");
                adapter3.notifyDataSetChanged();
                break;
            case R.id.btnAddTwo:
                if (data2.size() >= 20)
                    showDialogNotification(getString(R.string.error_medical_history_max_limit));
                else
                    data2.add("");
                adapter2.notifyDataSetChanged();
                break;
        }

    }

    /**
     * Creates the backing lists and the adapters over them. The adapters keep these list objects,
     * which is why other code changes the lists with clear/addAll and notifies the adapters rather
     * than assigning new lists.
     */
    public void createAdapter() {

        // Both add-row buttons start disabled. The row text listeners in setListenerAdapter enable
        // them once a row has text.
        btnAddTwo.setEnabled(false);
        btnAddThree.setEnabled(false);
        chronics = new ArrayList<>();
        chronicSelected = new ArrayList<>();
        symptoms = new ArrayList<>();
        data2 = new ArrayList<>();
        data3 = new ArrayList<>();

        chronicAdapter = new ChronicAdapter(this, chronics, false);
        chronicSelectedAdapter = new ChronicAdapter(this, chronicSelected, true);
        adapter2 = new ItemMedicalHistoryAdapter(this, data2, "Your Medication");
        adapter3 = new ItemMedicalHistoryAdapter(this, data3, "Your Allergies or Drug Sensitivities");

    }


    /**
     * Connects the symptom adapter to the autocomplete box. A threshold of 1 opens suggestions
     * after the first typed character.
     */
    public void createAdapterSymptom() {
        symptomAdapter = new SymptomAdapter(this, R.layout.item_symptom, symptoms);
        edtProduce.setAdapter(symptomAdapter);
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
        edtProduce.setOnItemClickListener((adapterView, view, i, l) -> {

            hideKeyboard();

            // Reads the clicked entry from the adapter's getListTempSymptom list at the clicked
            // position instead of from symptoms, because the dropdown position indexes the
            // adapter's own list.
            Object symptomObj = symptomAdapter.getListTempSymptom().get(i);
            if (symptomObj != null) {
                Symptom symptom = (Symptom) symptomObj;
                // Putting the symptom name in the box does not add it yet. The user still presses
                // Add, which stores the name as a chronic illness.
                String name = String.format("%s", symptom.getSymptom());
                edtProduce.setText(name);

            }
        });
    }

    public void setListenerAdapter() {
        chronicAdapter.setOnClickItemListener(this);
        chronicSelectedAdapter.setOnClickItemListener(this);
        // Removing a row deletes it from data2 by position, and the full list is refreshed
        // afterwards.
        adapter2.setOnDataChangeListener(new ItemMedicalHistoryAdapter.OnDataChangeListener() {
            @Override
            public void onRemove(int position) {
                data2.remove(position);
                adapter2.notifyDataSetChanged();
            }

            // The add-row button follows the row that last changed: empty text disables it, any
            // text enables it.
            @Override
            public void onTextChange(String s, int position) {
                if (s.isEmpty())
                    btnAddTwo.setEnabled(false);
                else
                    btnAddTwo.setEnabled(true);
            }
        });
        adapter3.setOnDataChangeListener(new ItemMedicalHistoryAdapter.OnDataChangeListener() {
            @Override
            public void onRemove(int position) {
                data3.remove(position);
                adapter3.notifyDataSetChanged();
            }

            @Override
            public void onTextChange(String s, int position) {
                if (s.isEmpty())
                    btnAddThree.setEnabled(false);
                else
                    btnAddThree.setEnabled(true);
            }
        });
    }

    /**
     * Both chronic lists use two-column grids, and the medication and allergy lists are vertical.
     * Each layout manager turns off vertical scrolling, so no list scrolls by itself.
     */
    public void setRecycleView() {
        rcvProduce.setAdapter(chronicAdapter);
        rcvProduceSelected.setAdapter(chronicSelectedAdapter);
        rcvTwo.setAdapter(adapter2);
        rcvThree.setAdapter(adapter3);

        rcvProduce.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;

            }
        });
        rcvProduceSelected.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false) {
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
     * Typed input goes through the same path as an illness picked from a list.
     */
    public void addNewSymptomFromInput(String symptom) {
        addNewSymptomFromSelect(symptom);
    }


    /**
     * Called by the chronic adapters and by the Add button. Each call appends the name, so the
     * same name can be stored more than once.
     */
    @Override
    public void addNewSymptomFromSelect(String symptom) {

        chronicSelected.add(symptom);
        // The divider view and the selected-illness grid are shown or hidden together, depending
        // on whether chronicSelected has entries.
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
        // List.remove(Object) removes only the first entry equal to the name, so if the name was
        // added twice, one copy stays.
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
    public void notFoundView() {

    }
}
