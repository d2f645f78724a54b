/*
 * Intro dialog with a logo, a title, a message, an action button and an underlined back link. The
 * listener passed to the constructor learns which button was tapped, and the dialog dismisses
 * afterwards either way. setDeepLinkIntro fills the logo, title and message from a DeepLinkIntro,
 * and hideLogo removes the image from the layout.
 */
package com.zalratra.teleconsultpatientdev.dialogs;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseDialog;
import com.zalratra.teleconsultpatientdev.models.checkdeeplink.DeepLinkIntro;
import com.zalratra.teleconsultpatientdev.utils.Utils;

public class WelcomeSPDialog extends BaseDialog {
    @BindView(R.id.img)
    public ImageView imageView;

    @BindView(R.id.btnCancel)
    public CustomTextviewFonts btnCancel;

    @BindView(R.id.btnAction)
    public CustomTextviewFonts btnAction;

    @BindView(R.id.txtTitle)
    public CustomTextviewFonts txtTitle;

    @BindView(R.id.txtContent)
    public CustomTextviewFonts txtContent;

    /**
     * May be null; both click handlers check it and still dismiss.
     */
    private OnActionListener onActionListener;

    public WelcomeSPDialog(Context context, OnActionListener onActionListener) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.onActionListener = onActionListener;
        // setUp dereferences btnCancel, so that field must already be bound when the constructor
        // reaches this call.
        setUp();
    }

    public void setUp(){
        SpannableString spanString = new SpannableString("Back to Home");
        // "Back to Home" has 12 characters, and the end index is exclusive, so 0 to 12 underlines
        // every character from index 0 through 11.
        spanString.setSpan(new UnderlineSpan(), 0, 12, 0);
        btnCancel.setText(spanString);
    }

    public void hideLogo(){
        // GONE rather than INVISIBLE, so the image also gives up its space in the layout.
        imageView.setVisibility(View.GONE);
    }

    @Override
    public void setHeader(Context context) {
        Window window = getWindow();
        int flag = ((Activity) context).getWindow().getAttributes().flags;
        window.setFlags(flag, flag);
        // addFlags sets this bit the same way the other dialogs' setFlags with an equal flag and
        // mask does.
        window.addFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
    }

    @Override
    public void foundView() {

    }

    @OnClick
    public void onClickCancel(){
        if(onActionListener!=null){
            onActionListener.onClickBack();
        }
        dismiss();
    }

    @OnClick
    public void onClickAction(){
        if(onActionListener!=null)
        {onActionListener.onClickAction();}
        dismiss();
    }

    public void setDeepLinkIntro(DeepLinkIntro deepLinkIntro) {
        // A null intro leaves the current logo and texts unchanged.
        if(deepLinkIntro==null) return;
        Glide
                .with(this.getContext()).asBitmap()
                .load(Utils.getExactUrl(deepLinkIntro.getLogo()))
                .into(imageView);
        txtTitle.setText(deepLinkIntro.getTitle());
        txtContent.setText(deepLinkIntro.getMessage());
    }

    @Override
    public void notFoundView() {

    }

    @Override
    public int getViewResource() {
        return R.layout.dialog_welcome_sp;
    }

    public interface OnActionListener{
        void onClickAction();
        void onClickBack();
    }
}
