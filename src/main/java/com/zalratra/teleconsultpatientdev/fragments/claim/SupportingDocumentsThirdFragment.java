/*
 * Shows the final step of an e-claim submission. It displays the claim's transaction number and
 * bolds the process label. When its button is tapped, it leaves the host activity in a way chosen
 * by the claim type, which retrieveData reads from that activity.
 */
package com.zalratra.teleconsultpatientdev.fragments.claim;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.claim.SubmitEclaimActivity;
import com.zalratra.teleconsultpatientdev.activities.claim.SubmitEclaimListener;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.models.claim.InpatientClaimDetail;
import com.zalratra.teleconsultpatientdev.models.claim.Record;

public class SupportingDocumentsThirdFragment extends BaseFragment {


    @BindView(R.id.tv_claim_process)
    CustomTextviewFonts tvClaimProcess;
    @BindView(R.id.tv_claim_register)
    CustomTextviewFonts tvClaimRegister;
    @BindView(R.id.tv_claim_number)
    TextView tvClaimNumber;
    @BindView(R.id.btn_back_eclaim)
    TextView btnBackEclaim;
    private InpatientClaimDetail claimDetail;
    private Record record;
    private int type;

    public SupportingDocumentsThirdFragment() {
    }


    /**
     * Holds the claim data in fields rather than in the arguments bundle, which is why the
     * ValidFragment lint check is suppressed.
     */
    @SuppressLint("ValidFragment")
    public SupportingDocumentsThirdFragment(SubmitEclaimListener listener, InpatientClaimDetail claimDetail, Record record) {
        this.claimDetail = claimDetail;
        this.record = record;

    }

    @Override
    public void setListener() {

    }



    @Override
    public void retrieveData() {
        // The cast requires the host to be a SubmitEclaimActivity, and the stored type later
        // decides how nextFragment exits.
        type = ((SubmitEclaimActivity) getActivity()).getTypeClaim();
        // claimDetail wins when present; otherwise record supplies the number, so at least one of
        // the two must be non-null.
        if (claimDetail != null) {
            tvClaimNumber.setText(claimDetail.getTransactionNo());
        }else{
            tvClaimNumber.setText(record.getTransactionNo());
        }

        tvClaimProcess.setTypeface(null, Typeface.BOLD);

    }

    @OnClick
    public void nextFragment() {
        // Type 3 hands RESULT_OK and a true "refresh" extra back to the caller, then finishes the
        // activity.
        if (type == 3) {
            Intent intent = new Intent();
            intent.putExtra("refresh", true);
            if (getActivity() != null) {
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        }
        // Type 2 finishes with result code 1; every type other than 2 takes the back-press branch.
        if (type == 2) {
            getActivity().setResult(1);
            getActivity().finish();
        } else {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        }
    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_supporting_documents_third;
    }
}
