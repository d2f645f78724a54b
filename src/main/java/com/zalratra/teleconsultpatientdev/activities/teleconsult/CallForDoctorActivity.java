/*
 * Hosts the steps of calling a doctor as fragments swapped into one container. The string extra
 * decides the first fragment: the call-option chooser or the insert-dependent form. Later steps
 * are added to the back stack so the back button can return through them. The title is hidden
 * while the add-information form is up, and a flag remembers this so the back button can show it
 * again. getStartIntent may start an income subclass instead, depending on Account.isIncome50().
 */
package com.zalratra.teleconsultpatientdev.activities.teleconsult;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.fragments.teleconsult.biz.AddInformationFragment;
import com.zalratra.teleconsultpatientdev.fragments.teleconsult.biz.IncomeSelectOptionCallFragment;
import com.zalratra.teleconsultpatientdev.fragments.teleconsult.biz.InsertDependentFragment;
import com.zalratra.teleconsultpatientdev.fragments.teleconsult.biz.SelectOptionCallFragment;
import com.zalratra.teleconsultpatientdev.models.Account;

public class CallForDoctorActivity extends BaseActivity {
    /**
     * Filled from the intent in setListener; the empty default is always replaced there.
     */
    private String type = "";
    /**
     * True only between showAddInformation and the next back-button press.
     */
    private boolean isAddDependent = false;

    @BindView(R.id.txtTitle)
    CustomTextviewFonts txtTitle;

    public static Intent getStartIntent(Context context, String type) {
        // Callers get IncomeCallForDoctorActivity when Account.isIncome50() is true, with the same
        // extra, so both classes must read "type_call_doctor".
        Class<?> clazz = Account.isIncome50() ? IncomeCallForDoctorActivity.class : CallForDoctorActivity.class;
        Intent intent = new Intent(context, clazz);
        intent.putExtra("type_call_doctor", type);
        return intent;
    }

    @Override
    public void setListener() {
        // Expects the extra set by getStartIntent; "select_option" opens the option chooser, and
        // any other value opens the dependent form.
        type = getIntent().getStringExtra("type_call_doctor");

        if (type.equals("select_option")) {
            showSelectOptionCall();
        } else {
            showInsertDependant1();
        }
    }

    @Override
    public int getViewResource() {
        return R.layout.activity_call_for_doctor;
    }

    @Override
    public void notFoundView() {

    }

    @Override
    public void foundView(View view) {

    }

    public void showSelectOptionCall() {
        txtTitle.setVisibility(View.VISIBLE);
        SelectOptionCallFragment fragment = Account.isIncome50() ? new IncomeSelectOptionCallFragment() : new SelectOptionCallFragment();
        // The first fragment is not put on the back stack, so pressing back from it closes the
        // activity.
        getSupportFragmentManager().beginTransaction().replace(R.id.frContainer, fragment).commit();
    }

    /**
     * Unlike showInsertDependant1, this pushes onto the back stack so back returns to the previous
     * step.
     */
    public void showInsertDependant() {
        txtTitle.setVisibility(View.VISIBLE);
        InsertDependentFragment fragment = new InsertDependentFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.frContainer, fragment).addToBackStack(null).commit();
    }

    /**
     * Used as the first screen, so it replaces the container without a back-stack entry.
     */
    public void showInsertDependant1() {
        txtTitle.setVisibility(View.VISIBLE);
        InsertDependentFragment fragment = new InsertDependentFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.frContainer, fragment).commit();
    }

    public void showAddInformation() {
        // Hides the title for this step, and the flag set below lets onViewClicked restore it.
        txtTitle.setVisibility(View.GONE);
        isAddDependent = true;
        AddInformationFragment fragment = new AddInformationFragment();
        fragment.setAddDependentCall(true);
        getSupportFragmentManager().beginTransaction().replace(R.id.frContainer, fragment).addToBackStack(null).commit();
    }

    @OnClick(R.id.btnBack)
    public void onViewClicked() {
        // Makes the title visible again before popping, since the fragment underneath was shown
        // with the title on.
        if (isAddDependent) {
            isAddDependent = false;
            txtTitle.setVisibility(View.VISIBLE);
        }
        onBackPressed();
    }
}
