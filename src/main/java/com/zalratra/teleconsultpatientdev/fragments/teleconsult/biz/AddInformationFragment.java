/*
 * Collects a new dependent's first name, last name, relationship, birthday and gender into one
 * InputDependent, then hands it to NRICDependentActivity. setListener builds the birthday dialog,
 * attaches one shared text watcher to the three text fields and resets the gender choice. After
 * that, every input (typing, picking a date, choosing a gender) re-runs checkEnableButtonNext, so
 * Next is enabled only while all five values are present. When the started activity returns
 * RESULT_OK, the host activity is closed.
 */
package com.zalratra.teleconsultpatientdev.fragments.teleconsult.biz;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.nric.NRICDependentActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.models.dependent.InputDependent;

import java.util.Calendar;
import java.util.Objects;

public class AddInformationFragment extends BaseFragment {


    @BindView(R.id.txtBirthday)
    CustomTextviewFonts txtBirthday;

    @BindView(R.id.edtFirstName)
    CustomEditTextFonts edtFirstName;
    @BindView(R.id.edtLastName)
    CustomEditTextFonts edtLastName;
    @BindView(R.id.edtRelation)
    CustomEditTextFonts edtRelation;
    @BindView(R.id.btnNext)
    CustomTextviewFonts btnNext;
    @BindView(R.id.imgMale)
    ImageView imgMale;
    @BindView(R.id.imgFemale)
    ImageView imgFemale;
    @BindView(R.id.txtMale)
    CustomTextviewFonts txtMale;
    @BindView(R.id.txtFemale)
    CustomTextviewFonts txtFemale;
    @BindView(R.id.btnSelectMale)
    LinearLayout btnSelectMale;
    @BindView(R.id.btnSelectFemale)
    LinearLayout btnSelectFemale;

    /**
     * One watcher instance is shared by the three edit fields, and only its onTextChanged does any
     * work.
     */
    private TextWatcher textWatcher;

    private DatePickerDialog datePickerDialog;
    /**
     * Date the picker opens on; it is seeded once in getBirthDay and updated by each pick.
     */
    private Calendar birthDay;
    /**
     * birthDate is the yyyy-MM-dd value stored in InputDependent; birthDateShow is the MM/dd/yyyy
     * text shown to the user.
     */
    private String birthDate,birthDateShow;

    /**
     * Gender and birthday are written here as they are picked; names and relationship are copied
     * in only when Next is clicked.
     */
    private InputDependent inputDependent = new InputDependent();

    /**
     * Forwarded unchanged to NRICDependentActivity, so setAddDependentCall only has an effect if
     * it is called before Next is clicked.
     */
    private boolean isAddDependentCall = false;

    @Override
    public int getViewResource() {
        return R.layout.fragment_add_information;
    }

    @Override
    public void retrieveData() {

    }

    @Override
    public void setListener() {
        // Starts disabled because every required value is still empty at this point.
        btnNext.setEnabled(false);

        getBirthDay();

        this.textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkEnableButtonNext();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };

        edtFirstName.addTextChangedListener(textWatcher);
        edtLastName.addTextChangedListener(textWatcher);
        edtRelation.addTextChangedListener(textWatcher);


        // Clearing the gender and greying both options makes the form always start with no gender
        // chosen, so checkEnableButtonNext keeps Next disabled until one side is tapped.
        inputDependent.setGender("");
        btnSelectMale.setEnabled(true);
        txtMale.setTextColor(getResources().getColor(R.color.color_gray_9));
        imgMale.setImageDrawable(getResources().getDrawable(R.drawable.ic_male_gray));

