/*
 * Checkout screen for the marketplace products passed in the starting intent. It lists them,
 * prices the order from the product prices, the cached delivery fee, an optional promo code and
 * the cached GST rate, and lets the user choose home delivery (date, half-hour slot, address,
 * postal code) or self-collection at a clinic loaded from the server and shown on a Google map.
 * Shared state drives one repricing routine: the delivery type, the CBD flag, promoCode and
 * medication, and every change to these calls calculatePricingWithDiscount. Confirming goes
 * through a card check, a payment-method dialog and a GraphQL purchase mutation over Retrofit.
 * Success then reloads the account into the cache and returns to the home screen.
 */
package com.zalratra.teleconsultpatientdev.activities.marketplace;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.HomeActivity;
import com.zalratra.teleconsultpatientdev.activities.PaymentActivity;
import com.zalratra.teleconsultpatientdev.adapters.TimerAdapterSpinner;
import com.zalratra.teleconsultpatientdev.adapters.marketplace.MedicineConfirmAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.dialogs.SelectPaymentMethodDialog;
import com.zalratra.teleconsultpatientdev.dialogs.checkpaymentcard.CheckPaymentCardDialog;
import com.zalratra.teleconsultpatientdev.dialogs.checkpaymentcard.NoPaymentCardDialog;
import com.zalratra.teleconsultpatientdev.dialogs.healthscreening.PromoCodeWrongDialog;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.ErrorCodes;
import com.zalratra.teleconsultpatientdev.models.account.AccountRequest;
import com.zalratra.teleconsultpatientdev.models.account.AccountResponse;
import com.zalratra.teleconsultpatientdev.models.checkcbd.CheckCBDRequest;
import com.zalratra.teleconsultpatientdev.models.checkcbd.CheckCBDResponse;
import com.zalratra.teleconsultpatientdev.models.clinic.Clinic;
import com.zalratra.teleconsultpatientdev.models.clinic.GetAllClinicRequest;
import com.zalratra.teleconsultpatientdev.models.clinic.GetAllClinicResponse;
import com.zalratra.teleconsultpatientdev.models.confirmmedicine.CheckCodeDeliveryRequest;
import com.zalratra.teleconsultpatientdev.models.confirmmedicine.CheckCodeDeliveryResponse;
import com.zalratra.teleconsultpatientdev.models.confirmmedicine.Delivery;
import com.zalratra.teleconsultpatientdev.models.listmarketplace.marketplace.PromoCode;
import com.zalratra.teleconsultpatientdev.models.marketplace.ConfirmPurcharseDrugRequest;
import com.zalratra.teleconsultpatientdev.models.marketplace.ConfirmPurcharseDrugResponse;
import com.zalratra.teleconsultpatientdev.models.marketplace.DrugData;
import com.zalratra.teleconsultpatientdev.models.marketplace.Product;
import com.zalratra.teleconsultpatientdev.models.marketplace.PurcharseDrug;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnMapReadyCallback so that getMapAsync in setUpSelfCollectionFragment hands the map
 * to onMapReady. Until then mMap stays null, and setMarker, showDefaultLocation and
 * enableMyLocationIfPermitted all depend on that callback having arrived.
 */
public class ConfirmMarketPlaceActivity extends BaseActivity implements OnMapReadyCallback {

