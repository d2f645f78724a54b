/*
 * Connects a TeleConsultDetailsActivity to the views of its layout and later disconnects them. The
 * constructor finds each required view by id under the source root, checks its type, and writes it
 * into the matching activity field. Only the back button gets a click listener, which calls
 * clickBack. Construction throws on the first missing or mistyped view, and any fields set before
 * that point stay set. unbind reverses the binding once: it nulls every field it set, detaches the
 * back listener, and throws if it is called again.
 */
package com.zalratra.teleconsultpatientdev.activities.teleconsult_record;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;

public class TeleConsultDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null as its already-cleared flag.
   */
  private TeleConsultDetailsActivity target;

  /**
   * Only the back button is remembered, because it is the only view here whose listener must be
   * removed later.
   */
  private View view7f0a0090;

  public TeleConsultDetailsActivity_ViewBinding(final TeleConsultDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws IllegalStateException if the id is missing under
    // source or the view found is not of the given class; the quoted string names the field in
    // that message.
    target.ll_medication = Utils.findRequiredViewAsType(source, R.id.ll_medication, "field 'll_medication'", LinearLayout.class);
    target.ll_document = Utils.findRequiredViewAsType(source, R.id.ll_document, "field 'll_document'", LinearLayout.class);
    target.ll_mediationdescript = Utils.findRequiredViewAsType(source, R.id.ll_mediationdescript, "field 'll_mediationdescript'", LinearLayout.class);
    // This field is filled from the ll_bookingamountpaid id, so renaming the layout id means
    // changing this lookup too, not the field name.
    target.ll_totalamountpaid = Utils.findRequiredViewAsType(source, R.id.ll_bookingamountpaid, "field 'll_totalamountpaid'", LinearLayout.class);
    target.ll_taxinvoice = Utils.findRequiredViewAsType(source, R.id.ll_taxinvoice, "field 'll_taxinvoice'", LinearLayout.class);
    target.iv_dropdownmedication = Utils.findRequiredViewAsType(source, R.id.iv_dropdownmedication, "field 'iv_dropdownmedication'", ImageView.class);
    target.iv_dropdowndocument = Utils.findRequiredViewAsType(source, R.id.iv_dropdowndocument, "field 'iv_dropdowndocument'", ImageView.class);
    target.tv_pickertype = Utils.findRequiredViewAsType(source, R.id.tv_pickertype, "field 'tv_pickertype'", TextView.class);
    target.ll_totalpaidamount = Utils.findRequiredViewAsType(source, R.id.ll_totalpaidamount, "field 'll_totalpaidamount'", LinearLayout.class);
    target.tv_txtamountpaid = Utils.findRequiredViewAsType(source, R.id.tv_txtamountpaid, "field 'tv_txtamountpaid'", TextView.class);
    // tv_txtpaidAmount is fed from the tv_txtbookingamountpaid id, so the field and id names do
    // not match here.
    target.tv_txtpaidAmount = Utils.findRequiredViewAsType(source, R.id.tv_txtbookingamountpaid, "field 'tv_txtpaidAmount'", TextView.class);
    target.ll_totalrefundamount = Utils.findRequiredViewAsType(source, R.id.ll_totalrefundamount, "field 'll_totalrefundamount'", LinearLayout.class);
    target.tv_txtamountrefund = Utils.findRequiredViewAsType(source, R.id.tv_txtamountrefund, "field 'tv_txtamountrefund'", TextView.class);
    target.ll_discount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'll_discount'", LinearLayout.class);
    target.tv_txtDiscount = Utils.findRequiredViewAsType(source, R.id.tv_txtDiscount, "field 'tv_txtDiscount'", TextView.class);
    target.ll_totalAfterDiscountExlGst = Utils.findRequiredViewAsType(source, R.id.ll_totalAfterDiscountExlGst, "field 'll_totalAfterDiscountExlGst'", LinearLayout.class);
    target.tv_txtTotalAfterDiscountExclGst = Utils.findRequiredViewAsType(source, R.id.tv_txtTotalAfterDiscountExclGst, "field 'tv_txtTotalAfterDiscountExclGst'", TextView.class);
    // Looked up with no type check, so any View at v_4 is accepted and the field holds it as a
    // plain View.
    target.v_4 = Utils.findRequiredView(source, R.id.v_4, "field 'v_4'");
    target.tv_deliverydates = Utils.findRequiredViewAsType(source, R.id.tv_deliverydates, "field 'tv_deliverydates'", TextView.class);
    target.tv_deliveryAddress = Utils.findRequiredViewAsType(source, R.id.tv_deliveryAddress, "field 'tv_deliveryAddress'", TextView.class);
    target.tv_consultingdoctor = Utils.findRequiredViewAsType(source, R.id.tv_consultingdoctor, "field 'tv_consultingdoctor'", TextView.class);
    target.tv_preferredtime = Utils.findRequiredViewAsType(source, R.id.tv_preferredtime, "field 'tv_preferredtime'", TextView.class);
    // Only the RecyclerView references are bound here; no adapter or layout manager is attached to
    // this or the two lists below.
    target.rcvMemos = Utils.findRequiredViewAsType(source, R.id.rcv_memos, "field 'rcvMemos'", RecyclerView.class);
    target.tv_clinicname = Utils.findRequiredViewAsType(source, R.id.tv_clinicname, "field 'tv_clinicname'", TextView.class);
    target.tv_instructionforpatient = Utils.findRequiredViewAsType(source, R.id.tv_instructionforpatient, "field 'tv_instructionforpatient'", TextView.class);
    target.tv_existingpatient = Utils.findRequiredViewAsType(source, R.id.tv_existingpatient, "field 'tv_existingpatient'", TextView.class);
    target.tv_patientpregnant = Utils.findRequiredViewAsType(source, R.id.tv_patientpregnant, "field 'tv_patientpregnant'", TextView.class);
    target.tv_assessmentpoints = Utils.findRequiredViewAsType(source, R.id.tv_assessmentpoints, "field 'tv_assessmentpoints'", TextView.class);
    target.tv_consultantstandardfee = Utils.findRequiredViewAsType(source, R.id.tv_consultantstandardfee, "field 'tv_consultantstandardfee'", TextView.class);
    target.tv_consultantsurcharge = Utils.findRequiredViewAsType(source, R.id.tv_consultantsurcharge, "field 'tv_consultantsurcharge'", TextView.class);
    target.tv_consultantsubtotal = Utils.findRequiredViewAsType(source, R.id.tv_consultantsubtotal, "field 'tv_consultantsubtotal'", TextView.class);
    target.rcv_teleconsultmedicine = Utils.findRequiredViewAsType(source, R.id.rcv_teleconsultmedicine, "field 'rcv_teleconsultmedicine'", RecyclerView.class);
    // Both medicine lists must exist in the layout as RecyclerViews, or construction stops at
    // whichever one fails first.
    target.rcv_medicationslisting = Utils.findRequiredViewAsType(source, R.id.rcv_medicationslisting, "field 'rcv_medicationslisting'", RecyclerView.class);
    target.llMedicationSubtotal = Utils.findRequiredViewAsType(source, R.id.ll_medication_subtotal, "field 'llMedicationSubtotal'", LinearLayout.class);
    target.tvMedicationitemsubtotal = Utils.findRequiredViewAsType(source, R.id.tv_medication_item_subtotal, "field 'tvMedicationitemsubtotal'", TextView.class);
    target.tv_deliverycharges = Utils.findRequiredViewAsType(source, R.id.tv_deliverycharges, "field 'tv_deliverycharges'", TextView.class);
    target.tv_deliverychargessurcharges = Utils.findRequiredViewAsType(source, R.id.tv_deliverychargessurcharges, "field 'tv_deliverychargessurcharges'", TextView.class);
    target.tv_deliverychargesAdhoccharges = Utils.findRequiredViewAsType(source, R.id.tv_deliverychargesAdhoccharges, "field 'tv_deliverychargesAdhoccharges'", TextView.class);
    target.tv_deliverychargessubtotal = Utils.findRequiredViewAsType(source, R.id.tv_deliverychargessubtotal, "field 'tv_deliverychargessubtotal'", TextView.class);
    target.tv_txtTotalExclGst = Utils.findRequiredViewAsType(source, R.id.tv_txtTotalExclGst, "field 'tv_txtTotalExclGst'", TextView.class);
    // Unlike its neighbours, this view is checked against CustomTextviewFonts, so the layout must
    // use that class at tv_txtGstTitle or the cast check throws.
    target.tv_txtGstTitle = Utils.findRequiredViewAsType(source, R.id.tv_txtGstTitle, "field 'tv_txtGstTitle'", CustomTextviewFonts.class);
    target.tv_txtGst = Utils.findRequiredViewAsType(source, R.id.tv_txtGst, "field 'tv_txtGst'", TextView.class);
    target.tv_txtTotalInclGst = Utils.findRequiredViewAsType(source, R.id.tv_txtTotalInclGst, "field 'tv_txtTotalInclGst'", TextView.class);
    target.tv_txtTotalPayable = Utils.findRequiredViewAsType(source, R.id.tv_txtTotalPayable, "field 'tv_txtTotalPayable'", TextView.class);
    target.tv_txtCorporateBenefit = Utils.findRequiredViewAsType(source, R.id.tv_txtCorporateBenefit, "field 'tv_txtCorporateBenefit'", TextView.class);
    target.tv_txtpayemntmode = Utils.findRequiredViewAsType(source, R.id.tv_txtpayemntmode, "field 'tv_txtpayemntmode'", TextView.class);
    target.ll_medicationsss = Utils.findRequiredViewAsType(source, R.id.ll_medicationsss, "field 'll_medicationsss'", LinearLayout.class);
    target.ll_totalcorporateamount = Utils.findRequiredViewAsType(source, R.id.ll_totalcorporateamount, "field 'll_totalcorporateamount'", LinearLayout.class);
    target.ll_paymentmode = Utils.findRequiredViewAsType(source, R.id.ll_paymentmode, "field 'll_paymentmode'", LinearLayout.class);
    // The back button gets no activity field; its view is kept in view7f0a0090 only so that unbind
    // can clear its listener.
    view = Utils.findRequiredView(source, R.id.btnBackfromteleconsult, "method 'clickBack'");
    view7f0a0090 = view;
    // The debouncing listener ignores a further tap while a previous click is still pending, so a
    // quick double tap on back calls clickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  public void unbind() {
    TeleConsultDetailsActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above trips on any later call even though
    // the field nulling below is still running.
    this.target = null;

    // Nulling every bound field lets the old views be released once the layout is gone; any code
    // that reads these fields after unbind gets null.
    target.ll_medication = null;
    target.ll_document = null;
    target.ll_mediationdescript = null;
    target.ll_totalamountpaid = null;
    target.ll_taxinvoice = null;
    target.iv_dropdownmedication = null;
    target.iv_dropdowndocument = null;
    target.tv_pickertype = null;
    target.ll_totalpaidamount = null;
    target.tv_txtamountpaid = null;
    target.tv_txtpaidAmount = null;
    target.ll_totalrefundamount = null;
    target.tv_txtamountrefund = null;
    target.ll_discount = null;
    target.tv_txtDiscount = null;
    target.ll_totalAfterDiscountExlGst = null;
    target.tv_txtTotalAfterDiscountExclGst = null;
    target.v_4 = null;
    target.tv_deliverydates = null;
    target.tv_deliveryAddress = null;
    target.tv_consultingdoctor = null;
    target.tv_preferredtime = null;
    target.rcvMemos = null;
    target.tv_clinicname = null;
    target.tv_instructionforpatient = null;
    target.tv_existingpatient = null;
    target.tv_patientpregnant = null;
    target.tv_assessmentpoints = null;
    target.tv_consultantstandardfee = null;
    target.tv_consultantsurcharge = null;
    target.tv_consultantsubtotal = null;
    target.rcv_teleconsultmedicine = null;
    target.rcv_medicationslisting = null;
    target.llMedicationSubtotal = null;
    target.tvMedicationitemsubtotal = null;
    target.tv_deliverycharges = null;
    target.tv_deliverychargessurcharges = null;
    target.tv_deliverychargesAdhoccharges = null;
    target.tv_deliverychargessubtotal = null;
    target.tv_txtTotalExclGst = null;
    target.tv_txtGstTitle = null;
    target.tv_txtGst = null;
    target.tv_txtTotalInclGst = null;
    target.tv_txtTotalPayable = null;
    target.tv_txtCorporateBenefit = null;
    target.tv_txtpayemntmode = null;
    target.ll_medicationsss = null;
    target.ll_totalcorporateamount = null;
    target.ll_paymentmode = null;

    // Removing the listener drops its reference to the activity; the field is then nulled so this
    // binding no longer holds the view either.
    view7f0a0090.setOnClickListener(null);
    view7f0a0090 = null;
  }
}