        btnSelectFemale.setEnabled(true);
        txtFemale.setTextColor(getResources().getColor(R.color.color_gray_9));
        imgFemale.setImageDrawable(getResources().getDrawable(R.drawable.ic_female_gray));

    }

    public void getBirthDay() {
        // Latest selectable birthday is yesterday
        Calendar birthDayMax = Calendar.getInstance();
        birthDayMax.add(Calendar.YEAR, 0);
        // Calendar is lenient, so on the first of a month DAY_OF_MONTH becomes 0 and rolls back to
        // the last day of the previous month; for example, 1 March yields 28 or 29 February.
        birthDayMax.set(Calendar.DAY_OF_MONTH, birthDayMax.get(Calendar.DAY_OF_MONTH) - 1);
        // Only the first call seeds birthDay; on later calls the picker opens on the last chosen
        // date instead.
        if (birthDay == null) {
            birthDay = birthDayMax;
        }
        // DatePicker months are zero-based, hence the +1 before formatting. Example: year 1990,
        // month index 2, day 5 gives birthDate "1990-03-05" and birthDateShow "03/05/1990".
        datePickerDialog = new DatePickerDialog(getActivity(), (view, year, month, dayOfMonth) -> {
            birthDay.set(year, month, dayOfMonth);
            month = month + 1;
            birthDate = year + "-" + (month < 10 ? "0" + month : month) + "-" + (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth);
            birthDateShow = (month < 10 ? "0" + month : month)  + "/"+ (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth)  +"/"+ year ;
            txtBirthday.setText(birthDateShow);
            inputDependent.setBirthday(birthDate);
            checkEnableButtonNext();
        }, birthDay.get(Calendar.YEAR), birthDay.get(Calendar.MONTH), birthDay.get(Calendar.DAY_OF_MONTH));

        // The cap is read once here, in milliseconds since the epoch, so later picks do not move
        // it.
        long maxTime = birthDayMax.getTime().getTime();
        datePickerDialog.getDatePicker().setMaxDate(maxTime);
    }


    /**
     * Names and relationship are trimmed so whitespace-only input does not count; the birthday is
     * checked through its displayed text, which stays empty until a date is picked.
     */
    private void checkEnableButtonNext() {
        if (!edtFirstName.getText().toString().trim().isEmpty()
                && !edtLastName.getText().toString().trim().isEmpty()
                && !edtRelation.getText().toString().trim().isEmpty()
                && !txtBirthday.getText().toString().isEmpty()
                && !inputDependent.getGender().isEmpty()) {
            btnNext.setEnabled(true);
        } else {
            btnNext.setEnabled(false);
        }
    }

    /**
     * btnDate and txtBirthday both open the dialog built in setListener, so setListener must have
     * run before either of them is clicked.
     */
    @OnClick({R.id.btnNext, R.id.btnDate, R.id.btnSelectMale, R.id.btnSelectFemale, R.id.txtBirthday})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnDate:
            case R.id.txtBirthday:
                datePickerDialog.show();
                break;

            case R.id.btnNext:
                // Text is stored as typed, without the trim used in the enable check.
                inputDependent.setFirstName(edtFirstName.getText().toString());
                inputDependent.setLastName(edtLastName.getText().toString());
                inputDependent.setRelationship(edtRelation.getText().toString());
                // Request code 70 is the one matched in onActivityResult.
                startActivityForResult(NRICDependentActivity.getStartIntent(getActivity(), "add_dependent", inputDependent, isAddDependentCall), 70);
                break;
            case R.id.btnSelectMale:
                inputDependent.setGender("m");
                // The chosen side is disabled so a repeat tap does nothing, while the other side
                // is re-enabled and greyed; this keeps the two options mutually exclusive.
                btnSelectMale.setEnabled(false);
                txtMale.setTextColor(getResources().getColor(R.color.color_white));
                imgMale.setImageDrawable(getResources().getDrawable(R.drawable.ic_male));

                btnSelectFemale.setEnabled(true);
                txtFemale.setTextColor(getResources().getColor(R.color.color_gray_9));
                imgFemale.setImageDrawable(getResources().getDrawable(R.drawable.ic_female_gray));
                // Re-checked because gender is one of the five required values.
                checkEnableButtonNext();
                break;
            case R.id.btnSelectFemale:
                inputDependent.setGender("f");
                btnSelectFemale.setEnabled(false);
                txtFemale.setTextColor(getResources().getColor(R.color.color_white));
                imgFemale.setImageDrawable(getResources().getDrawable(R.drawable.ic_female));
                btnSelectMale.setEnabled(true);
                txtMale.setTextColor(getResources().getColor(R.color.color_gray_9));
                imgMale.setImageDrawable(getResources().getDrawable(R.drawable.ic_male_gray));

                checkEnableButtonNext();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as the user backing out, leaves this form open with its current
        // input.
        if (requestCode == 70 && resultCode == Activity.RESULT_OK) {
            Objects.requireNonNull(getActivity()).finish();
        }

    }

    public void setAddDependentCall(boolean addDependentCall) {
        isAddDependentCall = addDependentCall;
    }
}
