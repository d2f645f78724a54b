/*
 * Connects MyClaimsElogActivity to its layout. The label and the claim and e-log containers are
 * stored in the activity's fields. The back, my-claim and e-log images get click listeners that
 * forward to onClickBack, onClickMyClaims and onClickElog. The tapped views are kept here only so
 * that unbind, which may run once, can remove their listeners and clear every reference.
 */
package com.zalratra.teleconsultpatientdev.activities.claim;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class MyClaimsElogActivity_ViewBinding implements Unbinder {
  private MyClaimsElogActivity target;

  /**
   * Local references exist only for views with listeners, since unbind must detach each listener.
   */
  private View ivMyClaimView;

  private View ivElogView;

  private View btnBackView;

  public MyClaimsElogActivity_ViewBinding(MyClaimsElogActivity target, View source) {
    this.target = target;

    target.tvMyClaim = Utils.findRequiredViewAsType(source, R.id.tv_my_claim, "field 'tvMyClaim'", CustomTextviewFonts.class);
    target.btnClaim = Utils.findRequiredViewAsType(source, R.id.btnClaim, "field 'btnClaim'", RelativeLayout.class);
    target.btnELog = Utils.findRequiredViewAsType(source, R.id.btnELog, "field 'btnELog'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickBack();
      }
    });
    // The listener passes the tapped view through, but onClickMyClaims uses only the call itself
    // to start the my_claim check.
    view = Utils.findRequiredView(source, R.id.iv_my_claim, "method 'onClickMyClaims'");
    ivMyClaimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickMyClaims(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_elog, "method 'onClickElog'");
    ivElogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickElog(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MyClaimsElogActivity target = this.target;
    // Calling unbind a second time throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMyClaim = null;
    target.btnClaim = null;
    target.btnELog = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    ivMyClaimView.setOnClickListener(null);
    ivMyClaimView = null;
    ivElogView.setOnClickListener(null);
    ivElogView = null;
  }
}
