/*
 * A translucent dialog that passes its three buttons to the OnShowGuidelineListenter given to the
 * constructor: txt_save calls onContinue, btnBack closes the dialog and then calls onCancel, and
 * btnChatSupport calls chatSupport.
 */
package com.zalratra.teleconsultpatientdev.dialogs;

import android.content.Context;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseDialog;

public class GuildUploadProfileDialog extends BaseDialog{
    OnShowGuidelineListenter onShowGuidelineListenter;

    public GuildUploadProfileDialog(Context context, OnShowGuidelineListenter onShowGuidelineListenter) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.onShowGuidelineListenter = onShowGuidelineListenter;

    }

    @Override
    public int getViewResource() {
        return R.layout.dialog_guild_upload;
    }

    /**
     * Left empty, so the window keeps the translucent theme's defaults and takes no flags from the
     * host activity.
     */
    @Override
    public void setHeader(Context context) {

    }

    @Override
    public void notFoundView() {

    }

    @Override
    public void foundView() {
        // Does not dismiss, so the listener must close the dialog itself if needed; the listener
        // must be non-null, or each click throws.
        findViewById(R.id.txt_save).setOnClickListener(v -> {
            onShowGuidelineListenter.onContinue();
        });

        findViewById(R.id.btnBack).setOnClickListener(v -> {
            dismiss();
            onShowGuidelineListenter.onCancel();
        });
        findViewById(R.id.btnChatSupport).setOnClickListener(view -> {
            onShowGuidelineListenter.chatSupport();
        });
    }

    public interface OnShowGuidelineListenter {
        void onContinue();
        void onCancel();

        void chatSupport();
    }
}
