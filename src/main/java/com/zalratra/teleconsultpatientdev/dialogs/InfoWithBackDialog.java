/*
 * A message dialog with a text and an optional icon. A btnBack click tells the OnConfirmListener,
 * if one is set, and then closes the dialog; the back key is ignored.
 */
package com.zalratra.teleconsultpatientdev.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.utils.listener.OnConfirmListener;

public class InfoWithBackDialog extends IncomeBaseDialog {
    @BindView(R.id.tvInfo)
    TextView tvInfo;
    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    private OnConfirmListener mListener;

    public InfoWithBackDialog(Context context) {
        super(context);
    }

    public void setListener(OnConfirmListener mListener){
        this.mListener = mListener;
    }

    @Override
    public int getViewResource() {
        return R.layout.dialog_info_with_back;
    }

    @Override
    public void foundView() {
    }

    /**
     * tvInfo and ivIcon are filled by InfoWithBackDialog_ViewBinding, so calling these setters
     * before binding hits null fields.
     */
    public void setInfo(String info){
        tvInfo.setText(info);
    }

    public void setIcon(int ic){
        ivIcon.setImageDrawable(mContext.getResources().getDrawable(ic));
        ivIcon.setVisibility(View.VISIBLE);
    }

    @OnClick
    void onViewClicked(View view){
        // The listener is called before dismiss; any other view id only dismisses.
        if (view.getId() == R.id.btnBack){
            if (mListener != null) mListener.onConfirm();
        }
        dismiss();
    }

    @Override
    public void notFoundView() {

    }

    /**
     * Left empty so the back key cannot close the dialog; btnBack is the way out.
     */
    @Override
    public void onBackPressed() {
    }
}
