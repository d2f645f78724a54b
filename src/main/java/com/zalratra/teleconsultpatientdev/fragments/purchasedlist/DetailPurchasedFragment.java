/*
 * Shows one purchased drug order: the list of drugs, a price breakdown, an optional corporate
 * code, and either home-delivery or clinic details. The order is read from the fragment arguments,
 * so nothing is fetched over the network. All the setup happens in setListener, which reads the
 * fields that ButterKnife binds from the layout given by getViewResource. The confirm text works
 * as a back action.
 */
package com.zalratra.teleconsultpatientdev.fragments.purchasedlist;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.adapters.purchasedlist.PurchasedDetailAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.models.purchasedlist.DrugPurchased;
import com.zalratra.teleconsultpatientdev.utils.Utils;

public class DetailPurchasedFragment extends BaseFragment {
    @BindView(R.id.rcvMedicine)
    RecyclerView rcvMedicine;
    @BindView(R.id.guideline7)
    Guideline guideline7;
    @BindView(R.id.txtTitle2)
    CustomTextviewFonts txtTitle2;
    @BindView(R.id.txtTitle3)
    CustomTextviewFonts txtTitle3;
    @BindView(R.id.txtTitle4)
    CustomTextviewFonts txtTitle4;
    @BindView(R.id.txtPriceMedication)
    CustomTextviewFonts txtPriceMedication;
    @BindView(R.id.txtTitle5)
    CustomTextviewFonts txtTitle5;
    @BindView(R.id.txtDeliveryCharge)
    CustomTextviewFonts txtDeliveryCharge;
    @BindView(R.id.txtTitle6)
    CustomTextviewFonts txtTitle6;
    @BindView(R.id.txtSubtotal)
    CustomTextviewFonts txtSubtotal;
    @BindView(R.id.txtTitle7)
    CustomTextviewFonts txtTitle7;
    @BindView(R.id.txtDiscount)
    CustomTextviewFonts txtDiscount;
    @BindView(R.id.txtTitle8)
    CustomTextviewFonts txtTitle8;
    @BindView(R.id.txtTotal)
    CustomTextviewFonts txtTotal;
    @BindView(R.id.guideline8)
    Guideline guideline8;
    @BindView(R.id.textView131)
    CustomTextviewFonts textView131;
    @BindView(R.id.txt_delivery_date)
    CustomTextviewFonts txtDeliveryDate;
    @BindView(R.id.txt_preferred_time)
    TextView txtPreferredTime;
    @BindView(R.id.textView143)
    CustomTextviewFonts textView143;
    @BindView(R.id.edt_delivery_address)
    TextView edtDeliveryAddress;
    @BindView(R.id.cslHome)
    ConstraintLayout cslHome;
    @BindView(R.id.txt_confirm)
    CustomTextviewFonts txtConfirm;
    @BindView(R.id.layout_wrapper)
    ConstraintLayout layoutWrapper;
    @BindView(R.id.textView100)
    CustomTextviewFonts textView100;
    @BindView(R.id.txtClinicName)
    CustomTextviewFonts txtClinicName;
    @BindView(R.id.textView101)
    CustomTextviewFonts textView101;
    @BindView(R.id.txtAddress)
    CustomTextviewFonts txtAddress;
    @BindView(R.id.textView102)
    CustomTextviewFonts textView102;
    @BindView(R.id.txtContact)
    CustomTextviewFonts txtContact;
    @BindView(R.id.textView103)
    CustomTextviewFonts textView103;
    @BindView(R.id.txtConsulting)
    CustomTextviewFonts txtConsulting;
    @BindView(R.id.cslSeft)
    ConstraintLayout cslSeft;
    /**
     * A plain View that is shown and hidden together with txtTitle9 and txtCode, so it follows the
     * presence of a corporate code.
     */
    @BindView(R.id.view)
    View view;
    @BindView(R.id.txtTitle9)
    TextView txtTitle9;
    @BindView(R.id.txtCode)
    TextView txtCode;

    /**
     * Built in setListener over the order's drug list; the list is not reloaded later.
     */
    private PurchasedDetailAdapter purchasedDetailAdapter;
    /**
     * The order read from the arguments in setListener; every displayed value below comes from it.
     */
    private DrugPurchased purchased;

    @Override
    public int getViewResource() {
        return R.layout.fragment_detail_purchased;
    }

    /**
     * Left empty because the order arrives complete in the arguments, so there is nothing to load
     * here.
     */
    @Override
    public void retrieveData() {

    }

    @Override
    public void setListener() {
        // Needs arguments that hold a DrugPurchased stored as a Serializable under exactly this
        // key. If there are no arguments, getArguments() returns null and this line throws.
        purchased = (DrugPurchased) getArguments().getSerializable("purchased drug");
        purchasedDetailAdapter = new PurchasedDetailAdapter(getActivity(), purchased.getListDrug());
        // Vertical scrolling is turned off on the layout manager, so the medicine list does not
        // scroll on its own within the page.
        rcvMedicine.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rcvMedicine.setAdapter(purchasedDetailAdapter);

        // The five amounts are shown as they are stored on the order, each formatted by
        // Utils.getStringPrice. Subtotal and total are not recomputed here, so they may not equal
        // the sum of the other lines.
        txtPriceMedication.setText(Utils.getStringPrice(purchased.getPrice_market()));
        txtDeliveryCharge.setText(Utils.getStringPrice(purchased.getDelivery_charge_cost()));
        txtSubtotal.setText(Utils.getStringPrice(purchased.getSub_total()));
        txtDiscount.setText(Utils.getStringPrice(purchased.getDiscount_price()));
        txtTotal.setText(Utils.getStringPrice(purchased.getTotal_price()));

        // A null code and an empty code are handled alike: the separator, the title and the value
        // are all hidden. Any other string shows all three and puts the code in txtCode.
        if (purchased.getCorporate_code() == null || purchased.getCorporate_code().isEmpty()) {
            view.setVisibility(View.GONE);
            txtTitle9.setVisibility(View.GONE);
            txtCode.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            txtTitle9.setVisibility(View.VISIBLE);
            txtCode.setVisibility(View.VISIBLE);
            txtCode.setText(purchased.getCorporate_code());
        }

        // Only the exact string "home_delivery" selects the delivery section; any other pick type
        // shows the clinic section. The two layouts are switched together so exactly one of them
        // is visible.
        if (purchased.getPick_type().equals("home_delivery")){
            cslHome.setVisibility(View.VISIBLE);
            cslSeft.setVisibility(View.GONE);
            // If the delivery details are null, the section is still shown, but its text views
            // keep the text the layout gave them.
            if(purchased.getDelivery()!= null){
                txtDeliveryDate.setText(purchased.getDelivery().getDate());
                txtPreferredTime.setText(purchased.getDelivery().getTime());
                edtDeliveryAddress.setText(purchased.getDelivery().getAddress());
            }
        }else {
            cslHome.setVisibility(View.GONE);
            cslSeft.setVisibility(View.VISIBLE);
            // As with delivery, a null clinic leaves the clinic section visible with the layout's
            // text unchanged.
            if(purchased.getClinic()!= null){
                txtClinicName.setText(purchased.getClinic().getName());
                txtAddress.setText(purchased.getClinic().getAddress());
                txtContact.setText(purchased.getClinic().getMobile());
                txtConsulting.setText(purchased.getClinic().getDoctor());
            }
        }
    }

    @OnClick(R.id.txt_confirm)
    public void onViewClicked() {
        // Hands off to the host activity's back handling, so what happens next (popping this
        // fragment or closing the screen) depends on that activity.
        getActivity().onBackPressed();
    }
}
