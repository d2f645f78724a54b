/*
 * Connects MarketingPopupNotificationFragment to its layout. The constructor looks up the title,
 * description and image views and the action button by id and stores them in the fragment's
 * fields. It also routes button clicks, through a debouncing listener, to onViewClicked. unbind
 * reverses this: it clears the fields and the click listener, and it must be called only once.
 */
package com.zalratra.teleconsultpatientdev.fragments.notifications;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class MarketingPopupNotificationFragment_ViewBinding implements Unbinder {
  private MarketingPopupNotificationFragment target;

  /**
   * Kept separately so unbind can remove the listener after the fragment's btnAction field has
   * been nulled.
   */
  private View btnActionView;

  @UiThread
  public MarketingPopupNotificationFragment_ViewBinding(MarketingPopupNotificationFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    // Looked up as a plain View first because the same view serves both as the btnAction field and
    // as the click source.
    view = Utils.findRequiredView(source, R.id.btnAction, "field 'btnAction' and method 'onViewClicked'");
    target.btnAction = Utils.castView(view, R.id.btnAction, "field 'btnAction'", CustomTextviewFonts.class);
    btnActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets this.target be cleared at once, so a second unbind call hits the exception
    // above.
    MarketingPopupNotificationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDesc = null;
    target.ivImage = null;
    target.btnAction = null;

    btnActionView.setOnClickListener(null);
    btnActionView = null;
  }
}
