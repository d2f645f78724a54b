/*
 * Looks up the views of the reward detail layout and stores them in the RewardDetailFragment's
 * fields. It routes taps on the Redeem and back buttons to the fragment's onViewClicked(View),
 * which tells them apart by view id. unbind nulls those fields and removes both listeners, and it
 * may run only once per instance.
 */
package com.zalratra.teleconsultpatientdev.fragments.rewards;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class RewardDetailFragment_ViewBinding implements Unbinder {
  private RewardDetailFragment target;

  /**
   * Redeem and back button views, kept so unbind can detach their click listeners.
   */
  private View view7f0a00e6;

  private View view7f0a0088;

  public RewardDetailFragment_ViewBinding(final RewardDetailFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw with the quoted description when an id is missing or has the wrong
    // view type, so a layout change fails at binding time.
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.imgAvatar, "field 'imgAvatar'", ImageView.class);
    target.txtNameReward = Utils.findRequiredViewAsType(source, R.id.txtNameReward, "field 'txtNameReward'", CustomTextviewFonts.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", CustomTextviewFonts.class);
    target.txtValidity = Utils.findRequiredViewAsType(source, R.id.txtValidity, "field 'txtValidity'", CustomTextviewFonts.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", CustomTextviewFonts.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txtPhone, "field 'txtPhone'", CustomTextviewFonts.class);
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txtEmail, "field 'txtEmail'", CustomTextviewFonts.class);
    target.txtWebsite = Utils.findRequiredViewAsType(source, R.id.txtWebsite, "field 'txtWebsite'", CustomTextviewFonts.class);
    target.tv_about = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'tv_about'", CustomTextviewFonts.class);
    target.txtAbout = Utils.findRequiredViewAsType(source, R.id.txtAbout, "field 'txtAbout'", CustomTextviewFonts.class);
    target.tv_terms = Utils.findRequiredViewAsType(source, R.id.tv_terms, "field 'tv_terms'", CustomTextviewFonts.class);
    target.txtTerms = Utils.findRequiredViewAsType(source, R.id.txtTerms, "field 'txtTerms'", CustomTextviewFonts.class);
    target.txtInformationRedeem = Utils.findRequiredViewAsType(source, R.id.txtInformationRedeem, "field 'txtInformationRedeem'", CustomTextviewFonts.class);
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    // Redeem is both a field and a click target. It is found once as a plain View, cast for the
    // field, and reused for the listener, and the description names both uses for the error
    // message.
    view = Utils.findRequiredView(source, R.id.btnRedeem, "field 'btnRedeem' and method 'onViewClicked'");
    target.btnRedeem = Utils.castView(view, R.id.btnRedeem, "field 'btnRedeem'", CustomTextviewFonts.class);
    view7f0a00e6 = view;
    // Both listeners debounce: a tap that arrives before the main thread has handled the previous
    // tap on either button is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so that the fragment's switch on its id picks the branch.
        target.onViewClicked(p0);
      }
    });
    target.tv_header = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tv_header'", CustomTextviewFonts.class);
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
    view7f0a0088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RewardDetailFragment target = this.target;
    // Calling unbind again throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAvatar = null;
    target.txtNameReward = null;
    target.txtDescription = null;
    target.txtValidity = null;
    target.txtAddress = null;
    target.txtPhone = null;
    target.txtEmail = null;
    target.txtWebsite = null;
    target.tv_about = null;
    target.txtAbout = null;
    target.tv_terms = null;
    target.txtTerms = null;
    target.txtInformationRedeem = null;
    target.view3 = null;
    target.btnRedeem = null;
    target.tv_header = null;

    // Removing the listeners drops their references to the fragment.
    view7f0a00e6.setOnClickListener(null);
    view7f0a00e6 = null;
    view7f0a0088.setOnClickListener(null);
    view7f0a0088 = null;
  }
}
