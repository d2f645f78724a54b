/*
 * Shows a checkout screen for one marketplace item. It loads the item's image, name and first
 * listed price, then fetches the user's payment cards to show the default one. The user can check
 * a promotion code and then buy with a card or an e-wallet. Each server call is a GraphQL-style
 * request sent asynchronously through APIController with the user token, and its callback updates
 * the views. setMarketPlace must run before the view is set up, because setListener reads the
 * item. Shown totals come from sum, sumPercent and sumFix, which share the price, number, percent,
 * fix and GST fields. The purchase request sends the item's listed price and the accepted code.
 * After a successful purchase the cached account is refreshed and the host activity shows the
 * success screen.
 */
package com.zalratra.teleconsultpatientdev.fragments.healthscreening;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.CheckOutProductActivity;
import com.zalratra.teleconsultpatientdev.activities.PaymentActivity;
import com.zalratra.teleconsultpatientdev.activities.healthscreening.HealthScreeningActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.dialogs.SelectPaymentMethodDialog;
import com.zalratra.teleconsultpatientdev.dialogs.checkpaymentcard.CheckPaymentCardDialog;
import com.zalratra.teleconsultpatientdev.dialogs.checkpaymentcard.NoPaymentCardDialog;
import com.zalratra.teleconsultpatientdev.dialogs.healthscreening.NoticeCheckCodeFailDialog;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.ErrorCodes;
import com.zalratra.teleconsultpatientdev.models.account.AccountRequest;
import com.zalratra.teleconsultpatientdev.models.account.AccountResponse;
import com.zalratra.teleconsultpatientdev.models.listmarketplace.CheckPromoCodeRequest;
import com.zalratra.teleconsultpatientdev.models.listmarketplace.CheckPromoCodeResponse;
import com.zalratra.teleconsultpatientdev.models.listmarketplace.PurchaseMarketPlaceRequest;
import com.zalratra.teleconsultpatientdev.models.listmarketplace.PurchaseMarketPlaceResponse;
import com.zalratra.teleconsultpatientdev.models.listmarketplace.marketplace.MarketPlace;
import com.zalratra.teleconsultpatientdev.models.payment.Card;
import com.zalratra.teleconsultpatientdev.models.payment.listcard.ListCardRequest;
import com.zalratra.teleconsultpatientdev.models.payment.listcard.ListCardResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.ArrayList;
import java.util.Timer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckoutHealthScreeningNotNotiFragment extends BaseFragment {
    /**
     * Shows the pre-discount total with a strike-through once a code is accepted; it stays hidden
     * until then.
     */
    @BindView(R.id.textView185)
    TextView txtLineThought;
    /**
     * Shows the discounted total; it is made visible together with the struck-through price when a
     * promotion code is accepted.
     */
    @BindView(R.id.textView191)
    TextView txtPriceAfterPromotion;
    @BindView(R.id.txt_card_name)
    TextView txtCardname;
    @BindView(R.id.txt_expire_date)
    TextView txtExpireDate;
    /**
     * Takes focus after a valid code, so that focus leaves the code field.
     */
    @BindView(R.id.layoutViewGroup)
    LinearLayout layoutView;
    @BindView(R.id.imageView50)
    ImageView imgCard;
    @BindView(R.id.txt_price)
    TextView txtPrice;
    @BindView(R.id.img_banner)
    ImageView imgBanner;
    @BindView(R.id.txt_title)
    TextView txtTitle;

    /**
     * Unit price taken from the first entry of the item's price list in setListener; it is zero
     * until then.
     */
    private float price = 0;
    /**
     * Percentage discount from a "percent" code, for example 10 for ten percent off; it is set to
     * zero when a fixed code is applied.
     */
    private float percent = 0;
    /**
     * Amount taken off the pre-GST subtotal by a "fix" code; it is set to zero when a percent code
     * is applied.
     */
    private float fix = 0;
    private MarketPlace marketPlace;
    /**
     * Code sent with the purchase. It is null until a check returns, set to "" after a rejected
     * check and set to the checked text after an accepted one.
     */
    private String promotionCode;
    private Timer timer = new Timer();
    /**
     * Turns the cached GST percentage into a fraction once, when the fragment is constructed, so a
     * later account refresh does not change it. For example, 9 becomes 0.09.
     */
    private double gstPercentage = Double.parseDouble(String.valueOf(Account.getCache().getGst_percentage())) / 100;
    /**
     * Multiplier applied to every total, for example 1.09 for a GST of 9 percent.
     */
    private double gstPercentageAddOne = gstPercentage + 1;
    @BindView(R.id.editText4)
    TextView edtCoporationCode;

    /**
     * Quantity factor in every total; nothing in this class changes it, so the totals cover one
     * unit.
     */
    private int number = 1;
    /**
     * Set while a purchase call is in flight, so that a second tap on a payment method sends
     * nothing.
     */
    boolean isRequest = false;

    /**
     * Needs marketPlace to be set and its price list to be non-empty. It fills the banner, title
     * and full total, prepares the hidden strike-through label, and starts loading cards.
     */
    @Override
    public void setListener() {
        Glide.with(this).load(marketPlace.getImage()).into(imgBanner);
        txtTitle.setText(marketPlace.getName());
        price = marketPlace.getPrices().get(0).getPrice();
        txtPrice.setText(Utils.getStringPrice(sum()));

        txtLineThought.setPaintFlags(txtLineThought.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        txtLineThought.setVisibility(View.GONE);
        txtPriceAfterPromotion.setVisibility(View.GONE);
        getCards();
    }

    /**
     * Loads the saved cards and shows the first one flagged as default: its id as "Ending in ...",
     * its brand image and its expiry date. If no card is flagged, the card views keep their
     * current content.
     */
    public void getCards() {
        if(getBaseActivity() != null){
            getBaseActivity().showLoading();
        }
        // The selection set asks for type, id, default flag, card id and expiry date of each card,
        // plus the error block.
        BaseRequest<ListCardRequest> baseRequest = new BaseRequest<>("getUserPaymentCards", new ListCardRequest(),
                "query getUserPaymentCards {\n  getUserPaymentCards {\n    cards {\n      type\n      id\n      default\n      cardId\n expire_date     __typename\n    }\n    error {\n      code\n      msg\n      __typename\n    }\n    __typename\n  }\n}\n");
        APIController.builderV1().getCards(Utils.getToken(), baseRequest).enqueue(new Callback<BaseResponse<ListCardResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<ListCardResponse>> call, Response<BaseResponse<ListCardResponse>> response) {
                // A missing body, data or card list counts as a failed load and shows the common
                // error dialog.
                if (response.body() != null && response.body().getData() != null && response.body().getData().getListCardDataResponse() != null) {
                    // If the hosting activity is gone or finishing, the callback only hides the
                    // loading indicator and touches no views.
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        if (response.body().getData().getListCardDataResponse().getCard() != null) {
                            if(getBaseActivity() != null){
                                getBaseActivity().hideLoading();
                            }

                            // Casts the returned list, so the response model must hold an
                            // ArrayList here.
                            ArrayList<Card> cards = (ArrayList<Card>) response.body().getData().getListCardDataResponse().getCard();
                            for (int i = 0; i < cards.size(); i++) {
                                Card card = cards.get(i);
                                // Stops at the first default card, so if several are flagged, the
                                // earliest in the list wins.
                                if (card.is_default()) {
                                    txtCardname.setText("Ending in " + card.getId());
                                    imgCard.setImageDrawable(ContextCompat.getDrawable(getActivity(), Utils.getCreditImageByName(card.getType(), true)));
                                    txtExpireDate.setText(cards.get(i).getExpireDate());
                                    break;
                                }
                            }
                        }
                    } else {
                        if(getBaseActivity() != null){
                            getBaseActivity().hideLoading();
                        }
                        return;
                    }
                } else {
                    showDialogNotification(getString(R.string.error_common));
                    if(getBaseActivity() != null){
                        getBaseActivity().hideLoading();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ListCardResponse>> call, Throwable t) {
                // A network or parsing failure shows the common error and hides the loading
                // indicator, and leaves the card views as they were.
                showDialogNotification(getString(R.string.error_common));
                if(getBaseActivity() != null){
                    getBaseActivity().hideLoading();
                }
            }
        });
    }

    /**
     * Sends the trimmed code to the server. A rejected code clears it and shows
     * NoticeCheckCodeFailDialog. An accepted code switches the price area to the struck-through
     * and discounted pair.
     */
    public void checkPromoCode(String promoCode) {
        BaseRequest<CheckPromoCodeRequest> baseRequest = new BaseRequest<>("checkPromoCodeMarket", new CheckPromoCodeRequest(promoCode),
                "query checkPromoCodeMarket($promo_code: String!) { checkPromoCodeMarket(promo_code: $promo_code) { error { code msg } promo_code{ type amount } } }");
        APIController.builderV1().checkPromoCode(Utils.getToken(), baseRequest).enqueue(new Callback<BaseResponse<CheckPromoCodeResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<CheckPromoCodeResponse>> call, Response<BaseResponse<CheckPromoCodeResponse>> response) {
                // A missing body, data, wrapper or inner promo object means the code was not
                // accepted.
                if (response.body() == null
                        || response.body().getData() == null
                        || response.body().getData().getPromoCode() == null
                        || response.body().getData().getPromoCode().getPromoCode() == null
                ) {

                    // Clears the stored code and the input field, so a later checkout sends an
                    // empty promo code instead of the rejected one.
                    promotionCode = "";
                    edtCoporationCode.setText("");
                    // Resets the discounted label to the full total. The label's visibility is not
                    // changed, so after an earlier success it still shows that full amount.
                    txtPriceAfterPromotion.setText(Utils.getStringPrice(sum()));
                    if(getActivity() != null){
                        NoticeCheckCodeFailDialog noticeCheckCodeFailDialog = new NoticeCheckCodeFailDialog(getActivity());
                        noticeCheckCodeFailDialog.btnOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                noticeCheckCodeFailDialog.dismiss();
                            }
                        });
                        noticeCheckCodeFailDialog.show();
                    }
                } else {
                    // Keeps the code that was checked, not the text now in the field, which the
                    // user may edit later.
                    promotionCode = promoCode;
                    layoutView.requestFocus();

                    // Percent codes use sumPercent. With price 100, percent 10 and GST 9 percent,
                    // the struck price is 109.00 and the new total is 100*90/100*1.09 = 98.10.
                    if (response.body().getData().getPromoCode().getPromoCode().getType().equals("percent")) {
                        percent = response.body().getData().getPromoCode().getPromoCode().getAmount();
                        fix = 0;
                        txtLineThought.setVisibility(View.VISIBLE);
                        txtPriceAfterPromotion.setVisibility(View.VISIBLE);
                        txtPrice.setVisibility(View.GONE);
                        txtLineThought.setText(Utils.getStringPrice(sum()));
                        txtPriceAfterPromotion.setText(Utils.getStringPrice(sumPercent()));
                    }

                    // Fixed codes use sumFix. With price 100, fix 20 and GST 9 percent, the new
                    // total is (100-20)*1.09 = 87.20. A type that is neither "percent" nor "fix"
                    // changes no price, but the code is still kept and the toast is still shown.
                    if (response.body().getData().getPromoCode().getPromoCode().getType().equals("fix")) {
                        fix = response.body().getData().getPromoCode().getPromoCode().getAmount();
                        percent = 0;
                        txtLineThought.setVisibility(View.VISIBLE);
                        txtPriceAfterPromotion.setVisibility(View.VISIBLE);
                        txtPrice.setVisibility(View.GONE);
                        txtLineThought.setText(Utils.getStringPrice(sum()));
                        txtPriceAfterPromotion.setText(Utils.getStringPrice(sumFix()));
                    }

                    // The toast is skipped when the fragment is no longer attached to a context.
                    if (getContext() != null) {
                        Toast.makeText(getContext(), R.string.code_applied, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<CheckPromoCodeResponse>> call, Throwable t) {
                // On a failed check the stored code and the shown prices keep their previous
                // state.
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    /**
     * Applies the percentage discount to the subtotal, then adds GST.
     */
    public double sumPercent() {
        return price * number * (100 - percent) / 100 * gstPercentageAddOne;
    }

    /**
     * Subtracts the fixed amount before GST is added. A fix larger than the subtotal gives a
     * negative result, because nothing clamps it.
     */
    public double sumFix() {
        return (price * number - fix) * gstPercentageAddOne;
    }

    /**
     * Undiscounted total: price times quantity times the GST multiplier.
     */
    public double sum() {
        return price * number * gstPercentageAddOne;
    }

    @OnClick
    public void applyCoporateCode() {
        // Hides the keyboard before the request, so the result dialog or toast is not covered.
        hideKeyboard();
        checkPromoCode(edtCoporationCode.getText().toString().trim());
    }

    @OnClick
    public void checkout() {
        // Reads the card flag from the cached account. With no card, it offers PaymentActivity
        // under request code 100 and does not open the payment choice.
        if (!Account.getCache().isExistCards()) {
            new NoPaymentCardDialog(getActivity(),
                    new NoPaymentCardDialog.OnActionListener() {
                        @Override
                        public void onClickAction() {
                            // The result of this launch comes back to onActivityResult, which
                            // reloads the cards on success.
                            startActivityForResult(PaymentActivity.getStartIntent(getActivity(), "MARKET_CHECKOUT"), 100);
                        }
                    }).show();
            return;
        }

        // Both choices close the dialog and send the same purchase; only the payment type string,
        // "card" or "ewallet", differs.
        SelectPaymentMethodDialog selectPaymentMethodDialog = new SelectPaymentMethodDialog(getActivity());
        selectPaymentMethodDialog.setOnClickListener(new SelectPaymentMethodDialog.OnClickListener() {
            @Override
            public void onClickCard() {
                selectPaymentMethodDialog.dismiss();
                // Sends the item's listed unit price, not the discounted total shown on screen;
                // the discount is carried only by the promo code.
                callApiPurchaseMarketPlace(promotionCode, marketPlace.getId(), marketPlace.getPrices().get(0).getPrice(), "card");
            }

            @Override
            public void onClickWallet() {
                selectPaymentMethodDialog.dismiss();
                callApiPurchaseMarketPlace(promotionCode, marketPlace.getId(), marketPlace.getPrices().get(0).getPrice(), "ewallet");
            }
        });
        selectPaymentMethodDialog.show();
    }

    /**
     * Sends the purchase mutation once at a time. It then routes the reply to the payment-card
     * dialog, to an error message or to the success screen on the host activity.
     */
    public void callApiPurchaseMarketPlace(String promoCode, int marketId, float price, String typePayment) {
        // Drops the call while an earlier purchase is still pending; the flag is cleared in both
        // callbacks.
        if (isRequest) {
            return;
        }

        isRequest = true;
        if(getBaseActivity() != null){
            getBaseActivity().showLoading();
        }

        // The mutation declares a quantity variable as well as the promo code, market id, price
        // and payment type that the request object is built from.
        BaseRequest<PurchaseMarketPlaceRequest> baseRequest = new BaseRequest<>("purchaseMarketPlace", new PurchaseMarketPlaceRequest(promoCode, marketId, price, typePayment),
                "mutation purchaseMarketPlace($promo_code: String, $quantity: Int!, $market_id: Int!, $price: Float!, $type_payment: String!) {\n" +
                        "    purchaseMarketPlace(promo_code: $promo_code, quantity: $quantity, market_id: $market_id, price: $price, type_payment: $type_payment) {\n" +
                        "        error {\n" +
                        "            code\n" +
                        "            msg\n" +
                        "        }\n" +
                        "        purchase_id\n" +
                        "        code_redeem\n" +
                        "    }\n" +
                        "}"
        );

        APIController.builderV1().callPurchaseMarketPlace(Utils.getToken(), baseRequest)
                .enqueue(new Callback<BaseResponse<PurchaseMarketPlaceResponse>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<PurchaseMarketPlaceResponse>> call, Response<BaseResponse<PurchaseMarketPlaceResponse>> response) {
                        // Hides the loading indicator and clears the in-flight flag before any
                        // branch, so the early return for INTERNAL_ERROR leaves both reset.
                        if(getBaseActivity() != null){
                            getBaseActivity().hideLoading();
                        }
                        isRequest = false;

                        if (response.body() != null && response.body().getData() != null && response.body().getData().getPurchaseMarketPlaceDataResponse() != null) {
                            // ERROR_PAY opens CheckPaymentCardDialog. Its link goes to
                            // PaymentActivity under request code 100, so a successful return
                            // reloads the cards.
                            if (response.body().getData().getPurchaseMarketPlaceDataResponse().getErrorResponse() != null &&
                                    response.body().getData().getPurchaseMarketPlaceDataResponse().getErrorResponse().getCode() == ErrorCodes.ERROR_PAY) {
                                CheckPaymentCardDialog checkPaymentCardDialog = new CheckPaymentCardDialog(getActivity());
                                checkPaymentCardDialog.txtGoTo.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        checkPaymentCardDialog.dismiss();
                                        startActivityForResult(PaymentActivity.getStartIntent(getActivity(), "DETAIL_PRODUCT"), 100);
                                    }
                                });
                                checkPaymentCardDialog.show();

                            } else {
                                // INTERNAL_ERROR shows the server's message and stops. Any other
                                // reply with data, including other error codes, takes the success
                                // path below.
                                if (response.body().getData().getPurchaseMarketPlaceDataResponse().getErrorResponse() != null &&
                                        response.body().getData().getPurchaseMarketPlaceDataResponse().getErrorResponse().getCode() == ErrorCodes.INTERNAL_ERROR) {
                                    showDialogNotification(response.body().getData().getPurchaseMarketPlaceDataResponse().getErrorResponse().getMsg());
                                    return;
                                }

                                // Refreshes the cached account in the background while the success
                                // screen opens.
                                getAccount();

                                // Any host that is not a HealthScreeningActivity is cast to
                                // CheckOutProductActivity, so this fragment must live in one of
                                // those two activities.
                                if(getActivity() instanceof HealthScreeningActivity){
                                    ((HealthScreeningActivity)getActivity()).showPurchaseSuccess(response.body().getData().getPurchaseMarketPlaceDataResponse().getPurchaseId());
                                }else {
                                    ((CheckOutProductActivity)getActivity()).showPurchaseSuccess(response.body().getData().getPurchaseMarketPlaceDataResponse().getPurchaseId());
                                }
                            }
                        } else {
                            // A reply without data is treated like a network failure.
                            showDialogNotification(getString(R.string.error_common));
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<PurchaseMarketPlaceResponse>> call, Throwable t) {
                        if(getBaseActivity() != null){
                            getBaseActivity().hideLoading();
                        }

                        // Clearing the flag here lets the user retry after a failure.
                        isRequest = false;
                        showDialogNotification(getString(R.string.error_common));
                    }
                });
    }

    /**
     * Fetches the full account detail and saves it as the cached account. Failures are ignored, so
     * the cache keeps its old values.
     */
    private void getAccount() {
        BaseRequest<AccountRequest> baseRequest = new BaseRequest<>("getAccountDetail", new AccountRequest(),
                "query getAccountDetail { getAccountDetail {    account {        id        email        name        firstName        lastName        mobile        nric        is_nric        nationality        img        gender        birthday        nric_pic        emergency_status        user_address        postal_code        __typename        doctor_online        exist_cards        notify        count_cart        is_business        is_ecard        ecard_active        balance        rewards        main_account        stripeId        unreadNofity        delivery_fee        consultation_fee        business_pending        business_teleconsult        business_gp        country_code        is_mobile_updated        corporate_checkout        industry        job_designation        otp_visit_record        reset_hold        session_timeout        house_unit_number        type_self        valid_member        business_claim_elog        logo_dashboard        is_show_detail_invoice        is_hide_ewallet        is_hide_checkout_code        is_mandatory_credit_card        show_pre_message_teleconsult       is_use_qr_code       is_mbs_business        is_booking        show_chat        show_profile        show_user_guides        show_rewards        show_user_legal        business_id        business_elog        business_claim        send_otp        agent_code        can_become_main        registration        changed_password        biz_type        isConfirmTerm        is_new_term        record_id        business_id        income_user_type        show_marketplace        show_track_my_health        show_health_screening        show_health_tips        show_dependant_feature        flag_vip        show_clinic_booking        income_tutorial{             display_tutorial            display_checkBox        }        payment_method_remarks       gst_percentage       list_menu_placeholder {            id            menu_name           menu_code           image           description           hyperlink       }        is_hide_teleconsult_gp       hash_code       is_allow_delete_account       max_ae_day_elog       is_show_price_panel       is_show_carousel_banner   }    error {        code        msg        __typename    }    __typename\n  }\n}\n");
        APIController.builderV1().getAccount(Utils.getToken(), baseRequest).enqueue(new Callback<BaseResponse<AccountResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<AccountResponse>> call, Response<BaseResponse<AccountResponse>> response) {
                // Saves only when every level down to the account object is present.
                if (response.body() != null
                        && response.body().getData() != null
                        && response.body().getData().getAccountDetail() != null
                        && response.body().getData().getAccountDetail().getAccount() != null) {
                    response.body().getData().getAccountDetail().getAccount().save();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<AccountResponse>> call, Throwable t) {

            }
        });
    }

    @Override
    public int getViewResource() {
        // Layout inflated by BaseFragment for this screen.
        return R.layout.fragment_checkout_health_screening_not_noti;
    }

    @Override
    public void retrieveData() {

    }

    /**
     * Must be called before the view is set up, since setListener and checkout read this item
     * without a null check.
     */
    public void setMarketPlace(MarketPlace marketPlace) {
        this.marketPlace = marketPlace;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code for both PaymentActivity launches, so returning with RESULT_OK
        // from either reloads the card list.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            getCards();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves no extra state, so fields such as marketPlace, the stored promo code and the
        // discounts are not kept across recreation.
        super.onSaveInstanceState(outState);
    }
}
