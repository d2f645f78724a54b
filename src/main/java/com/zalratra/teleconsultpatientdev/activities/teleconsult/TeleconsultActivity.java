/*
 * Runs a two-step symptom picker: a category list, then the symptoms of the chosen category,
 * swapped in one fragment container. getStartIntent sends the user to IncomeTeleconsultActivity
 * instead when Account.isIncome50 is true. The second overload carries a dependent's id and
 * status, which setListener copies into fields that fragments read. count records which step is on
 * screen, so back steps from symptoms to categories before closing with RESULT_OK. On resume, a
 * static flag on DoctorProfileRequestCallbackFragment closes this screen.
 */
package com.zalratra.teleconsultpatientdev.activities.teleconsult;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentTransaction;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.MainApplication;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.fragments.teleconsult.normal.CategoryFragment;
import com.zalratra.teleconsultpatientdev.fragments.teleconsult.normal.SelectSymptomFragment;
import com.zalratra.teleconsultpatientdev.fragments.teleconsult.requestcallback.DoctorProfileRequestCallbackFragment;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.symptom.Symptom;

import java.util.List;

public class TeleconsultActivity extends BaseActivity {

    /**
     * 0 while categories are shown and 1 while symptoms are shown; onBackPressed reads it.
     */
    private int count = 0;

    /**
     * -1 here and an empty status mean no dependent was passed in the intent.
     */
    private int idDependent = -1;

    private String status = "";

    public static Intent getStartIntent(Context context) {
        Class<?> targetClass = TeleconsultActivity.class;
        if (Account.isIncome50()) {
            targetClass = IncomeTeleconsultActivity.class;
        }

        Intent intent = new Intent(context, targetClass);
        return intent;
    }

    public static Intent getStartIntent(Context context, int idDependent, String status) {
        Class<?> targetClass = TeleconsultActivity.class;
        if (Account.isIncome50()) {
            targetClass = IncomeTeleconsultActivity.class;
        }

        Intent intent = new Intent(context, targetClass);
        intent.putExtra("id_dependent", idDependent);
        intent.putExtra("status_dependent", status);
        return intent;
    }

    @Override
    protected int getWindowSoftInputMode() {
        return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The shared static flag is reset before finishing, so each time it is set it causes one
        // finish.
        if (DoctorProfileRequestCallbackFragment.isBackToHome) {
            DoctorProfileRequestCallbackFragment.isBackToHome = false;
            finish();
        }
    }

    @Override
    public int getViewResource() {
        return R.layout.activity_select_category;
    }

    @Override
    public void setHeader() {
        super.setHeader();

        // Status-bar colouring needs API 21 or higher; the bar is drawn white, and the
        // light-status-bar flag gives dark icons on API 23 and up, where that flag takes effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

            window.setStatusBarColor(Color.parseColor("#FFFFFF"));
        }
    }

    @Override
    public void foundView(View view) {
        showCategory();
    }

    @Override
    public void notFoundView() {

    }

    @Override
    public void setListener() {
        // The hasExtra checks keep the defaults of -1 and an empty string when the plain
        // getStartIntent overload was used.
        if (getIntent().hasExtra("id_dependent")) {
            idDependent = getIntent().getIntExtra("id_dependent", -1);
        }
        if (getIntent().hasExtra("status_dependent")) {
            status = getIntent().getStringExtra("status_dependent");
        }
    }

    /**
     * Goes back to the first step and also clears the application-wide submittedPromoCode, so
     * returning to categories drops any promo code entered earlier.
     */
    public void showCategory() {
        count = 0;
        FragmentTransaction ft;

        MainApplication.submittedPromoCode = "";

        CategoryFragment categoryFragment = new CategoryFragment();

        ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fragment_container, categoryFragment);
        ft.commit();
    }

    /**
     * Second step: the symptom list and category id are set on the fragment before the transaction
     * commits.
     */
    public void showSelectSymtom(List<Symptom> symptomList, Integer symptomCategoryId) {
        count = 1;
        FragmentTransaction ft;

        SelectSymptomFragment selectSymptomFragment = new SelectSymptomFragment(0);
        selectSymptomFragment.setData(symptomList);
        selectSymptomFragment.setSymptomCategoryID(symptomCategoryId);

        ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fragment_container, selectSymptomFragment);
        ft.commit();
    }

    /**
     * With count at 1, back returns to categories; otherwise the activity closes with RESULT_OK.
     */
    @Override
    public void onBackPressed() {

        if (count == 1) {
            showCategory();
        } else {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    public int getIdDependent() {
        return idDependent;
    }

    public String getStatus() {
        return status;
    }
}
