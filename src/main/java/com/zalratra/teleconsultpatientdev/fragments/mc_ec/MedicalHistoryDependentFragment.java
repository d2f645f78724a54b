/*
 * Collects a dependent's medical history: weight and height with an automatically inserted decimal
 * point, a list of selected chronic illnesses, and free-text medication and allergy rows.
 * setListener calls begin to put both yes/no questions in their "No" state. retrieveData installs
 * the number watchers, then builds lists and adapters, fetches symptom suggestions for the
 * autocomplete field, attaches listeners and binds the RecyclerViews, in that order. Pressing Next
 * parses the numbers and copies every list, minus blank entries, into whichever dependent object
 * EcMcDependentActivity holds, then asks that activity to show the contact information step.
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
import com.zalratra.teleconsultpatientdev.activities.mc_ec.EcMcDependentActivity;
import com.zalratra.teleconsultpatientdev.adapters.medicalhistory.ChronicAdapter;
import com.zalratra.teleconsultpatientdev.adapters.medicalhistory.ItemMedicalHistoryAdapter;
import com.zalratra.teleconsultpatientdev.adapters.medicalhistory.SymptomAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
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
 * Registered as the click listener of both ChronicAdapter instances, so additions and removals
 * from either grid, as well as manual entries from btnAdd, all end up in addNewSymptomFromSelect
 * or removeSymptom.
 */
public class MedicalHistoryDependentFragment extends BaseFragment implements ChronicAdapter.OnClickItemListener {

    public MedicalHistoryDependentFragment() {
        // Required empty public constructor
    }

    @BindView(R.id.rcvProduceSelected)
    RecyclerView rcvProduceSelected;
    @BindView(R.id.rcvProduce)
    RecyclerView rcvProduce;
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
    @BindView(R.id.rcvThree)
    RecyclerView rcvThree;
    @BindView(R.id.btnAddThree)
    LinearLayout btnAddThree;
    @BindView(R.id.btnNext)
    CustomTextviewFonts btnNext;

    /**
     * Starts as the empty list made in createAdapter and is handed to SymptomAdapter; getSymptom
     * later replaces it with the server list and passes that to the adapter through
     * setListSymptom.
     */
    private List<Symptom> symptoms;
    private SymptomAdapter symptomAdapter;
    private ChronicAdapter chronicAdapter;
    private ChronicAdapter chronicSelectedAdapter;
    private ItemMedicalHistoryAdapter adapter2;
    private ItemMedicalHistoryAdapter adapter3;
    private List<String> chronics;
    /**
     * Chosen illnesses shown in rcvProduceSelected; entries are appended without a duplicate
     * check, so the same text can appear twice.
     */
    private List<String> chronicSelected;

    /**
     * Rows of medication (data2) and allergy (data3) text; an empty string is a blank row. Each
     * list is capped at 20 rows by its add button and has blank rows stripped in nextDependent.
     */
    private List<String> data2;
    private List<String> data3;

    @BindView(R.id.edtWeight)
    CustomEditTextFonts edtWeight;

    @BindView(R.id.edtHeight)
    CustomEditTextFonts edtHeight;

