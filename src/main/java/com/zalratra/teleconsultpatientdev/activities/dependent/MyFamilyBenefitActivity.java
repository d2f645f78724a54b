/*
 * Shows a benefits description screen whose close button acts differently in each of three entry
 * modes passed in the launch intent. getStartIntent puts a ViewType extra; foundView reads it
 * back, relabels the button or logs a registration event, then renders the HTML description and
 * makes the terms sentence a link through clickify and ClickSpan. onViewClicked branches again on
 * the stored mode: it goes back, reloads account details and routes to home or the dependant
 * screen, or opens home.
 */
package com.zalratra.teleconsultpatientdev.activities.dependent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.appsflyer.AppsFlyerLib;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.HomeActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.utils.Utils;
import com.zalratra.teleconsultpatientdev.utils.listener.OnConfirmListener;

import java.util.HashMap;
import java.util.Map;

public class MyFamilyBenefitActivity extends BaseActivity {
    @BindView(R.id.tvText1)
    TextView tvText1;
    @BindView(R.id.btnClose)
    CustomTextviewFonts btnClose;

    /**
     * Set only in foundView from the VIEW_TYPE extra, and read again in onViewClicked, so the
     * activity has to be started with an intent from getStartIntent for either switch to have a
     * mode.
     */
    private ViewType mViewType;

    /**
     * NORMAL only closes; VALIDATE labels the button "Next" and reloads account details on tap;
     * SIGN_UP may log a registration event on open and opens home on tap.
     */
    public enum ViewType {
        NORMAL, VALIDATE, SIGN_UP
    }

    public static Intent getStartIntent(Context context, ViewType viewType) {
        Intent intent = new Intent(context, MyFamilyBenefitActivity.class);
        // The enum is Serializable, so it travels as an extra and is read back with
        // getSerializableExtra under the same key.
        intent.putExtra("VIEW_TYPE", viewType);
        return intent;
    }

    @Override
    public int getViewResource() {
        return R.layout.activity_my_family_benefit;
    }

    @Override
    public void foundView(View view) {
        mViewType = (ViewType) getIntent().getSerializableExtra("VIEW_TYPE");
        switch (mViewType) {
            case NORMAL:
                break;
            case VALIDATE:
                btnClose.setText("Next");
                break;
            case SIGN_UP:
                // getStartIntent does not add AGENT_CODE_EXTRA, so a caller has to put it on the
                // intent itself; when it is missing or empty, no event is logged.
                String agentCode = getIntent().getStringExtra("AGENT_CODE_EXTRA");
                if (!TextUtils.isEmpty(agentCode)) {
                    Map<String, Object> eventValue = new HashMap<String, Object>();
                    eventValue.put("agent_code", agentCode);
                    AppsFlyerLib.getInstance().trackEvent(MyFamilyBenefitActivity.this, "af_complete_registration", eventValue);
                }
                break;
        }

        // Raw newlines in the resource are turned into <br> before parsing, because HTML treats a
        // line break as plain whitespace and the paragraphs would otherwise run together.
        tvText1.setText(Html.fromHtml(getString(R.string.info_benefits_desc).replace("\n", "<br>")));
        // Make the terms sentence in the description clickable
        clickify(tvText1, "Terms and conditions apply.", new ClickSpan.OnClickListener() {
            @Override
            public void onClick() {
                // Starting ACTION_VIEW with no app able to open the link throws, and the exception
                // becomes a notification dialog instead of a crash.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.insurer.example/terms"));
                    startActivity(intent);
                } catch (Exception e) {
                    showDialogNotification("Cant redirect to this terms");
                }
            }
        });
    }


    @OnClick({R.id.btnClose, R.id.btnBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                onBackPressed();
                break;
            case R.id.btnClose:
                // The close button's action depends on the mode that foundView read from the
                // intent.
                switch (mViewType) {
                    case NORMAL:
                        onBackPressed();
                        break;
                    case VALIDATE:
                        showLoading();
                        // The account is reloaded before Account.isShowIncomeTutorial is read, and
                        // the loading indicator is hidden on both confirm and cancel.
                        callGetAccountDetail(new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                hideLoading();
                                // With the tutorial flag set, a preference is stored and the user
                                // goes home; otherwise the dependant screen opens and this one
                                // finishes with RESULT_OK for its caller.
                                if (Account.isShowIncomeTutorial()) {
                                    Utils.shared().setSharedPreference("show_income_tut_sw_dep", true);
                                    Utils.backToHome(MyFamilyBenefitActivity.this);
                                } else {
                                    startActivity(IncomeDependantActivity.getStartIntent(MyFamilyBenefitActivity.this));
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            }

                            @Override
                            public void onCancel() {
                                hideLoading();
                            }
                        });
                        break;
                    case SIGN_UP:
                        // Finishing after opening home removes this screen, so back does not
                        // return to it.
                        startActivity(HomeActivity.getStartIntent(MyFamilyBenefitActivity.this));
                        finish();
                        break;
                }
                break;
        }
    }

    /**
     * Turns the first occurrence of the given string in the TextView's current
     * text into a clickable link. Does nothing if the string is not found.
     *
     * @param view     The TextView whose text contains the link text.
     * @param text     The text to be made clickable.
     * @param listener The OnClickListener to be called when the link is clicked.
     */
    public static void clickify(TextView view, final String text,
                                final ClickSpan.OnClickListener listener) {
        // Works on the view's current text, so it has to run after setText. Example: for "Fees
        // apply. Terms and conditions apply." and a link text of 27 characters, indexOf gives 12
        // and end is 12 + 27 = 39, so characters 12 to 38 become clickable.
        final CharSequence textChar = view.getText();
        final String string = textChar.toString();
        final ClickSpan span = new ClickSpan(listener);

        final int start = string.indexOf(text);
        final int end = start + text.length();
        // end is computed first but is used only when the text was found.
        if (start == -1) return;

        // Spannable text takes the span in place; other text is rebuilt as a SpannableString that
        // carries the span and is set back on the view.
        if (textChar instanceof Spannable) {
            ((Spannable) textChar).setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            SpannableString s = SpannableString.valueOf(textChar);
            s.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.setText(s);
        }

        // A ClickableSpan receives taps only when the TextView uses LinkMovementMethod, so one is
        // installed unless the view already has it.
        MovementMethod m = view.getMovementMethod();
        if ((m == null) || !(m instanceof LinkMovementMethod)) {
            view.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Adapts ClickableSpan's View-taking callback to a no-argument listener; a null listener turns
     * taps into no-ops.
     */
    public static class ClickSpan extends ClickableSpan {
        private OnClickListener mListener;

        public ClickSpan(OnClickListener listener) {
            mListener = listener;
        }

        @Override
        public void onClick(View widget) {
            if (mListener != null) mListener.onClick();
        }

        public interface OnClickListener {
            void onClick();
        }
    }

    /**
     * Both BaseActivity hooks are left empty because this screen needs neither.
     */
    @Override
    public void setListener() {
    }

    @Override
    public void notFoundView() {
    }
}
