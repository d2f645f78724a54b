/*
 * Connects an AccountFragment to its inflated layout through ButterKnife. The constructor looks up
 * each required view under source, stores it in the fragment's fields and attaches a debounced
 * click listener to fourteen row views, each of which forwards to the fragment's onViewClicked.
 * The layout must already exist when the constructor runs, because any missing or wrongly typed
 * view throws at once. unbind reverses this work by clearing the fragment's view fields and the
 * listeners, and it may be called only once per binding.
 */
package com.zalratra.teleconsultpatientdev.fragments.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class AccountFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private AccountFragment target;

  /**
   * References to each clickable view are kept here, apart from the fragment's fields. This lets
   * unbind remove the listener even from rows the fragment stores no field for: profile, emergency
   * contact, medical history and log out.
   */
  private View lnlPurchasedListView;

  private View lnlEcardView;

  private View lnlMembershipCodeView;

  private View lnlUpgradeAccountView;

  private View lnlRewardsView;

  private View lnlBenefitView;

  private View lnlUserGuideView;

  private View lnlLegalView;

  private View lnlContactUsView;

  private View lnlPaymentView;

  private View lnlProfileView;

  private View lnlEmergencyContactView;

  private View lnlMedicalHistoryView;

  private View lnlLogOutView;

  /**
   * All binding happens in this constructor. target is final so the anonymous listeners can
   * capture it, which is also why unbind must detach them to release the fragment.
   */
  public AccountFragment_ViewBinding(final AccountFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when no view with this id exists under
    // source or the view is not an ImageView. The quoted string names the field in that message.
    target.imgWarningPD = Utils.findRequiredViewAsType(source, R.id.imgWarningPD, "field 'imgWarningPD'", ImageView.class);
    target.imgWarningE = Utils.findRequiredViewAsType(source, R.id.imgWarningE, "field 'imgWarningE'", ImageView.class);
    target.imgWarningM = Utils.findRequiredViewAsType(source, R.id.imgWarningM, "field 'imgWarningM'", ImageView.class);
    target.imgWarningPayment = Utils.findRequiredViewAsType(source, R.id.imgWarningPayment, "field 'imgWarningPayment'", ImageView.class);
    target.imgWarningECard = Utils.findRequiredViewAsType(source, R.id.imgWarningECard, "field 'imgWarningECard'", ImageView.class);
    // The shared local view is reused for each clickable row. Each row is looked up once, cast
    // into the field, remembered for unbind and then given a listener.
    view = Utils.findRequiredView(source, R.id.lnlPurchasedList, "field 'lnlPurchasedList' and method 'onViewClicked'");
    // The first four rows are typed as plain ViewGroup, while the rows from lnlRewards on are cast
    // to LinearLayout. Moving those later rows to another container type would make their casts
    // throw.
    target.lnlPurchasedList = Utils.castView(view, R.id.lnlPurchasedList, "field 'lnlPurchasedList'", ViewGroup.class);
    lnlPurchasedListView = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until its posted
    // re-enable runs, so a quick double tap reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every row funnels into the same onViewClicked with the clicked view, so the fragment has
        // to tell rows apart, for example by comparing clicked.getId() with R.id.lnlEcard.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnlEcard, "field 'lnlEcard' and method 'onViewClicked'");
    target.lnlEcard = Utils.castView(view, R.id.lnlEcard, "field 'lnlEcard'", ViewGroup.class);
    lnlEcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnlMembershipCode, "field 'lnlMembershipCode' and method 'onViewClicked'");
    target.lnlMembershipCode = Utils.castView(view, R.id.lnlMembershipCode, "field 'lnlMembershipCode'", ViewGroup.class);
    lnlMembershipCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnlUpgradeAccount, "field 'lnlUpgradeAccount' and method 'onViewClicked'");
    target.lnlUpgradeAccount = Utils.castView(view, R.id.lnlUpgradeAccount, "field 'lnlUpgradeAccount'", ViewGroup.class);
    lnlUpgradeAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // viewGroup gets no listener; it only gives the fragment a reference.
    target.viewGroup = Utils.findRequiredViewAsType(source, R.id.viewGroup, "field 'viewGroup'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.lnlRewards, "field 'lnlRewards' and method 'onViewClicked'");
    target.lnlRewards = Utils.castView(view, R.id.lnlRewards, "field 'lnlRewards'", LinearLayout.class);
    lnlRewardsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnlBenefit, "field 'lnlBenefit' and method 'onViewClicked'");
    target.lnlBenefit = Utils.castView(view, R.id.lnlBenefit, "field 'lnlBenefit'", LinearLayout.class);
    lnlBenefitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnlUserGuide, "field 'lnlUserGuide' and method 'onViewClicked'");
    target.lnlUserGuide = Utils.castView(view, R.id.lnlUserGuide, "field 'lnlUserGuide'", LinearLayout.class);
    lnlUserGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnlLegal, "field 'lnlLegal' and method 'onViewClicked'");
    target.lnlLegal = Utils.castView(view, R.id.lnlLegal, "field 'lnlLegal'", LinearLayout.class);
    lnlLegalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnlContactUs, "field 'lnlContactUs' and method 'onViewClicked'");
    target.lnlContactUs = Utils.castView(view, R.id.lnlContactUs, "field 'lnlContactUs'", LinearLayout.class);
    lnlContactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnlPayment, "field 'lnlPayment' and method 'onViewClicked'");
    target.lnlPayment = Utils.castView(view, R.id.lnlPayment, "field 'lnlPayment'", LinearLayout.class);
    lnlPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // No fragment field receives this row, so the description names only the method. The view is
    // kept solely in lnlProfileView so its listener can be detached later.
    view = Utils.findRequiredView(source, R.id.lnlProfile, "method 'onViewClicked'");
    lnlProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnlEmergencyContact, "method 'onViewClicked'");
    lnlEmergencyContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnlMedicalHistory, "method 'onViewClicked'");
    lnlMedicalHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnlLogOut, "method 'onViewClicked'");
    lnlLogOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AccountFragment target = this.target;
    // Copying target to a local and nulling the field before clearing makes a repeated unbind fail
    // fast here instead of calling methods on view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the view hierarchy. Any later use of
    // these fields by the fragment sees null.
    target.imgWarningPD = null;
    target.imgWarningE = null;
    target.imgWarningM = null;
    target.imgWarningPayment = null;
    target.imgWarningECard = null;
    target.lnlPurchasedList = null;
    target.lnlEcard = null;
    target.lnlMembershipCode = null;
    target.lnlUpgradeAccount = null;
    target.viewGroup = null;
    target.lnlRewards = null;
    target.lnlBenefit = null;
    target.lnlUserGuide = null;
    target.lnlLegal = null;
    target.lnlContactUs = null;
    target.lnlPayment = null;

    // Removing the listeners drops the anonymous classes that captured target, and nulling the
    // stored views drops this binding's own references. All fourteen clickable views are handled,
    // including the four without fragment fields.
    lnlPurchasedListView.setOnClickListener(null);
    lnlPurchasedListView = null;
    lnlEcardView.setOnClickListener(null);
    lnlEcardView = null;
    lnlMembershipCodeView.setOnClickListener(null);
    lnlMembershipCodeView = null;
    lnlUpgradeAccountView.setOnClickListener(null);
    lnlUpgradeAccountView = null;
    lnlRewardsView.setOnClickListener(null);
    lnlRewardsView = null;
    lnlBenefitView.setOnClickListener(null);
    lnlBenefitView = null;
    lnlUserGuideView.setOnClickListener(null);
    lnlUserGuideView = null;
    lnlLegalView.setOnClickListener(null);
    lnlLegalView = null;
    lnlContactUsView.setOnClickListener(null);
    lnlContactUsView = null;
    lnlPaymentView.setOnClickListener(null);
    lnlPaymentView = null;
    lnlProfileView.setOnClickListener(null);
    lnlProfileView = null;
    lnlEmergencyContactView.setOnClickListener(null);
    lnlEmergencyContactView = null;
    lnlMedicalHistoryView.setOnClickListener(null);
    lnlMedicalHistoryView = null;
    lnlLogOutView.setOnClickListener(null);
    lnlLogOutView = null;
  }
}