    @BindView(R.id.textView99)
    CustomTextviewFonts textView99;
    @BindView(R.id.guideline7)
    Guideline guideline7;
    @BindView(R.id.layoutWrapper)
    ViewGroup layoutWrapper;
    @BindView(R.id.rcvMedicine)
    RecyclerView rcvMedicine;
    @BindView(R.id.groupUsedCode)
    Group groupUsedCode;
    @BindView(R.id.groupEnterCode)
    Group groupEnterCode;
    @BindView(R.id.btnChatSupport)
    ImageView btnChatSupport;
    @BindView(R.id.cslHome)
    ConstraintLayout cslHome;
    @BindView(R.id.cslSeft)
    ConstraintLayout cslSeft;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.txt_confirm)
    CustomTextviewFonts txtConfirm;
    @BindView(R.id.txt_home_delivery)
    CustomTextviewFonts txtHomeDelivery;
    @BindView(R.id.txt_self_collection)
    CustomTextviewFonts txtSelfCollection;
    @BindView(R.id.txt_delivery_date)
    CustomTextviewFonts txtDeliveryDate;
    /**
     * Holds the chosen slot text. The time spinner listener and getDate write it, and the shared
     * text watcher re-evaluates the confirm button whenever it changes.
     */
    @BindView(R.id.txt_preferred_time)
    TextView txtPreferredTime;
    @BindView(R.id.edt_delivery_address)
    CustomEditTextFonts edtDeliveryAddress;
    @BindView(R.id.edt_postal_code)
    CustomEditTextFonts edtPostalCode;
    @BindView(R.id.edt_note)
    CustomEditTextFonts edtNote;
    @BindView(R.id.edt_promo_code)
    CustomEditTextFonts edtPromoCode;
    @BindView(R.id.btnApply)
    CustomTextviewFonts btnApply;
    @BindView(R.id.guideline8)
    Guideline guideline8;
    @BindView(R.id.txt_title_postal)
    CustomTextviewFonts txtTitlePostal;
    @BindView(R.id.txt_top)
    CustomTextviewFonts txtTop;
    @BindView(R.id.txt_title_code)
    CustomTextviewFonts txtTitleCode;
    @BindView(R.id.corporateCodeLayout)
    ConstraintLayout cslPromoCode;
    @BindView(R.id.txt_used_code)
    CustomTextviewFonts txtUsedCode;
    @BindView(R.id.layout_select_location)
    ConstraintLayout layoutSelectLocation;
    @BindView(R.id.txt_clinic)
    CustomTextviewFonts txtClinic;
    @BindView(R.id.spinner_clinic)
    Spinner spinnerClinic;

    @BindView(R.id.layout_delivery_address)
    ConstraintLayout layoutDeliveryAddress;
    @BindView(R.id.txt_clinic_name)
    CustomTextviewFonts txtClinicName;
    @BindView(R.id.txt_address)
    CustomTextviewFonts txtAddress;
    @BindView(R.id.txt_phone_number)
    CustomTextviewFonts txtPhoneNumber;
    @BindView(R.id.txt_title_8)
    CustomTextviewFonts txtTitle8;
    @BindView(R.id.rlTab)
    RelativeLayout rlTab;
    @BindView(R.id.txt_title)
    CustomTextviewFonts txtTitle;
    @BindView(R.id.txt_title_2)
    CustomTextviewFonts txtTitle2;
    @BindView(R.id.txt_title_3)
    CustomTextviewFonts txtTitle3;
    @BindView(R.id.txt_title_4)
    CustomTextviewFonts txtTitle4;
    @BindView(R.id.txt_title_5)
    CustomTextviewFonts txtTitle5;
    @BindView(R.id.txt_title_6)
    CustomTextviewFonts txtTitle6;
    @BindView(R.id.txt_price_medication)
    CustomTextviewFonts txtPriceMedication;
    @BindView(R.id.txt_delivery_charge)
    CustomTextviewFonts txtDeliveryCharge;
    @BindView(R.id.txt_subtotal)
    CustomTextviewFonts txtSubtotal;
    @BindView(R.id.txt_discount_code)
    CustomTextviewFonts txtDiscount;
    @BindView(R.id.txt_total)
    CustomTextviewFonts txtTotal;
    @BindView(R.id.titleCorporateCode)
    CustomTextviewFonts titleCorporateCode;
    @BindView(R.id.textView131)
    CustomTextviewFonts textView131;
    @BindView(R.id.txtTitleDiscount)
    CustomTextviewFonts txtTitleDiscount;
    @BindView(R.id.txt_title_note)
    CustomTextviewFonts txtTitleNote;
    @BindView(R.id.textView143)
    CustomTextviewFonts textView143;
    /**
     * Delivery mode: 0 means home delivery and any other value self-collection.
     * calculatePricingWithDiscount charges the delivery fee only for 0, and the confirm click
     * routes 0 to confirmHome and every other value to confirmSelf.
     */
    private int type = 0;
    /**
     * Filled once from the intent in setListener. A product may occur several times; each
     * occurrence adds its price in getData and one unit to its quantity in getListDrug.
     */
    private List<Product> products;
    private MedicineConfirmAdapter adapter;
    /**
     * Created lazily by the first getDate call and then reused, so the picker reopens on the last
     * chosen date.
     */
    private Calendar calendar;
    private SupportMapFragment mapFragment;
    private GoogleMap mMap;

    private Clinic clinicSelected;
    /**
     * Index-aligned with nameClinics: getAllClinic appends names in clinic order, so a spinner
     * position picks the clinic at the same index here.
     */
    private ArrayList<Clinic> clinics = new ArrayList<>();
    private ArrayList<String> nameClinics = new ArrayList<>();
    /**
     * Pricing state shared with calculatePricingWithDiscount. deliveryCharge starts at 10.0, but
     * setListener replaces it with the cached account fee before the first calculation. medication
     * is the running sum built by getData.
     */
    private double medication = 0.0, deliveryCharge = 10.0, subTotal = 0.0, discount = 0.0, total = 0.0;

    /**
     * gstPercentage holds the rate as a fraction and gstPercentageAddOne the multiplier applied to
     * the discounted subtotal. A cached rate of 9 gives 0.09 and 1.09.
     */
    private double gstPercentage = 0.0;
    private double gstPercentageAddOne = 0.0;

    /**
     * Backing list of time slots for the preferred-time spinner. setDataSpinner(int,int) may
     * replace the list object, so callers hand the current list to the adapter through
     * setListData.
     */
    private ArrayList<String> dataSpinner = new ArrayList<>();

    // Default camera position used when location permission is denied
    private LatLng targetLatLng = new LatLng(21.009849, 105.8189103);

    /**
     * checkClinic turns true after the first clinic selection and decides whether the clinic
     * details panel reappears when switching back to self-collection. clinicId stays -1 until
     * then, which keeps self-collection confirm disabled.
     */
    private boolean checkClinic = false;
    int clinicId = -1;

    private TimerAdapterSpinner dataTimeAdapter;
    private ArrayAdapter<String> spinnerClinicAdapter;

    /**
     * True only after checkCBD confirms the current postal code. Any edit of the postal field
     * resets it, and while it is true home delivery carries no delivery fee.
     */
    private boolean isCbd = false;

    /**
     * Read from the intent and forwarded unchanged in every PurcharseDrug built here.
     */
    private boolean typeCart = false;
    /**
     * promoCode is the server's description used for the discount, and curPromoCodeStr is the code
     * text sent with the purchase. checkPromoCode sets or clears both together, so the discount
     * shown and the code submitted stay in step.
     */
    private PromoCode promoCode;
    private String curPromoCodeStr = "";
    /**
     * The extra keys, spaces included, must match the ones read in setListener. The list is cast
     * to Serializable, so it must be a serializable implementation such as ArrayList, or the cast
     * throws ClassCastException.
     */
    public static Intent getStartIntent(Context context, List<Product> products, boolean typeCart){
        Intent intent = new Intent(context, ConfirmMarketPlaceActivity.class);
        intent.putExtra("type cart", typeCart);
        intent.putExtra("list product", (Serializable) products);
        return intent;
    }

    @Override
    public int getViewResource() {
        return R.layout.activity_confirm_market_place;
    }

    /**
     * Attaches the time-slot adapter to the preferred-time spinner. dataSpinner is still empty
     * here and is filled only after a delivery date is picked in getDate.
     */
    @Override
    public void foundView(View view) {

        dataTimeAdapter = new TimerAdapterSpinner(this, R.layout.custom_spinner_title_item, dataSpinner);
        spinerPreferredTime.setAdapter(dataTimeAdapter);
        // Picking a slot in the adapter's own view selects it in the spinner, closes the drop-down
        // and copies the text into txtPreferredTime, which fires the shared watcher that re-checks
        // the confirm button.
        dataTimeAdapter.setOnTimerChangeListener((position, timer) -> {
            spinerPreferredTime.setSelection(position);
            hideSpinnerDropDown(spinerPreferredTime);
            txtPreferredTime.setText(timer);
        });
    }

    /**
     * Spinner has no public call to close an open drop-down, so this invokes its
     * onDetachedFromWindow through reflection, which dismisses the popup. Any reflection failure
     * is printed and swallowed, and the drop-down then stays open.
     */
    public static void hideSpinnerDropDown(Spinner spinner) {
        try {
            Method method = Spinner.class.getDeclaredMethod("onDetachedFromWindow");
            method.setAccessible(true);
            method.invoke(spinner);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void notFoundView() {

    }

    /**
     * Initial state: the home section is visible, clinic details are hidden and confirm is
     * disabled until the delivery fields are filled. type keeps its default 0 to match.
     */
    public void setUpHomeDeliveryBegin() {
        cslHome.setVisibility(View.VISIBLE);
        cslSeft.setVisibility(View.GONE);
        layoutDeliveryAddress.setVisibility(View.GONE);
        setSelectHome();
        txtConfirm.setText("Confirm Home Delivery");
        txtConfirm.setEnabled(false);
    }


    @Override
    public void setListener() {
        // Cached account values must be read before calculatePricingWithDiscount runs below, since
        // the total uses deliveryCharge and gstPercentageAddOne. The GST value is turned into
        // text, parsed and divided by 100, so a rate of 7 gives a multiplier of 1.07.
        deliveryCharge = Account.getCache().getDelivery_fee();
        gstPercentage = Double.parseDouble(String.valueOf(Account.getCache().getGst_percentage())) / 100.0;
        gstPercentageAddOne = 1 + gstPercentage;
        txtTitle8.setText(String.format(getString(R.string.total_inclusive_of_gst_percentage), String.valueOf(Account.getCache().getGst_percentage())));

        // Without the extra the screen works on an empty list, so medication stays 0 and only the
        // delivery fee and GST can make the total non-zero.
        if (getIntent().hasExtra("list product")) {
            products = (List<Product>) getIntent().getSerializableExtra("list product");
        } else {
            products = new ArrayList<>();
        }
        typeCart = getIntent().getBooleanExtra("type cart", false);
        adapter = new MedicineConfirmAdapter(this, products);
        // The list sits inside the scrolling page, so its own vertical scrolling is turned off and
        // the page scrolls as a whole.
        rcvMedicine.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rcvMedicine.setAdapter(adapter);
        // The map fragment must be found before setUpSelfCollectionFragment calls getMapAsync on
        // it.
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        setUpHomeDeliveryBegin();
        setUpSelfCollectionFragment();


        // Order matters: getData fills medication before the first price calculation, and the
        // listeners are installed afterwards so their callbacks see loaded prices.
        getData();
        calculatePricingWithDiscount();
        onTextChange();
        onPromoCodeChange();
        checkPostalCode();
        setUpClickSelectClinic();
    }

    /**
     * Validates a promo code with the checkPromoCodeTeleconsult GraphQL query and reprices once
     * the answer arrives.
     */
    public void checkPromoCode(String code) {
        hideKeyboard();
        // The request passes the code as promo_code. The reply's promo_code block supplies the
        // type and amount that calculatePricingWithDiscount reads.
        BaseRequest checkCodeDeliveryRequestBaseRequest = new BaseRequest("checkPromoCodeTeleconsult", new CheckCodeDeliveryRequest(code), "query checkPromoCodeTeleconsult($promo_code:String) { checkPromoCodeTeleconsult (promo_code:$promo_code){error {\n   code\n   msg\n}\npromo_code{\n   type\n   valid\n   name\n   message\n   amount\n}\n}\n}\n");
        APIController.builderV1().getCheckCodeDelivery(Utils.getToken(), checkCodeDeliveryRequestBaseRequest).enqueue(new Callback<BaseResponse<CheckCodeDeliveryResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<CheckCodeDeliveryResponse>> call, Response<BaseResponse<CheckCodeDeliveryResponse>> response) {
                // Any missing level in the response counts as a rejected code: the wrong-code
                // dialog is shown, the field emptied and both promo fields cleared, so the next
                // calculation drops the discount.
                if (response.body() == null || response.body().getData() == null || response.body().getData().getCheckCodeDeliveryDataResponse() == null || response.body().getData().getCheckCodeDeliveryDataResponse().getPromoCode() == null) {
                    PromoCodeWrongDialog promoCodeWrongDialog = new PromoCodeWrongDialog(ConfirmMarketPlaceActivity.this);
                    promoCodeWrongDialog.btnOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            promoCodeWrongDialog.dismiss();
                        }
                    });
                    promoCodeWrongDialog.show();
                    // No repricing watcher is attached to this field, so the recalculation after
                    // the branch is what removes an earlier discount.
                    edtPromoCode.setText("");
                    promoCode = null;
                    curPromoCodeStr = "";
                } else {
                    // Moving focus to the wrapper takes it off the promo field. The accepted code
                    // text is kept so the purchase carries exactly what was validated.
                    layoutWrapper.requestFocus();
                    promoCode = response.body().getData().getCheckCodeDeliveryDataResponse().getPromoCode();
                    curPromoCodeStr = code;
                    Toast.makeText(ConfirmMarketPlaceActivity.this, R.string.code_applied, Toast.LENGTH_SHORT).show();
                }
                calculatePricingWithDiscount();
            }

            @Override
            public void onFailure(Call<BaseResponse<CheckCodeDeliveryResponse>> call, Throwable t) {
                // A network failure shows the common error and leaves promoCode and the totals as
                // they were.
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    /**
     * Recomputes the price breakdown from medication, the delivery mode, the CBD flag and
     * promoCode, then writes every figure to the views. It runs after each change to any of these.
     */
    public void calculatePricingWithDiscount(){
        double tmpDeliveryFee = 0;
        // The delivery fee applies only to home delivery outside CBD; self-collection or a CBD
        // postal code makes it 0.
        if (type == 0 && !isCbd){
            tmpDeliveryFee = deliveryCharge;
        }
        subTotal = medication + tmpDeliveryFee;
        // Discount per promo type: fix subtracts the amount as given, percent takes a share of the
        // subtotal, free_consultation cancels the whole subtotal and removal_fee cancels only the
        // delivery fee. Example: medication 50, fee 10 and percent 10 give subtotal 60 and
        // discount 6.
        if (promoCode != null){
            switch (promoCode.getType()){
                case "fix":
                    discount = promoCode.getAmount();
                    break;
                case "percent":
                    discount = subTotal * promoCode.getAmount() / 100;
                    break;
                case "free_consultation":
                    discount = subTotal;
                    break;
                case "removal_fee":
                    discount = tmpDeliveryFee;
                    break;
            }
        } else {
            discount = 0.0;
        }

        // GST is applied after the discount. Continuing the example at 9%, (60 - 6) * 1.09 =
        // 58.86. A fixed amount above the subtotal gives a negative total, which the display below
        // shows as 0.
        total = (subTotal - discount) * gstPercentageAddOne;

        // The discount row is shown only when something is actually deducted.
        if (discount > 0){
            txtDiscount.setVisibility(View.VISIBLE);
            txtTitleDiscount.setVisibility(View.VISIBLE);
        } else {
            txtDiscount.setVisibility(View.GONE);
            txtTitleDiscount.setVisibility(View.GONE);
        }

        txtPriceMedication.setText(Utils.getStringPrice(medication));
        txtDeliveryCharge.setText(Utils.getStringPrice(tmpDeliveryFee));
        txtSubtotal.setText(Utils.getStringPrice(subTotal));
        txtDiscount.setText(Utils.getStringPrice(discount));
        txtTotal.setText(Utils.getStringPrice(total > 0 ? total : 0));
    }

    /**
     * Tapping the location row opens the clinic spinner. Its adapter is built on the first tap, so
     * clinics that getAllClinic loaded before then already appear.
     */
    public void setUpClickSelectClinic() {
        layoutSelectLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (spinnerClinicAdapter == null) {
                    setSpinnerClinic();
                }
                spinnerClinic.performClick();
                spinnerClinic.performClick();
            }
        });
    }

    @BindView(R.id.spiner_preferred_time)
    Spinner spinerPreferredTime;

    /**
     * Builds the clinic spinner over nameClinics, the same list getAllClinic appends to, so names
     * arriving later show up after notifyDataSetChanged.
     */
    private void setSpinnerClinic() {
        spinnerClinicAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, nameClinics);
        spinnerClinicAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerClinic.setAdapter(spinnerClinicAdapter);
        spinnerClinic.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int selected, long id) {
                // The position guard keeps the lookup inside clinics. A valid pick records the
                // clinic and its id, shows its details, places a map marker and enables confirm
                // for self-collection.
                if (selected < clinics.size()) {
                    checkClinic = true;
                    layoutDeliveryAddress.setVisibility(View.VISIBLE);
                    clinicSelected = clinics.get(selected);
                    clinicId = clinicSelected.getId();

                    txtClinic.setVisibility(View.VISIBLE);
                    txtClinicName.setVisibility(View.VISIBLE);
                    txtAddress.setVisibility(View.VISIBLE);
                    txtPhoneNumber.setVisibility(View.VISIBLE);

                    txtClinic.setText(clinicSelected.getName());
                    txtClinicName.setText(clinicSelected.getName());
                    txtAddress.setText(clinicSelected.getAddress() + "\n" + clinicSelected.getHouseNumber());
                    txtPhoneNumber.setText(clinicSelected.getMobile());

                    // setMarker reads the clinic through getClinicSelected, so clinicSelected must
                    // be assigned before this call, as it is above.
                    setMarker();
                    txtConfirm.setEnabled(true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


    }

    /**
     * Wires the postal code field so that a finished entry is checked for CBD and the confirm
     * button follows the required fields.
     */
    public void checkPostalCode() {
        edtPostalCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Done or Enter hides the keyboard and clears focus, which fires the focus
                // listener below and so triggers the CBD check. Returning false lets the default
                // editor action run as well.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL) {
                    hideKeyboard();
                    edtPostalCode.clearFocus();
                }
                return false;
            }
        });
        edtPostalCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Losing focus with a non-blank code asks the server for CBD status.
                if (!b && edtPostalCode.getText().toString().trim().length() > 0){
                    callApiCheckCBD();
                }
            }
        });
        edtPostalCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any edit invalidates an earlier CBD result, so the flag is reset and prices
                // recalculated, restoring the delivery fee until the new code is checked.
                if (isCbd){
                    isCbd = false;
                    calculatePricingWithDiscount();
                }
                // Same four-field rule as the shared watcher, repeated here because that watcher
                // is not attached to the postal field.
                if (txtDeliveryDate.getText().length() > 0 && txtPreferredTime.getText().length() > 0 && !edtDeliveryAddress.getText().toString().trim().isEmpty() && !edtPostalCode.getText().toString().trim().isEmpty()) {
                    txtConfirm.setEnabled(true);
                } else {
                    txtConfirm.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A code reaching exactly six characters is checked at once, without waiting for
                // focus loss. Typing six characters and then pressing Done therefore sends the
                // query twice.
                if (editable.toString().length() == 6){
                    callApiCheckCBD();
                }
            }
        });
    }

    /**
     * Asks the checkCBD query whether the current postal code is CBD and then reprices. Any open
     * loading indicator is hidden first.
     */
    public void callApiCheckCBD(){
        hideLoading();
        BaseRequest baseRequest = new BaseRequest("checkCBD", new CheckCBDRequest(edtPostalCode.getText().toString()), "query checkCBD($postal_code:String, $room_id:String) { checkCBD(postal_code:$postal_code, room_id:$room_id){error { code msg} is_cbd}}");
        APIController.builderV1().checkCbd(Utils.getToken(), baseRequest).enqueue(new Callback<BaseResponse<CheckCBDResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<CheckCBDResponse>> call, Response<BaseResponse<CheckCBDResponse>> response) {
                // Only a complete response with is_cbd true sets the flag. Otherwise it keeps its
                // value, which the text watcher has already reset to false for a new code.
                if (response.body() != null && response.body().getData() != null && response.body().getData().getCheckCBDDataResponse() != null && response.body().getData().getCheckCBDDataResponse().isCbd()){
                    isCbd = true;
                }
                calculatePricingWithDiscount();
            }
            @Override
            public void onFailure(Call<BaseResponse<CheckCBDResponse>> call, Throwable t) {
                // On failure the prices are not recalculated.
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    /**
     * Starts the two asynchronous loads that self-collection needs: the map, delivered to
     * onMapReady, and the clinic list.
     */
    public void setUpSelfCollectionFragment() {
        mapFragment.getMapAsync(this);
        getAllClinic();
    }

    public void getAllClinic() {
        // Fetches all clinics with the getAllClinic query, including coordinates for the marker
        // and the mobile number for the details panel.
        BaseRequest baseRequest = new BaseRequest<>("", new GetAllClinicRequest(), "query { getAllClinic{ error { code msg } clinic { id name address house_number doctor geo_latitude geo_longitude mobile description} } }");
        APIController.builderV1().getAllClinic(Utils.getToken(), baseRequest).enqueue(new Callback<BaseResponse<GetAllClinicResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetAllClinicResponse>> call, Response<BaseResponse<GetAllClinicResponse>> response) {

                // A missing body or data level shows the common error and leaves the clinic lists
                // unchanged.
                if (response.body() == null || response.body().getData() == null || response.body().getData().getGetAllClinicDataResponse() == null) {
                    showDialogNotification(getString(R.string.error_common));
                } else {
                    // Replaces clinics and appends each name to nameClinics in the same order,
                    // keeping both lists index-aligned. If the spinner adapter already exists it
                    // is told to refresh; otherwise it picks the names up when built.
                    clinics = response.body().getData().getGetAllClinicDataResponse().getClinics();
                    for (int i = 0; i < clinics.size(); i++) {
                        nameClinics.add(clinics.get(i).getName());
                    }
                    if (spinnerClinicAdapter != null) {
                        spinnerClinicAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GetAllClinicResponse>> call, Throwable t) {
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    public Clinic getClinicSelected() {
        return clinicSelected;
    }

    /**
     * Asks for fine location with request code 99 when it is not granted. When it is granted and
     * the map is ready, this turns on the my-location layer.
     */
    private void enableMyLocationIfPermitted() {
        if (ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION};
            ActivityCompat.requestPermissions(this, permissions, 99);
        } else if (mMap != null) {
            // Reached only after the permission check above has passed.
            mMap.setMyLocationEnabled(true);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        // Only results for request code 99 are handled here.
        if (requestCode != 99) {
            return;
        }
        // An empty result, as when the request is cancelled, counts as denied. On grant,
        // enableMyLocationIfPermitted runs again and now takes the granted branch.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            enableMyLocationIfPermitted();
        } else {
            showDefaultLocation();
        }
    }

    /**
     * Needs mMap from onMapReady before it can move the camera.
     */
    private void showDefaultLocation() {
        Toast.makeText(this, "Location permission not granted, " +
                        "showing default location",
                Toast.LENGTH_SHORT).show();

        mMap.moveCamera(CameraUpdateFactory.newLatLng(targetLatLng));


    }


    /**
     * Drops a marker at the selected clinic's coordinates and animates the camera to it at zoom
     * 18. It needs both a selected clinic and a ready map.
     */
    public void setMarker() {
        LatLng latLngTmp = new LatLng(getClinicSelected().getGeoLatitude(), getClinicSelected().getGeoLongitude());
        mMap.addMarker(new MarkerOptions().position(latLngTmp));
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLngTmp, 18.0f));
    }

    /**
     * Adds each product's price to medication without resetting it first, so it must run once per
     * list. Prices 12.5, 12.5 and 20 make medication 45.0.
     */
    public void getData() {
        for (Product product : products) {
            medication = medication + product.getPrice();
        }

    }

    /**
     * The active tab is disabled, so it cannot be clicked again, and is shown in white; the other
     * tab is enabled and shown in black. setSelectSelf mirrors this.
     */
    public void setSelectHome() {
        txtHomeDelivery.setEnabled(false);
        txtHomeDelivery.setTextColor(getResources().getColor(R.color.color_white));
        txtSelfCollection.setEnabled(true);
        txtSelfCollection.setTextColor(getResources().getColor(R.color.color_black));
    }

    public void setSelectSelf() {
        txtSelfCollection.setEnabled(false);
        txtSelfCollection.setTextColor(getResources().getColor(R.color.color_white));
        txtHomeDelivery.setEnabled(true);
        txtHomeDelivery.setTextColor(getResources().getColor(R.color.color_black));
    }


    /**
     * One click handler bound to eight views; the view id picks the action.
     */
    @OnClick({R.id.btn_back, R.id.txt_confirm, R.id.txt_home_delivery, R.id.txt_self_collection, R.id.txt_delivery_date, R.id.txt_preferred_time, R.id.btnApply,
            R.id.btnChatSupport})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.txt_confirm:
                // checkCard passes when nothing is owed or a card is on file. Otherwise the
                // no-card dialog offers the payment screen instead of submitting.
                if (checkCard()) {
                    if (type == 0) {
                        confirmHome();
                    } else {
                        confirmSelf();
                    }
                } else {
                    new NoPaymentCardDialog(ConfirmMarketPlaceActivity.this, new NoPaymentCardDialog.OnActionListener() {
                        @Override
                        public void onClickAction() {
                            // Opens the payment screen tagged SELECT_SYMPTOM, whereas the
                            // failed-payment path in the request methods uses CONFIRM_MEDICINE.
                            startActivity(PaymentActivity.getStartIntent(ConfirmMarketPlaceActivity.this, "SELECT_SYMPTOM"));
                        }
                    }).show();
                }
                break;
            case R.id.txt_delivery_date:
                getDate();
                break;
            // Tapping the time text only re-evaluates the confirm button with the four-field rule.
            case R.id.txt_preferred_time:
                if (txtDeliveryDate.getText().length() > 0 && txtPreferredTime.getText().length() > 0 && !edtDeliveryAddress.getText().toString().trim().isEmpty() && !edtPostalCode.getText().toString().trim().isEmpty()) {
                    txtConfirm.setEnabled(true);
                } else {
                    txtConfirm.setEnabled(false);
                }
                break;
            case R.id.txt_home_delivery:
                // Switching to home delivery reprices with the delivery fee again. Here the
                // confirm button checks date, time and address but not the postal code.
                type = 0;
                calculatePricingWithDiscount();
                cslSeft.setVisibility(View.GONE);
                cslHome.setVisibility(View.VISIBLE);
                txtConfirm.setText("Confirm Home Delivery");
                if (txtDeliveryDate.getText().length() > 0 && txtPreferredTime.getText().length() > 0 && !edtDeliveryAddress.getText().toString().trim().isEmpty()) {
                    txtConfirm.setEnabled(true);
                } else {
                    txtConfirm.setEnabled(false);
                }
                setSelectHome();
                break;
            case R.id.txt_self_collection:
                // Self-collection reprices without the delivery fee: medication 40 with fee 10
                // goes from subtotal 50 to 40. Confirm is enabled only once a clinic id has been
                // recorded.
                type = 1;
                calculatePricingWithDiscount();
                cslHome.setVisibility(View.GONE);
                cslSeft.setVisibility(View.VISIBLE);
                txtConfirm.setText("Confirm Self-Collection");
                // Clinic details return only if a clinic was picked earlier.
                if (checkClinic) {
                    layoutDeliveryAddress.setVisibility(View.VISIBLE);
                } else {
                    layoutDeliveryAddress.setVisibility(View.GONE);
                }
                if (clinicId < 0) {
                    txtConfirm.setEnabled(false);
                } else {
                    txtConfirm.setEnabled(true);
                }

                setSelectSelf();
                break;
            case R.id.btnApply:
                // Apply sends the raw field text, including any surrounding spaces, to
                // checkPromoCode.
                checkPromoCode(edtPromoCode.getText().toString());
                break;
            case R.id.btnChatSupport:
                Utils.startChatSupport(this);
                break;
        }
    }

    /**
     * Rebuilds the full slot list: 33 half-hour slots from 07:00 to 23:00.
     */
    public void setDataSpinner() {
        dataSpinner.clear();
        dataSpinner.add("07:00");
        dataSpinner.add("07:30");
        dataSpinner.add("08:00");
        dataSpinner.add("08:30");
        dataSpinner.add("09:00");
        dataSpinner.add("09:30");
        dataSpinner.add("10:00");
        dataSpinner.add("10:30");
        dataSpinner.add("11:00");
        dataSpinner.add("11:30");
        dataSpinner.add("12:00");
        dataSpinner.add("12:30");
        dataSpinner.add("13:00");
        dataSpinner.add("13:30");
        dataSpinner.add("14:00");
        dataSpinner.add("14:30");
        dataSpinner.add("15:00");
        dataSpinner.add("15:30");
        dataSpinner.add("16:00");
        dataSpinner.add("16:30");
        dataSpinner.add("17:00");
        dataSpinner.add("17:30");
        dataSpinner.add("18:00");
        dataSpinner.add("18:30");
        dataSpinner.add("19:00");
        dataSpinner.add("19:30");
        dataSpinner.add("20:00");
        dataSpinner.add("20:30");
        dataSpinner.add("21:00");
        dataSpinner.add("21:30");
        dataSpinner.add("22:00");
        dataSpinner.add("22:30");
        dataSpinner.add("23:00");
    }

    /**
     * Rebuilds the full list, then trims it for same-day delivery so that it starts two hours
     * after now.
     */
    public void setDataSpinner(int hour, int minute) {
        setDataSpinner();
        // From 21:30 no same-day slot remains, since the earliest one would fall after 23:00.
        if (hour > 21 || (hour == 21 && minute >= 30)) {
            // No more time slots for today
            dataSpinner.clear();
        } else if (hour < 8) {
            // Before 8 AM, show all slots
        } else {
            // Set minutes to either 0 or 30
            if (minute >= 30) {
                minute = 30;
            } else {
                minute = 0;
            }
            // Minutes are rounded down to the half hour before two hours are added. At 14:47 this
            // gives 14:30 and then 16:30, so the list starts at "16:30"; at 21:10 it starts at the
            // last slot, "23:00".
            hour = hour + 2;
            String selectedTime = String.format("%02d:%02d", hour, minute);
            int fromIndex = dataSpinner.indexOf(selectedTime);
            // subList is a view of the old list, so it is copied into a new ArrayList. dataSpinner
            // therefore becomes a different object from the one the adapter holds.
            List<String> subList = dataSpinner.subList(fromIndex, dataSpinner.size());
            dataSpinner = new ArrayList<>(subList);
        }
    }

    /**
     * Opens a date picker limited to the bookable range. On a pick it fills the date text and
     * rebuilds the time slots for that day.
     */
    public void getDate() {
        if (null == calendar) {
            calendar = Calendar.getInstance();
        }
        // The pick is written into the shared calendar, so the next opening starts on this date.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, (datePicker, year, month, dayOfMonth) -> {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            Date date = calendar.getTime();
            // dd/MM/yy is the same format isDateValid parses back.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yy");
            String formattedTime = simpleDateFormat.format(date);
            txtDeliveryDate.setText(formattedTime);
            Calendar now = Calendar.getInstance();
            // Today is recognised by the day of month alone. Another day gets all 33 slots and
            // keeps whatever time text was already set. Today gets the trimmed list with its first
            // slot filled in, or an empty time when none remain.
            if (now.get(Calendar.DAY_OF_MONTH) != dayOfMonth) {
                setDataSpinner();
                dataTimeAdapter.setListData(dataSpinner);
                dataTimeAdapter.notifyDataSetChanged();
            } else {
                // Passes the current hour and minute so that only same-day slots at least two
                // rounded hours ahead stay.
                setDataSpinner(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
                if (dataSpinner.size() > 0) {
                    txtPreferredTime.setText(dataSpinner.get(0));
                } else {
                    txtPreferredTime.setText("");
                }
                dataTimeAdapter.setListData(dataSpinner);
                dataTimeAdapter.notifyDataSetChanged();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        Date currentDate = new Date();
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(currentDate);
        int hour = calendar1.get(Calendar.HOUR_OF_DAY);
        int minute = calendar1.get(Calendar.MINUTE);

        // From 21:30 today has no slots, so the earliest pickable day moves to tomorrow, matching
        // the cut-off in setDataSpinner(int,int).
        if (hour > 21 || (hour == 21 && minute >= 30)) {
            calendar1.add(Calendar.DAY_OF_MONTH, 1);
        }

        Date minDate = calendar1.getTime();
        // The minimum is the current moment, so today stays pickable until 21:30.
        datePickerDialog.getDatePicker().setMinDate(minDate.getTime());


        Calendar maxCalendar = Calendar.getInstance();
        // The latest pickable date is eight days from now.
        maxCalendar.add(Calendar.DAY_OF_MONTH, 8);
        Date maxDate = maxCalendar.getTime();
        datePickerDialog.getDatePicker().setMaxDate(maxDate.getTime());

        datePickerDialog.show();
    }

    /**
     * Done on the promo keyboard validates the code just as the Apply button does; returning false
     * keeps the default Done handling.
     */
    public void onPromoCodeChange(){
        edtPromoCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    checkPromoCode(edtPromoCode.getText().toString());
                }
                return false;
            }
        });
    }

    /**
     * One watcher, shared by the date, time and address fields, keeps the confirm button enabled
     * only while date, time, address and postal code are all non-blank.
     */
    public void onTextChange() {
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (txtDeliveryDate.getText().length() > 0 && txtPreferredTime.getText().length() > 0 && !edtDeliveryAddress.getText().toString().trim().isEmpty() && !edtPostalCode.getText().toString().trim().isEmpty()) {
                    txtConfirm.setEnabled(true);
                } else {
                    txtConfirm.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        txtDeliveryDate.addTextChangedListener(textWatcher);
        txtPreferredTime.addTextChangedListener(textWatcher);
        edtDeliveryAddress.addTextChangedListener(textWatcher);
    }

    /**
     * For today's day of month the slot must be at least 90 minutes ahead of now. At 14:00 a 15:00
     * slot fails because 15:30 is later, while 16:00 passes. Other days always pass, and
     * unparsable text fails.
     */
    private boolean isDateValid(String dateString, String timeString) {
        // Combine date and time string
        String dateTimeString = dateString + " " + timeString;

        // Parsing uses the default time zone, the same one Calendar.getInstance uses for the
        // current time.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yy HH:mm");
        try {
            Date inputDateTime = sdf.parse(dateTimeString);
            Calendar currentCal = Calendar.getInstance();
            Calendar inputDateTimeCal = Calendar.getInstance();
            inputDateTimeCal.setTime(inputDateTime);
            if (currentCal.get(Calendar.DAY_OF_MONTH) == inputDateTimeCal.get(Calendar.DAY_OF_MONTH)) {
                currentCal.add(Calendar.MINUTE, 90);
                if (currentCal.getTimeInMillis() > inputDateTime.getTime()) {
                    return false;
                }
            }
            return true;

        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * No card is required when the total is exactly 0, as after a full discount; otherwise the
     * cached exist_cards flag decides.
     */
    public boolean checkCard() {
        if (total == 0) {
            return true;
        } else if (Account.getCache().isExistCards()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Groups products by id into quantities, and the TreeMap orders the result by ascending id.
     * Ids 5, 3, 5 give DrugData(3, 1) and then DrugData(5, 2).
     */
    public List<DrugData> getListDrug() {
        List<DrugData> list = new ArrayList<>();
        Map<Integer, Integer> hm = new TreeMap<>();

        for (int i = 0; i < products.size(); i++) {
            addElement(hm, products.get(i).getId());
        }
        for (Integer key : hm.keySet()) {
            list.add(new DrugData(key, hm.get(key)));
        }
        return list;
    }

    /**
     * Counts one more occurrence of e; a new key starts at 1.
     */
    public static void addElement(Map<Integer, Integer> hm, int e) {
        if (hm.containsKey(e))
            hm.put(e, hm.get(e) + 1);
        else
            hm.put(e, 1);
    }

    /**
     * Validates the home delivery fields in the order date, time, slot validity and address, then
     * asks for a payment method and submits. Postal code and note are sent as entered, possibly
     * empty.
     */
    public void confirmHome() {
        String delivery_date = txtDeliveryDate.getText().toString().trim();
        String preferred_time = txtPreferredTime.getText().toString().trim();
        String delivery_address = edtDeliveryAddress.getText().toString().trim();
        String postcode = edtPostalCode.getText().toString().trim();
        String note = edtNote.getText().toString().trim();

        if (TextUtils.isEmpty(delivery_date)) {
            showDialogNotification("Please select a delivery date");
        } else if (TextUtils.isEmpty(preferred_time)) {
            showDialogNotification("Please select a delivery time");
        } else if (!isDateValid(delivery_date, preferred_time)) {
            // A slot that is too soon clears both date and time and disables confirm, so the user
            // must pick again.
            txtDeliveryDate.setText("");
            txtPreferredTime.setText("");
            txtConfirm.setEnabled(false);
            showDialogNotification("Delivery time is not valid");
        } else if (TextUtils.isEmpty(delivery_address)) {
            showDialogNotification("Please select a delivery address");
        } else {
            // The fields are bundled once and captured by both payment callbacks, so later form
            // edits do not change what this dialog sends.
            Delivery delivery = new Delivery(delivery_date, preferred_time, delivery_address, postcode, note);
            SelectPaymentMethodDialog selectPaymentMethodDialog = new SelectPaymentMethodDialog(this);
            selectPaymentMethodDialog.setOnClickListener(new SelectPaymentMethodDialog.OnClickListener() {
                @Override
                public void onClickCard() {
                    selectPaymentMethodDialog.dismiss();
                    showLoading();
                    // Home delivery uses clinic id 0. The card and wallet calls differ only in the
                    // payment method string.
                    PurcharseDrug purcharseDrug = new PurcharseDrug(getListDrug(), "home_delivery", delivery, curPromoCodeStr, 0, typeCart, "card");
                    requestHome(purcharseDrug);

                }

                @Override
                public void onClickWallet() {
                    selectPaymentMethodDialog.dismiss();
                    showLoading();
                    PurcharseDrug purcharseDrug = new PurcharseDrug(getListDrug(), "home_delivery", delivery, curPromoCodeStr, 0, typeCart, "ewallet");
                    requestHome(purcharseDrug);

                }
            });
            selectPaymentMethodDialog.show();

        }

    }

    /**
     * Submits the purchase through the confirmPurcharseDrug mutation. Confirm is made unclickable
     * until an answer or failure arrives, blocking a second submission in the meantime.
     */
    public void requestHome(PurcharseDrug purcharseDrug) {
        txtConfirm.setClickable(false);
        // The mutation returns a confirm flag and an error with code and msg; only the error part
        // is inspected below.
        BaseRequest baseRequest = new BaseRequest("confirmPurcharseDrug", new ConfirmPurcharseDrugRequest(purcharseDrug), "mutation confirmPurcharseDrug($input: purcharseDrug){\n confirmPurcharseDrug(input: $input) {\n confirm\n      error {\n         code\n         msg\n         __typename\n    }\n }\n}\n");
        APIController.builderV1().confirmPurcharseDrug(Utils.getToken(), baseRequest).enqueue(new Callback<BaseResponse<ConfirmPurcharseDrugResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<ConfirmPurcharseDrugResponse>> call, Response<BaseResponse<ConfirmPurcharseDrugResponse>> response) {
                // Clickability is restored before the response is inspected, while the loading
                // indicator stays until the branch below decides.
                txtConfirm.setClickable(true);
                if (response.body() == null || response.body().getData() == null || response.body().getData().getConfirmPurcharseDrugDataResponse() == null) {
                    showDialogNotification(getString(R.string.error_common));
                    ConfirmMarketPlaceActivity.this.hideLoading();
                } else {
                    // An error object with a null code goes to the else branch, and its message is
                    // shown. Inside, ERROR_PAY offers the payment screen and INTERNAL_ERROR shows
                    // the server message. Any other outcome, including no error object, continues
                    // with callApiGetAccount, which keeps the loading indicator until the account
                    // arrives.
                    if (response.body().getData().getConfirmPurcharseDrugDataResponse().getErrorResponse() == null || response.body().getData().getConfirmPurcharseDrugDataResponse().getErrorResponse().getCode() != null) {
                        if (response.body().getData().getConfirmPurcharseDrugDataResponse().getErrorResponse() != null && response.body().getData().getConfirmPurcharseDrugDataResponse().getErrorResponse().getCode() == ErrorCodes.ERROR_PAY) {
                            CheckPaymentCardDialog checkPaymentCardDialog = new CheckPaymentCardDialog(ConfirmMarketPlaceActivity.this);
                            checkPaymentCardDialog.txtGoTo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    checkPaymentCardDialog.dismiss();
                                    // A failed payment leads to the payment screen tagged
                                    // CONFIRM_MEDICINE, and this screen stays open behind it.
                                    startActivity(PaymentActivity.getStartIntent(ConfirmMarketPlaceActivity.this, "CONFIRM_MEDICINE"));
                                }
                            });
                            hideLoading();
                            checkPaymentCardDialog.show();
                        } else if (response.body().getData().getConfirmPurcharseDrugDataResponse().getErrorResponse() != null && response.body().getData().getConfirmPurcharseDrugDataResponse().getErrorResponse().getCode() == ErrorCodes.INTERNAL_ERROR) {
                            showDialogNotification(response.body().getData().getConfirmPurcharseDrugDataResponse().getErrorResponse().getMsg());
                            hideLoading();
                        } else {
                            callApiGetAccount();
                        }
                    } else {
                        showDialogNotification(response.body().getData().getConfirmPurcharseDrugDataResponse().getErrorResponse().getMsg());
                        hideLoading();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ConfirmPurcharseDrugResponse>> call, Throwable t) {
                hideLoading();
                txtConfirm.setClickable(true);
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    /**
     * Self-collection has no form fields to validate, since confirm is enabled only after a clinic
     * is chosen.
     */
    public void confirmSelf() {
        SelectPaymentMethodDialog selectPaymentMethodDialog = new SelectPaymentMethodDialog(this);
        selectPaymentMethodDialog.setOnClickListener(new SelectPaymentMethodDialog.OnClickListener() {
            @Override
            public void onClickCard() {
                selectPaymentMethodDialog.dismiss();
                showLoading();
                // Sends no delivery object and the selected clinic id in its place.
                PurcharseDrug purcharseDrug = new PurcharseDrug(getListDrug(), "self_collection", null, curPromoCodeStr, clinicId, typeCart,"card");
                requestSelf(purcharseDrug);
            }

            @Override
            public void onClickWallet() {
                selectPaymentMethodDialog.dismiss();
                showLoading();
                PurcharseDrug purcharseDrug = new PurcharseDrug(getListDrug(), "self_collection", null, curPromoCodeStr, clinicId,typeCart, "ewallet");
                requestSelf(purcharseDrug);
            }
        });
        selectPaymentMethodDialog.show();
    }

    /**
     * Same submission, clickability handling and response branching as requestHome, for the
     * self-collection request.
     */
    public void requestSelf(PurcharseDrug purcharseDrug) {
        txtConfirm.setClickable(false);
        BaseRequest baseRequest = new BaseRequest("confirmPurcharseDrug", new ConfirmPurcharseDrugRequest(purcharseDrug), "mutation confirmPurcharseDrug($input: purcharseDrug){\n confirmPurcharseDrug(input: $input) {\n confirm\n      error {\n         code\n         msg\n         __typename\n    }\n }\n}\n");
        APIController.builderV1().confirmPurcharseDrug(Utils.getToken(), baseRequest).enqueue(new Callback<BaseResponse<ConfirmPurcharseDrugResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<ConfirmPurcharseDrugResponse>> call, Response<BaseResponse<ConfirmPurcharseDrugResponse>> response) {
                txtConfirm.setClickable(true);
                if (response.body() == null || response.body().getData() == null || response.body().getData().getConfirmPurcharseDrugDataResponse() == null) {
                    showDialogNotification(getString(R.string.error_common));
                    ConfirmMarketPlaceActivity.this.hideLoading();
                } else {
                    if (response.body().getData().getConfirmPurcharseDrugDataResponse().getErrorResponse() == null || response.body().getData().getConfirmPurcharseDrugDataResponse().getErrorResponse().getCode() != null) {
                        if (response.body().getData().getConfirmPurcharseDrugDataResponse().getErrorResponse() != null && response.body().getData().getConfirmPurcharseDrugDataResponse().getErrorResponse().getCode() == ErrorCodes.ERROR_PAY) {
                            CheckPaymentCardDialog checkPaymentCardDialog = new CheckPaymentCardDialog(ConfirmMarketPlaceActivity.this);
                            checkPaymentCardDialog.txtGoTo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    checkPaymentCardDialog.dismiss();
                                    startActivity(PaymentActivity.getStartIntent(ConfirmMarketPlaceActivity.this, "CONFIRM_MEDICINE"));
                                }
                            });
                            hideLoading();
                            checkPaymentCardDialog.show();
                        } else if (response.body().getData().getConfirmPurcharseDrugDataResponse().getErrorResponse() != null && response.body().getData().getConfirmPurcharseDrugDataResponse().getErrorResponse().getCode() == ErrorCodes.INTERNAL_ERROR) {
                            showDialogNotification(response.body().getData().getConfirmPurcharseDrugDataResponse().getErrorResponse().getMsg());
                            hideLoading();
                        } else {
                            callApiGetAccount();
                        }
                    } else {
                        showDialogNotification(response.body().getData().getConfirmPurcharseDrugDataResponse().getErrorResponse().getMsg());
                        hideLoading();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ConfirmPurcharseDrugResponse>> call, Throwable t) {
                hideLoading();
                txtConfirm.setClickable(true);
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    /**
     * After a confirmed purchase, reloads the account with getAccountDetail and saves it to the
     * cache, so cached values such as the balance match the server.
     */
    public void callApiGetAccount() {
        BaseRequest baseRequest = new BaseRequest<>("getAccountDetail", new AccountRequest(), "query getAccountDetail { getAccountDetail {    account {        id        email        name        firstName        lastName        mobile        nric        is_nric        nationality        img        gender        birthday        nric_pic        emergency_status        user_address        postal_code        __typename        doctor_online        exist_cards        notify        count_cart        is_business        is_ecard        ecard_active        balance        rewards        main_account        stripeId        unreadNofity        delivery_fee        consultation_fee        business_pending        business_teleconsult        business_gp        country_code        is_mobile_updated        corporate_checkout        industry        job_designation        otp_visit_record        reset_hold        session_timeout        house_unit_number        type_self        valid_member        business_claim_elog        logo_dashboard        is_show_detail_invoice        is_hide_ewallet        is_hide_checkout_code        is_mandatory_credit_card        show_pre_message_teleconsult       is_use_qr_code       is_mbs_business        is_booking        show_chat        show_profile        show_user_guides        show_rewards        show_user_legal        business_id        business_elog        business_claim        send_otp        agent_code        can_become_main        registration        changed_password        biz_type        isConfirmTerm        is_new_term        record_id        business_id        income_user_type        show_marketplace        show_track_my_health        show_health_screening        show_health_tips        show_dependant_feature        flag_vip        show_clinic_booking        income_tutorial{             display_tutorial            display_checkBox        }        payment_method_remarks       gst_percentage       list_menu_placeholder {            id            menu_name           menu_code           image           description           hyperlink       }        is_hide_teleconsult_gp       hash_code       is_allow_delete_account       max_ae_day_elog       is_show_price_panel       is_show_carousel_banner   }    error {        code        msg        __typename    }    __typename\n  }\n}\n");
        APIController.builderV1().getAccount(Utils.getToken(), baseRequest).enqueue(new Callback<BaseResponse<AccountResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<AccountResponse>> call, Response<BaseResponse<AccountResponse>> response) {
                ConfirmMarketPlaceActivity.this.hideLoading();
                // Only a complete account is saved. In that case a success message is shown, and
                // 800 ms later HomeActivity starts and finishAffinity closes this screen and the
                // activities below it in the task. An incomplete answer only hides the loading
                // indicator.
                if (response.body() != null && response.body().getData() != null && response.body().getData().getAccountDetail() != null && response.body().getData().getAccountDetail().getAccount() != null) {
                    Account account = response.body().getData().getAccountDetail().getAccount();
                    account.save();
                    showDialogSuccessNotification(getString(R.string.confirm_success));

                    // The Handler is created on the Retrofit callback thread, which is the main
                    // thread on Android, so the delayed start runs there.
                    new Handler().postDelayed(() -> {
                        startActivity(HomeActivity.getStartIntent(ConfirmMarketPlaceActivity.this));
                        finishAffinity();
                        finish();
                    },800);

                }
            }

            @Override
            public void onFailure(Call<BaseResponse<AccountResponse>> call, Throwable t) {
                // On failure the loading indicator is hidden with no message, although the
                // purchase was already confirmed.
                ConfirmMarketPlaceActivity.this.hideLoading();
            }
        });
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
    }

}