    @BindView(R.id.edtProduce)
    AutoCompleteTextView edtProduce;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.view2)
    View view2;

    /**
     * Set in beforeTextChanged and read in onTextChanged, these flags mark the keystroke that
     * takes height from 1 to 2 characters, or weight from 3 to 4, with no dot yet present.
     */
    private boolean isHeight = false;
    private boolean isWeight = false;

    @Override
    public int getViewResource() {
        return R.layout.fragment_medical_history1;
    }

    @Override
    public void setListener() {
        begin();
    }

    @Override
    public void retrieveData() {

        // Next stays disabled until both watchers see a digit in both fields.
        btnNext.setEnabled(false);

        edtWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Example: weight "725" has length 3 and no dot, so isWeight becomes true; typing
                // "5" makes "7255", and onTextChanged rewrites it as "725.5". The nested change
                // caused by setText sees length 4 here, resets isWeight to false and so does not
                // insert a second dot.
                if (edtWeight.getText().toString().length() == 3 && !edtWeight.getText().toString().contains(".")) {
                    isWeight = true;
                } else {
                    isWeight = false;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                if (isWeight && edtWeight.getText().length() == 4) {
                    // s is the text after the edit, so index 3 is the character just typed; if the
                    // user types "." themselves, "725." is kept as it is.
                    if (!s.toString().substring(3, 4).equals(".")) {
                        edtWeight.setText(edtWeight.getText().toString().substring(0, 3) + "." + edtWeight.getText().toString().substring(3, 4));
                        // setText puts the cursor at the start, so it is moved back to the end to
                        // let typing continue after the inserted dot.
                        edtWeight.setSelection(edtWeight.getText().length());
                    }

                }
                // A field holding only dots, such as ".", counts as empty, so Next stays disabled
                // until both fields contain at least one other character.
                if (edtWeight.getText().toString().isEmpty() || edtHeight.getText().toString().isEmpty() ||
                        edtWeight.getText().toString().replaceAll("\\.", "").isEmpty() || edtHeight.getText().toString().replaceAll("\\.", "").isEmpty()) {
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
                // Same rule as weight, but after a single leading character: "1" followed by "7"
                // becomes "1.7".
                if (edtHeight.getText().toString().length() == 1 && !edtHeight.getText().toString().contains(".")) {
                    isHeight = true;
                } else {
                    isHeight = false;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (isHeight && edtHeight.getText().length() == 2) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        edtHeight.setText(edtHeight.getText().toString().substring(0, 1) + "." + edtHeight.getText().toString().substring(1, 2));
                        edtHeight.setSelection(edtHeight.getText().length());
                    }

                }
                // Repeats the weight watcher's check so that editing either field updates the
                // state of Next.
                if (edtWeight.getText().toString().isEmpty() || edtHeight.getText().toString().isEmpty() ||
                        edtWeight.getText().toString().replaceAll("\\.", "").isEmpty() || edtHeight.getText().toString().replaceAll("\\.", "").isEmpty()) {
                    btnNext.setEnabled(false);
                } else {
                    btnNext.setEnabled(true);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // createAdapter must run first: it allocates the lists and adapters that the next four
        // calls dereference, and createAdapterSymptom passes the symptoms list it creates.
        createAdapter();
        createAdapterSymptom();
        getSymptom();
        setListenerAdapter();
        setRecycleView();
    }

    /**
     * True while a symptom search is in flight; both callbacks clear it, so a second call made
     * before a reply sends nothing.
     */
    boolean isRequest = false;

    public void getSymptom() {
        // The loading indicator is shown before the guard, so on an early return it is hidden by
        // the pending request's callback.
        getBaseActivity().showLoading();
        if (isRequest) {
            return;
        }
        isRequest = true;

        // Sends an empty search string with a GraphQL query that asks for each symptom's id, name
        // and urgency flag, plus an error field.
        BaseRequest<SearchSymptomRequest> baseReq = new BaseRequest<>("searchSymptom", new SearchSymptomRequest("", getActivity()),
                "query searchSymptom($search: String!) {\n" +
                        "  searchSymptom(search: $search) {\n" +
                        "    list {\n" +
                        "      id\n" +
                        "     symptom\n" +
                        "      isUrgent\n" +
                        "      }\n" +
                        "    error\n" +
                        "    }\n" +
                        "}\n");

        APIController.builderV1().getSymptomMedical(Utils.getToken(), baseReq)
                .enqueue(new Callback<BaseResponse<SearchSymptomResponse>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<SearchSymptomResponse>> call, Response<BaseResponse<SearchSymptomResponse>> response) {
                        isRequest = false;
                        getBaseActivity().hideLoading();
                        // Each level of the reply is null-checked; a missing body or data is
                        // ignored without any message.
                        if (response.body() != null && response.body().getData() != null && response.body().getData().getDataResponse() != null) {
                            // A non-empty error string is shown in a dialog and the current
                            // suggestion list is left unchanged.
                            if (response.body().getData().getDataResponse().getError() != null && !response.body().getData().getDataResponse().getError().isEmpty()) {
                                showDialogNotification(response.body().getData().getDataResponse().getError());
                            } else {
                                symptoms = response.body().getData().getDataResponse().getSymptoms();
                                symptomAdapter.setListSymptom(symptoms);
                                symptomAdapter.notifyDataSetChanged();
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<SearchSymptomResponse>> call, Throwable t) {
                        // A network failure only clears the guard and hides the loading indicator;
                        // no message is shown and no list is loaded.
                        isRequest = false;
                        getBaseActivity().hideLoading();

                    }
                });
    }


    public void createAdapterSymptom() {

        // Suggestions appear after one typed character because of the threshold of 1; the attached
        // TextWatcher does nothing.
        symptomAdapter = new SymptomAdapter(getActivity(), R.layout.item_symptom, symptoms);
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
        edtProduce.setOnItemClickListener((parent, view1, position, id) -> {
            hideKeyboard();
            // The clicked position is looked up in the adapter's temporary list rather than in
            // symptoms. Choosing an entry only fills the field; btnAdd must still be pressed to
            // add it.
            Symptom symptom = symptomAdapter.getListTempSymptom().get(position);
            if (symptom != null) {
                String text = String.format("%s", symptom.getSymptom());
                edtProduce.setText(text);
            }
        });

    }

    /**
     * Manual input goes through the same path as a pick from the chronic grid.
     */
    public void addNewSymptomFromInput(String value) {
        addNewSymptomFromSelect(value);
    }


    @OnClick({R.id.btnNext, R.id.btnYes2, R.id.btnNo2, R.id.btnAddTwo, R.id.btnAdd, R.id.btnBack, R.id.btnChatSupport, R.id.btnYes3, R.id.btnNo3, R.id.btnAddThree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnNext:
                nextDependent();
                break;
            case R.id.btnYes2:
                rcvTwo.setVisibility(View.VISIBLE);
                // Answering Yes shows the medication list with one blank row when it is empty. The
                // disabled button, with white text, marks the current answer.
                if (data2.size() == 0) {
                    data2.add("");
                }

                adapter2.notifyDataSetChanged();
                btnAddTwo.setVisibility(View.VISIBLE);
                btnYes2.setEnabled(false);
                btnYes2.setTextColor(getResources().getColor(R.color.color_white));
                btnNo2.setEnabled(true);
                btnNo2.setTextColor(getResources().getColor(R.color.color_black));
                break;
            case R.id.btnNo2:
                // Answering No throws away every medication row already typed, so answering Yes
                // again starts from a single blank row.
                data2.clear();
                rcvTwo.setVisibility(View.GONE);
                adapter2.notifyDataSetChanged();
                btnAddTwo.setVisibility(View.GONE);
                btnNo2.setEnabled(false);
                btnNo2.setTextColor(getResources().getColor(R.color.color_white));
                btnYes2.setEnabled(true);
                btnYes2.setTextColor(getResources().getColor(R.color.color_black));
                break;
            case R.id.btnAddTwo:
                // At 20 rows a dialog is shown instead of adding; with 19 rows one more blank row
                // is added.
                if (data2.size() >= 20) {
                    showDialogNotification(getString(R.string.error_medical_history_max_limit));
                } else {
                    data2.add("");
                }
                adapter2.notifyDataSetChanged();
                break;
            case R.id.btnAdd:
                // Input is trimmed, so whitespace-only text is ignored; the field is cleared only
                // after a successful add.
                String value = edtProduce.getText().toString().trim();
                if (!TextUtils.isEmpty(value)) {
                    addNewSymptomFromInput(value);
                    edtProduce.setText("");
                }
                break;
            case R.id.btnBack:
                // The cast-free call assumes the fragment is attached, since getActivity is used
                // directly.
                getActivity().onBackPressed();
                break;
            case R.id.btnChatSupport:
                Utils.startChatSupport(getActivity());
                break;
            case R.id.btnYes3:
                rcvThree.setVisibility(View.VISIBLE);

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
                data3.clear();
                rcvThree.setVisibility(View.GONE);
                adapter3.notifyDataSetChanged();
                btnAddThree.setVisibility(View.GONE);
                btnNo3.setEnabled(false);
                btnNo3.setTextColor(getResources().getColor(R.color.color_white));
                btnYes3.setEnabled(true);
                btnYes3.setTextColor(getResources().getColor(R.color.color_black));
                break;
            case R.id.btnAddThree:
                if (data3.size() >= 20) {
                    showDialogNotification(getString(R.string.error_medical_history_max_limit));
                } else {
                    data3.add("");
                }
                adapter3.notifyDataSetChanged();
                break;
        }
    }

    public void createAdapter() {
        // Both add buttons start disabled; onTextChange enables one once an edited row of its list
        // is non-empty.
        btnAddTwo.setEnabled(false);
        btnAddThree.setEnabled(false);

        chronics = new ArrayList<>();
        chronicSelected = new ArrayList<>();
        symptoms = new ArrayList<>();

        data2 = new ArrayList<>();
        data3 = new ArrayList<>();


        // The boolean picks the mode of each ChronicAdapter instance: false for the list in
        // rcvProduce and true for the selected list.
        chronicAdapter = new ChronicAdapter(getActivity(), chronics, false);

        chronicSelectedAdapter = new ChronicAdapter(getActivity(), chronicSelected, true);


        adapter2 = new ItemMedicalHistoryAdapter(getActivity(), data2, "Your Medication");
        adapter3 = new ItemMedicalHistoryAdapter(getActivity(), data3, "Your Allergies or Drug Sensitivities");
    }


    public void setListenerAdapter() {

        chronicAdapter.setOnClickItemListener(this);
        chronicSelectedAdapter.setOnClickItemListener(this);


        // onRemove takes a row index from the adapter and removes that row from data2.
        adapter2.setOnDataChangeListener(new ItemMedicalHistoryAdapter.OnDataChangeListener() {
            @Override
            public void onRemove(int remove) {
                data2.remove(remove);
                adapter2.notifyDataSetChanged();
            }

            // Only the text of the row that was just edited decides whether btnAddTwo is enabled,
            // so clearing any one row disables it.
            @Override
            public void onTextChange(String value, int remove) {
                if (value.isEmpty()) {
                    btnAddTwo.setEnabled(false);
                } else {
                    btnAddTwo.setEnabled(true);
                }
            }

        });


        // Same handling as the medication list, applied to data3 and btnAddThree.
        adapter3.setOnDataChangeListener(new ItemMedicalHistoryAdapter.OnDataChangeListener() {
            @Override
            public void onRemove(int remove) {
                data3.remove(remove);
                adapter3.notifyDataSetChanged();
            }

            @Override
            public void onTextChange(String value, int remove) {

                if (value.isEmpty()) {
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

        // Each layout manager returns false from canScrollVertically, so none of these
        // RecyclerViews scrolls vertically by itself. The two chronic grids use 2 columns.
        rcvTwo.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            public boolean canScrollVertically() {
                return false;
            }
        });


        rcvProduce.setLayoutManager(new GridLayoutManager(getActivity(), 2, LinearLayoutManager.VERTICAL, false) {
            public boolean canScrollVertically() {
                return false;
            }
        });

        rcvProduceSelected.setLayoutManager(new GridLayoutManager(getActivity(), 2, LinearLayoutManager.VERTICAL, false) {
            public boolean canScrollVertically() {
                return false;
            }
        });

        rcvThree.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            public boolean canScrollVertically() {
                return false;
            }
        });

    }

    /**
     * Puts both questions in the "No" state: the lists and add buttons are hidden and each No
     * button is disabled with white text.
     */
    public void begin() {

        int colorWhite = getResources().getColor(R.color.color_white);
        int colorBlack = getResources().getColor(R.color.color_black);

        rcvTwo.setVisibility(View.GONE);
        btnAddTwo.setVisibility(View.GONE);
        btnNo2.setEnabled(false);
        btnNo2.setTextColor(colorWhite);
        btnYes2.setEnabled(true);
        btnYes2.setTextColor(colorBlack);


        rcvThree.setVisibility(View.GONE);
        btnAddThree.setVisibility(View.GONE);
        btnNo3.setEnabled(false);
        btnNo3.setTextColor(colorWhite);
        btnYes3.setEnabled(true);
        btnYes3.setTextColor(colorBlack);


    }

    /**
     * Works on a copy, so the lists backing the adapters are not changed. TextUtils.isEmpty also
     * treats null as empty, and i is decremented so the element shifted into the removed slot is
     * checked too. Example: ["a", "", "", "b"] becomes ["a", "b"]; " " is kept because it is not
     * empty.
     */
    private List<String> removeEmptyData(List<String> values) {
        List<String> filter = new ArrayList<>();
        filter.addAll(values);
        for (int i = 0; i < filter.size(); i++) {
            if (TextUtils.isEmpty(filter.get(i))) {
                filter.remove(i);
                i--;
            }
        }

        return filter;
    }

    /**
     * Both fields are checked again here because the button can be pressed only after the watchers
     * allow it, but the text can still fail to parse.
     */
    public void nextDependent() {

        float height;
        float weight;
        String textHeight = edtHeight.getText().toString();
        String textWeight = edtWeight.getText().toString();

        if (!TextUtils.isEmpty(textHeight) && !TextUtils.isEmpty(textWeight)) {
            try {
                // Example: "72.5" parses to 72.5f. Text that is not a valid float makes the method
                // return without moving on.
                height = Float.parseFloat(textHeight);
                weight = Float.parseFloat(textWeight);
            } catch (NumberFormatException ex) {
                ex.printStackTrace();
                return;
            }


            // Assumes the host is EcMcDependentActivity. A new dependent input object takes
            // precedence; otherwise the update object is filled. If both are null, nothing is
            // stored, yet showContactInformation still runs.
            if (((EcMcDependentActivity)getActivity()).getInputDependent() != null) {

                ((EcMcDependentActivity)getActivity()).getInputDependent().setWeight(weight);
                ((EcMcDependentActivity)getActivity()).getInputDependent().setHeight(height);
                ((EcMcDependentActivity)getActivity()).getInputDependent().setMedication(removeEmptyData(data2));
                ((EcMcDependentActivity)getActivity()).getInputDependent().setAllergies(removeEmptyData(data3));
                ((EcMcDependentActivity)getActivity()).getInputDependent().setChronic_illness(removeEmptyData(chronicSelected));
            } else {
                if (((EcMcDependentActivity)getActivity()).getUpdateDependentInfo() != null) {
                    ((EcMcDependentActivity)getActivity()).getUpdateDependentInfo().setWeight(weight);
                    ((EcMcDependentActivity)getActivity()).getUpdateDependentInfo().setHeight(height);
                    ((EcMcDependentActivity)getActivity()).getUpdateDependentInfo().setMedication(removeEmptyData(data2));
                    ((EcMcDependentActivity)getActivity()).getUpdateDependentInfo().setAllergies(removeEmptyData(data3));
                    ((EcMcDependentActivity)getActivity()).getUpdateDependentInfo().setChronic_illness(removeEmptyData(chronicSelected));
                }
            }
            ((EcMcDependentActivity)getActivity()).showContactInformation();

        }
    }


    @Override
    public void addNewSymptomFromSelect(String item) {
        chronicSelected.add(item);
        // The size is checked after the append, so the visible branch is the one taken here.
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
    public void removeSymptom(String item) {
        // List.remove(Object) deletes only the first matching entry. Once the list becomes empty,
        // view and rcvProduceSelected are hidden.
        chronicSelected.remove(item);
        if (chronicSelected.size() == 0) {
            view.setVisibility(View.GONE);
            rcvProduceSelected.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            rcvProduceSelected.setVisibility(View.VISIBLE);
        }
        chronicSelectedAdapter.notifyDataSetChanged();
    }
}
