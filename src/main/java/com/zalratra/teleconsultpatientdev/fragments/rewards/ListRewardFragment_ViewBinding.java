/*
 * Connects ListRewardFragment to its inflated layout for ButterKnife. The constructor looks up
 * each required view, stores it in the fragment's fields, and wires the two tab views and btnBack
 * to the fragment's click handlers; unbind undoes all of this. Each listener is a
 * DebouncingOnClickListener, so clicks that come in quick succession do not all fire.
 */
package com.zalratra.teleconsultpatientdev.fragments.rewards;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class ListRewardFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target means the bindings have already been released.
   */
  private ListRewardFragment target;

  /**
   * These clickable views are kept only so that unbind can remove their listeners.
   */
  private View tvOptRewardsView;
  private View tvOptRedeemedView;
  private View btnBackView;

  public ListRewardFragment_ViewBinding(ListRewardFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.rcvReward = Utils.findRequiredViewAsType(source, R.id.rcvReward, "field 'rcvReward'", RecyclerView.class);
    target.swRefresh = Utils.findRequiredViewAsType(source, R.id.swRefresh, "field 'swRefresh'", SwipeRefreshLayout.class);
    target.tv_header = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tv_header'", CustomTextviewFonts.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_opt_rewards, "field 'tv_opt_rewards' and method 'onSelectRewards'");
    target.tv_opt_rewards = Utils.castView(view, R.id.tv_opt_rewards, "field 'tv_opt_rewards'", CustomTextviewFonts.class);
    tvOptRewardsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectRewards();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_opt_redeemed, "field 'tv_opt_redeemed' and method 'onSelectRedeemed'");
    target.tv_opt_redeemed = Utils.castView(view, R.id.tv_opt_redeemed, "field 'tv_opt_redeemed'", CustomTextviewFonts.class);
    tvOptRedeemedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectRedeemed();
      }
    });
    target.txt_empty_listing = Utils.findRequiredViewAsType(source, R.id.txt_empty_listing, "field 'txt_empty_listing'", CustomTextviewFonts.class);
    // btnBack has no field on the fragment; only its click is bound, to onViewClicked.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ListRewardFragment target = this.target;
    // A second call to unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and listeners removes the references between the views and the fragment.
    target.rcvReward = null;
    target.swRefresh = null;
    target.tv_header = null;
    target.tv_opt_rewards = null;
    target.tv_opt_redeemed = null;
    target.txt_empty_listing = null;

    tvOptRewardsView.setOnClickListener(null);
    tvOptRewardsView = null;
    tvOptRedeemedView.setOnClickListener(null);
    tvOptRedeemedView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
