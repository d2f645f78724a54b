/*
 * Checkout screen for one marketplace health-screening item. It shows the item, its GST-inclusive
 * price, the user's default payment card and the cart badge, lets the user apply a promo code, and
 * places the purchase by card or e-wallet. setMarketPlace must supply the item before setListener
 * runs, because setListener fills the views from it and then loads the cards. An accepted promo
 * code stores the code and sets either percent or fix, which the three sum methods use only to
 * shape what is displayed; the purchase itself sends the stored code with the item's first listed
 * price. The payment-card screen and the cart are opened for results 100 and 101, and
 * onActivityResult then reloads the cards or the cart badge.
 */
package com.zalratra.teleconsultpatientdev.fragments.healthscreening;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.CheckOutProductActivity;
import com.zalratra.teleconsultpatientdev.activities.PaymentActivity;
import com.zalratra.teleconsultpatientdev.activities.healthscreening.HealthScreeningActivity;
import com.zalratra.teleconsultpatientdev.activities.marketplace.CartActivity;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckoutHealthScreeningFragment extends BaseFragment {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    /**
     * Item being checked out. setListener and checkout read it without null checks, so it must be
     * set before the views are set up and must carry at least one price entry, since index 0 is
     * always read.
     */
    private MarketPlace marketPlace;

    @BindView(R.id.btn_back)
    LinearLayout layoutView;


    @BindView(R.id.rlCart)
    RelativeLayout rlCart;
    @BindView(R.id.txtCardname)
    TextView txtCardname;
    @BindView(R.id.txtExpireDate)
    TextView txtExpireDate;
    @BindView(R.id.imgCard)
    ImageView imgCard;

    @BindView(R.id.imgBanner)
    ImageView imgBanner;
    @BindView(R.id.txtCount)
    TextView txtCount;
    @BindView(R.id.txtPrice)
    TextView txtPrice;
    @BindView(R.id.txtPriceAfterPromotion)
    TextView txtPriceAfterPromotion;
    @BindView(R.id.txtLineThought)
    TextView txtLineThought;
    @BindView(R.id.edtCoporationCode)
    TextView edtCoporationCode;
    /**
     * Code last accepted by the server. It stays null until a check succeeds and becomes "" after
     * a rejected one. It is passed unchanged as the purchase's promo_code argument, which the
     * mutation declares as an optional String.
     */
    private String promotionCode;


    /**
     * Unit price copied from the first price entry in setListener; it is the base of sum,
     * sumPercent and sumFix.
     */
    private float price = 0;

    /**
     * Discount percentage from an accepted "percent" code. After any accepted check at most one of
     * percent and fix is non-zero, because each branch zeroes the other.
     */
    private float percent = 0;
    /**
     * Flat amount from an accepted "fix" code, subtracted before GST is added.
     */
    private float fix = 0;
    /**
     * Read from the cached account when the fragment object is built and turned into a fraction,
     * so a stored 9 becomes 0.09. The field below then holds 1.09, the factor every total is
     * multiplied by.
     */
    private double gstPercentage = Double.parseDouble(String.valueOf(Account.getCache().getGst_percentage())) / 100;
    private double gstPercentageAddOne = gstPercentage + 1;

    /**
     * Quantity used by all three totals; nothing in this class changes it from 1.
     */
    private int number = 1;

    @Override
    public void setListener() {
        // Runs once the views are bound: fills the banner, cart badge, title and base price, then
        // starts the card request. A price of 100 with GST 9 shows 109 here.
        Glide.with(this).load(marketPlace.getImage()).into(imgBanner);
        Utils.checkCountCart(Account.getCache().getCount_cart(), rlCart);
        txtCount.setText(String.valueOf(Account.getCache().getCount_cart()));
        txtTitle.setText(marketPlace.getName());
        price = (marketPlace.getPrices().get(0).getPrice());
        txtPrice.setText(Utils.getStringPrice(sum()));
        // The strike-through flag is set once here. The view stays hidden until a code is
        // accepted, when it shows the undiscounted total beside the discounted one.
        txtLineThought.setPaintFlags(txtLineThought.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        txtLineThought.setVisibility(View.GONE);
        txtPriceAfterPromotion.setVisibility(View.GONE);
        getCards();
    }


    /**
     * Loads the user's saved cards and shows the first one marked default; when none is marked
     * default, the card views keep what they showed before. Called from setListener and again when
     * the payment-card screen returns OK.
     */
    public void getCards() {
        if (getBaseActivity() != null) {
            getBaseActivity().showLoading();
        }

        BaseRequest request = new BaseRequest<>("getUserPaymentCards", new ListCardRequest(),
                "query getUserPaymentCards {\n  getUserPaymentCards {\n    cards {\n      type\n      id\n      default\n      cardId\n expire_date     __typename\n    }\n    error {\n      code\n      msg\n      __typename\n    }\n    __typename\n  }\n}\n");
        APIController.builderV1().getCards(Utils.getToken(), request).enqueue(new Callback<BaseResponse<ListCardResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<ListCardResponse>> call, Response<BaseResponse<ListCardResponse>> response) {

                if (response.body() != null && response.body().getData() != null && response.body().getData().getListCardDataResponse() != null) {
                    // Views are touched only while the host activity is alive, since the answer
                    // can arrive after the user has left the screen.
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        // Hidden also when the answer carries no card list (an error answer).
                        if (getBaseActivity() != null) {
                            getBaseActivity().hideLoading();

                        }
                        if (response.body().getData().getListCardDataResponse().getCard() != null) {
                            ArrayList<Card> card = (ArrayList<Card>) response.body().getData().getListCardDataResponse().getCard();
                            // The loop stops at the first default card, so only one card's name,
                            // brand image and expiry are ever shown.
                            for (int i = 0; i < card.size(); i++) {
                                Card cards = card.get(i);
                                if (cards.is_default()) {
                                    txtCardname.setText("Ending in " + cards.getId());
                                    imgCard.setImageDrawable(ContextCompat.getDrawable(getActivity(), Utils.getCreditImageByName(cards.getType(), true)));
                                    txtExpireDate.setText(card.get(i).getExpireDate());
                                    break;
                                }
                            }
                        }
                    } else {
                        if (getBaseActivity() != null) {
                            getBaseActivity().hideLoading();
                        }
                    }

                } else {
                    // A body without the card list gets the generic error dialog. The isAdded
                    // check matters because getString throws on a fragment that is no longer
                    // attached.
                    if (isAdded()) showDialogNotification(getString(R.string.error_common));
                    if (getBaseActivity() != null) {
                        getBaseActivity().hideLoading();
                    }
                }

            }

            @Override
            public void onFailure(Call<BaseResponse<ListCardResponse>> call, Throwable t) {
                if (isAdded()) showDialogNotification(getString(R.string.error_common));
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
            }
        });


    }

    /**
     * Sends the typed code to the server and, on acceptance, swaps the single price for a
     * struck-through total plus a discounted total. A rejected code clears the input and shows a
     * failure dialog.
     */
    public void checkPromoCode(final String promoCode) {

        BaseRequest request = new BaseRequest<>("checkPromoCodeMarket", new CheckPromoCodeRequest(promoCode),
                "query checkPromoCodeMarket($promo_code: String!) { checkPromoCodeMarket(promo_code: $promo_code) { error { code msg } promo_code{ type amount } } }");
        APIController.builderV1().checkPromoCode(Utils.getToken(), request).enqueue(new Callback<BaseResponse<CheckPromoCodeResponse>>() {

            @Override
            public void onResponse(Call<BaseResponse<CheckPromoCodeResponse>> call, Response<BaseResponse<CheckPromoCodeResponse>> response) {
                // A code counts as accepted only when the answer carries a promo_code object; any
                // other answer, including one holding only an error, takes the rejection path
                // below.
                if (response.body() != null && response.body().getData() != null && response.body().getData().getPromoCode() != null && response.body().getData().getPromoCode().getPromoCode() != null) {
                    promotionCode = promoCode;
                    // Moves focus away from the code field onto the back button.
                    layoutView.requestFocus();

                    // Example for type "percent": price 100, amount 20 and GST factor 1.09 give a
                    // struck-through 109 and a discounted sumPercent of 100 × 80 / 100 × 1.09 =
                    // 87.2.
                    if (response.body().getData().getPromoCode().getPromoCode().getType().equals("percent")) {
                        percent = response.body().getData().getPromoCode().getPromoCode().getAmount();

                        fix = 0;
                        txtLineThought.setVisibility(View.VISIBLE);
                        txtPriceAfterPromotion.setVisibility(View.VISIBLE);
                        txtPrice.setVisibility(View.GONE);
                        txtLineThought.setText(Utils.getStringPrice(sum()));
                        txtPriceAfterPromotion.setText((Utils.getStringPrice(sumPercent())));
                    }
                    // Example for type "fix": price 100, amount 10 and GST factor 1.09 give sumFix
                    // = (100 − 10) × 1.09 = 98.1 beside the struck-through 109.
                    if (response.body().getData().getPromoCode().getPromoCode().getType().equals("fix")) {
                        fix = response.body().getData().getPromoCode().getPromoCode().getAmount();

                        percent = 0;
                        txtLineThought.setVisibility(View.VISIBLE);
                        txtPriceAfterPromotion.setVisibility(View.VISIBLE);
                        txtPrice.setVisibility(View.GONE);
                        txtLineThought.setText(Utils.getStringPrice(sum()));
                        txtPriceAfterPromotion.setText((Utils.getStringPrice(sumFix())));

                    }
                    if (getContext() != null) {
                        Toast.makeText(getContext(), R.string.code_applied, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Rejection clears the stored code and the input, so a later checkout sends ""
                    // instead of the failed code. percent, fix and the visibility of the price
                    // views are left as they were.
                    promotionCode = "";
                    edtCoporationCode.setText("");
                    txtPriceAfterPromotion.setText((Utils.getStringPrice(sum())));
                    if (getActivity() != null) {
                        NoticeCheckCodeFailDialog noticeCheckCodeFailDialog = new NoticeCheckCodeFailDialog(getActivity());
                        noticeCheckCodeFailDialog.btnOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                noticeCheckCodeFailDialog.dismiss();
                            }
                        });
                        noticeCheckCodeFailDialog.show();
                    }
                }

            }

            @Override
            public void onFailure(Call<BaseResponse<CheckPromoCodeResponse>> call, Throwable t) {
                // Network failure shows only the generic error; the stored code and the shown
                // prices stay unchanged.
                if (isAdded()) showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    /**
     * Percent total: the discount is applied to the pre-GST subtotal and GST is added afterwards.
     * The float part is widened to double only at the final multiply.
     */
    public double sumPercent() {
        return price * number * (100 - percent) / 100 * gstPercentageAddOne;
    }

    /**
     * Fix total: the flat amount comes off the pre-GST subtotal before the GST factor is applied,
     * so the discount itself is also grossed up by GST.
     */
    public double sumFix() {
        return ((price * number) - fix) * gstPercentageAddOne;

    }

    /**
     * Undiscounted total. It is shown at start-up, used as the struck-through figure and written
     * back after a rejected code.
     */
    public double sum() {
        return price * number * gstPercentageAddOne;
    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_checkout_health_screening;
    }

    @Override
    public void retrieveData() {

    }

    /**
     * Trims the typed code before checking it; an empty field is still sent, and the server's
     * answer decides.
     */
    @OnClick(R.id.imageView49)
    public void applyCoporateCode() {
        hideKeyboard();
        checkPromoCode(edtCoporationCode.getText().toString().trim());
    }

    /**
     * Relies on the cached exist_cards flag. With no card, the user is sent to add one under
     * request 100, which reloads the card views on OK; otherwise they choose between card and
     * e-wallet.
     */
    @OnClick(R.id.textView195)
    public void checkout() {
        if (!Account.getCache().isExistCards()) {
            new NoPaymentCardDialog(getActivity(), new NoPaymentCardDialog.OnActionListener() {
                @Override
                public void onClickAction() {
                    startActivityForResult(PaymentActivity.getStartIntent(getActivity(), "MARKET_CHECKOUT"), 100);
                }
            }).show();

        } else {

            SelectPaymentMethodDialog selectPaymentMethodDialog = new SelectPaymentMethodDialog(getActivity());
            selectPaymentMethodDialog.setOnClickListener(new SelectPaymentMethodDialog.OnClickListener() {
                @Override
                public void onClickCard() {
                    selectPaymentMethodDialog.dismiss();

                    // Both choices send the item's base first-list price, not a discounted total;
                    // the discount reaches the server only through the promo code.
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
    }

    /**
     * True while a purchase call is in flight. It is set before sending and cleared in both
     * callbacks, so repeated taps do not send a second purchase.
     */
    boolean isRequest = false;

    /**
     * Places the purchase and routes the answer: a payment error offers the card screen, an
     * internal error shows the server's message, and anything else refreshes the account and tells
     * the host activity the purchase id.
     */
    public void callApiPurchaseMarketPlace(String promo_code, int market_id, float price, String type_payment) {
        if (isRequest) {
            return;
        }
        isRequest = true;
        if (getBaseActivity() != null) {
            getBaseActivity().showLoading();

        }
        BaseRequest request = new BaseRequest<>("purchaseMarketPlace", new PurchaseMarketPlaceRequest(promo_code, market_id, price, type_payment),
                "mutation purchaseMarketPlace($promo_code: String, $quantity: Int!, $market_id: Int!, $price: Float!, $type_payment: String!) {\n    purchaseMarketPlace(promo_code: $promo_code, quantity: $quantity, market_id: $market_id, price: $price, type_payment: $type_payment) {\n        error {\n            code\n            msg\n        }\n        purchase_id\n        code_redeem\n    }\n}");
        APIController.builderV1().callPurchaseMarketPlace(Utils.getToken(), request).enqueue(new Callback<BaseResponse<PurchaseMarketPlaceResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<PurchaseMarketPlaceResponse>> call, Response<BaseResponse<PurchaseMarketPlaceResponse>> response) {

                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                // Cleared before the isAdded check, so the flag is reset even when the fragment is
                // gone and the rest of the handling is skipped.
                isRequest = false;
                if (!isAdded()) return;

                if (response.body() != null && response.body().getData() != null && response.body().getData().getPurchaseMarketPlaceDataResponse() != null) {

                    // ERROR_PAY offers the payment screen under request 100, so a card set up
                    // there reloads the card views when that screen returns OK.
                    if (response.body().getData().getPurchaseMarketPlaceDataResponse().getErrorResponse() != null && response.body().getData().getPurchaseMarketPlaceDataResponse().getErrorResponse().getCode() == ErrorCodes.ERROR_PAY) {
                        CheckPaymentCardDialog checkPaymentCardDialog = new CheckPaymentCardDialog(getActivity());
                        checkPaymentCardDialog.txtGoTo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                checkPaymentCardDialog.dismiss();
                                startActivityForResult(PaymentActivity.getStartIntent(getActivity(), "DETAIL_PRODUCT"), 100);
                            }
                        });
                        checkPaymentCardDialog.show();
                    } else if (response.body().getData().getPurchaseMarketPlaceDataResponse().getErrorResponse() != null
                            && response.body().getData().getPurchaseMarketPlaceDataResponse().getErrorResponse().getCode() == ErrorCodes.INTERNAL_ERROR) {
                        // INTERNAL_ERROR shows the server's own message text rather than the
                        // generic error string.
                        showDialogNotification(response.body().getData().getPurchaseMarketPlaceDataResponse().getErrorResponse().getMsg());
                    } else {
                        // Every other answer, with or without an error object, takes the success
                        // path. Any host that is not HealthScreeningActivity is cast to
                        // CheckOutProductActivity, so the fragment must live in one of these two.
                        getAccount();
                        if (getActivity() instanceof HealthScreeningActivity) {
                            ((HealthScreeningActivity) getActivity()).showPurchaseSuccess(response.body().getData().getPurchaseMarketPlaceDataResponse().getPurchaseId());
                        } else {
                            ((CheckOutProductActivity) getActivity()).showPurchaseSuccess(response.body().getData().getPurchaseMarketPlaceDataResponse().getPurchaseId());
                        }
                    }
                } else {
                    // A body without purchase data gets the generic error; isRequest has already
                    // been cleared, so the user can try again.
                    showDialogNotification(getString(R.string.error_common));
                }

            }

            @Override
            public void onFailure(Call<BaseResponse<PurchaseMarketPlaceResponse>> call, Throwable t) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                isRequest = false;
                if (isAdded()) showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    /**
     * Refetches the full account after a purchase and saves the returned object. It runs without a
     * loading indicator, and failures are silently ignored.
     */
    private void getAccount() {
        BaseRequest request = new BaseRequest<>("getAccountDetail", new AccountRequest(),
                "query getAccountDetail { getAccountDetail {    account {        id        email        name        firstName        lastName        mobile        nric        is_nric        nationality        img        gender        birthday        nric_pic        emergency_status        user_address        postal_code        __typename        doctor_online        exist_cards        notify        count_cart        is_business        is_ecard        ecard_active        balance        rewards        main_account        stripeId        unreadNofity        delivery_fee        consultation_fee        business_pending        business_teleconsult        business_gp        country_code        is_mobile_updated        corporate_checkout        industry        job_designation        otp_visit_record        reset_hold        session_timeout        house_unit_number        type_self        valid_member        business_claim_elog        logo_dashboard        is_show_detail_invoice        is_hide_ewallet        is_hide_checkout_code        is_mandatory_credit_card        show_pre_message_teleconsult       is_use_qr_code       is_mbs_business        is_booking        show_chat        show_profile        show_user_guides        show_rewards        show_user_legal        business_id        business_elog        business_claim        send_otp        agent_code        can_become_main        registration        changed_password        biz_type        isConfirmTerm        is_new_term        record_id        business_id        income_user_type        show_marketplace        show_track_my_health        show_health_screening        show_health_tips        show_dependant_feature        flag_vip        show_clinic_booking        income_tutorial{             display_tutorial            display_checkBox        }        payment_method_remarks       gst_percentage       list_menu_placeholder {            id            menu_name           menu_code           image           description           hyperlink       }        is_hide_teleconsult_gp       hash_code       is_allow_delete_account       max_ae_day_elog       is_show_price_panel       is_show_carousel_banner   }    error {        code        msg        __typename    }    __typename\n  }\n}\n");
        APIController.builderV1().getAccount(Utils.getToken(), request).enqueue(new Callback<BaseResponse<AccountResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<AccountResponse>> call, Response<BaseResponse<AccountResponse>> response) {

                if (response.body() != null && response.body().getData() != null && response.body().getData().getAccountDetail() != null && response.body().getData().getAccountDetail().getAccount() != null) {
                    response.body().getData().getAccountDetail().getAccount().save();

                }
            }

            @Override
            public void onFailure(Call<BaseResponse<AccountResponse>> call, Throwable t) {

            }
        });
    }

    /**
     * Must be called before the fragment's views are set up, since setListener reads the item
     * straight away.
     */
    public void setMarketPlace(MarketPlace marketPlace) {
        this.marketPlace = marketPlace;
    }

    @OnClick({R.id.btn_back, R.id.rlCart, R.id.btnCart, R.id.btnChatSupport})
    public void onViewClicked(View view) {
        // The back button delegates to the host activity, both cart views open the cart under
        // request 101, and the chat button starts support chat.
        switch (view.getId()) {
            case R.id.btn_back:
                getActivity().onBackPressed();
                break;
            case R.id.rlCart:
            case R.id.btnCart:
                startActivityForResult(CartActivity.getStartIntent(getActivity()), 101);
                break;
            case R.id.btnChatSupport:
                Utils.startChatSupport(getActivity());
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 comes from either payment-card prompt; an OK result means the cards may have
        // changed, so they are fetched again.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            getCards();
        }
        // Request 101 comes from the cart; on OK the badge is redrawn from the cached account's
        // cart count, with no network call.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            Utils.checkCountCart(Account.getCache().getCount_cart(), rlCart);
            txtCount.setText(String.valueOf(Account.getCache().getCount_cart()));
        }
    }

    /**
     * Nothing extra is saved here: the item, the prices and the accepted code live only in fields.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
