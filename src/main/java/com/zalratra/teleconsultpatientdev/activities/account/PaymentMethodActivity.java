/*
 * Hosts the credit-card screens in one container: the card list first, then optionally an add-card
 * form or a pay-by-card list for a visit. Like the wallet screen, it counts the screens shown, so
 * back either pops a fragment or, at zero, finishes with RESULT_OK. The list fragment is kept so
 * callers can reach it through getPaymentListFragment. The chat button opens a chat window
 * prefilled with the cached account's name and email.
 */
package com.zalratra.teleconsultpatientdev.activities.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.livechatinc.inappchat.ChatWindowActivity;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.fragments.carepay.ViewAllFragment;
import com.zalratra.teleconsultpatientdev.fragments.payment.AddPaymentFragment;
import com.zalratra.teleconsultpatientdev.fragments.payment.PaymentListFragment;
import com.zalratra.teleconsultpatientdev.models.Account;

public class PaymentMethodActivity extends BaseActivity {

    /**
     * Replaced with a new instance each time showPaymentList runs.
     */
    private PaymentListFragment paymentListFragment;
    @BindView(R.id.txtTitle)
    TextView txtTitle;

    private int count = 0;

    /**
     * The title extra becomes the header text when setListener runs.
     */
    public static Intent getStartIntent(Context context, String title) {
        Intent intent = new Intent(context, PaymentMethodActivity.class);
        intent.putExtra("title", title);
        return intent;
    }

    @Override
    public int getViewResource() {
        return R.layout.activity_payment_method;
    }

    @Override
    public void foundView(View rootView) {
        showPaymentList();
    }

    @Override
    public void notFoundView() {

    }

    @Override
    public void setListener() {
        txtTitle.setText(getIntent().getStringExtra("title"));
    }

    /**
     * Root screen, committed without the back stack, so count becomes 1 here and a back press from
     * it finishes the activity.
     */
    public void showPaymentList() {
        count++;
        paymentListFragment = new PaymentListFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, paymentListFragment);
        transaction.commit();
    }

    /**
     * Adds one level on the back stack, above the card list.
     */
    public void showAddPayment() {
        count++;
        AddPaymentFragment addPaymentFragment = new AddPaymentFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, addPaymentFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Passes the same visit-id argument as the wallet flow, but uses this activity's container and
     * a card-specific title.
     */
    public void setUpViewAll(String visit_id) {
        count++;
        txtTitle.setText("Pay by Credit Card");
        Fragment fragment = new ViewAllFragment();
        Bundle bundle = new Bundle();
        bundle.putString("visit_id", visit_id);
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).addToBackStack(null).commit();
    }

    public PaymentListFragment getPaymentListFragment() {
        return paymentListFragment;
    }

    @Override
    public void onBackPressed() {
        // Example: list then add form gives count 2. Back drops it to 1 and pops the form, and
        // back again reaches 0 and finishes with RESULT_OK. The title resets to "Credit Card" on
        // every back, whatever the title extra was.
        count--;
        txtTitle.setText("Credit Card");
        if (count == 0) {
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.btnBack, R.id.btnChatSupport})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                onBackPressed();
                break;
            case R.id.btnChatSupport:
                Intent intent = new Intent(this, ChatWindowActivity.class);
                intent.putExtra("KEY_GROUP_ID", ""); //put Chat group ID here
                intent.putExtra("KEY_LICENCE_NUMBER", "YOUR_LICENCE_NUMBER"); //put Chat license number here
                intent.putExtra("KEY_VISITOR_NAME", Account.getCache().getName()); //pre-fill the visitor's name here
                intent.putExtra("KEY_VISITOR_EMAIL", Account.getCache().getEmail()); //pre-fill the visitor's email here
                intent.putExtra("myParam", "Android Rules!"); // custom variable name and value
                startActivity(intent);
                break;
        }
    }
}
