/*
 * Shows the e-claim tutorial text and lets the user move on to claim details. The tutorial string
 * is parsed as HTML, and its first link becomes an in-app action that opens the part C screen of
 * SubmitEclaimActivity. That link is also restyled without an underline. The Next button goes to
 * the claim detail step through the listener given at construction or, if there is none, through
 * the host activity.
 */
package com.zalratra.teleconsultpatientdev.fragments.claim;

import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.claim.SubmitEclaimActivity;
import com.zalratra.teleconsultpatientdev.activities.claim.SubmitEclaimListener;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;

public class EclaimTutorialFragment extends BaseFragment {

  private SubmitEclaimListener listener;

  @BindView(R.id.tv_tutorial)
  TextView tvTutorial;

  public EclaimTutorialFragment() { /* empty constructor. */}

  public EclaimTutorialFragment(SubmitEclaimListener listener) {
    this.listener = listener;
  }

  @SuppressWarnings("deprecation")
  @Override
  public void retrieveData() {
    Spanned tutorialText;

    // FROM_HTML_MODE_LEGACY is zero, so the combined flags amount to compact mode on N and later.
    // Older versions use the single-argument call.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
      tutorialText = Html.fromHtml(getString(R.string.submit_eclaim_tutorial), Html.FROM_HTML_MODE_LEGACY | Html.FROM_HTML_MODE_COMPACT);
    else tutorialText = Html.fromHtml(getString(R.string.submit_eclaim_tutorial));

    SpannableStringBuilder builder = new SpannableStringBuilder(tutorialText);
    URLSpan[] currentSpans = builder.getSpans(0, tutorialText.length(), URLSpan.class);

    // Only the first link is handled. The tutorial string must contain at least one link, or
    // indexing the empty array throws.
    makeClickablePartC(builder, currentSpans[0]);

    tvTutorial.setText(builder);
    // LinkMovementMethod routes taps on the text to its clickable spans.
    tvTutorial.setMovementMethod(LinkMovementMethod.getInstance());
  }

  private void makeClickablePartC(SpannableStringBuilder builder, URLSpan span) {
    // Position and flags are read before the URL span is removed, because a removed span no longer
    // reports them.
    int start = builder.getSpanStart(span);
    int end = builder.getSpanEnd(span);
    int flags = builder.getSpanFlags(span);
    ClickableSpan clickable = new ClickableSpan() {
      @Override
      public void onClick(View view) {
        if (getActivity() instanceof SubmitEclaimActivity) {
          ((SubmitEclaimActivity) getActivity()).showParCFragment(false);
        }
      }
    };
    builder.setSpan(clickable, start, end, flags);
    builder.removeSpan(span);
    // The replacement span keeps the same URL and range so the link text is drawn without an
    // underline.
    builder.setSpan(new URLSpanNoUnderline(span.getURL()), start, end, 0);
  }

  @OnClick(R.id.btn_next)
  public void nextFragment(){
    // Uses the listener given at construction; the empty constructor leaves it null, so the host activity is used instead.
    if (listener == null && getActivity() instanceof SubmitEclaimListener) {
      listener = (SubmitEclaimListener) getActivity();
    }
    if (listener != null) listener.gotoClaimDetailFragment();
  }

  private class URLSpanNoUnderline extends URLSpan {
    public URLSpanNoUnderline(String url) {
      super(url);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
      super.updateDrawState(ds);
      ds.setUnderlineText(false);
    }
  }

  @Override
  public int getViewResource() {
    return R.layout.fragment_eclaim_tutorial;
  }

  @Override
  public void setListener() {
  }
}
