/*
 * Shows the user's marketplace cart in a two-column grid, totals the items marked available, and
 * lets the user remove items or check out. Each resume or swipe refresh clears the shared products
 * and availableProducts lists and reloads them from the getProductCart GraphQL query. The response
 * callback fills both lists, then checkSizeProduct and getTotalProduct update the checkout bar and
 * the price. Removing an item calls removeProductCart, drops the item from both lists locally,
 * recomputes the total and then re-fetches and saves the account through getAccountDetail.
 * Checkout opens ConfirmMarketPlaceActivity with either one product or every available one, and
 * item taps are passed to CartActivity.
 */
package com.zalratra.teleconsultpatientdev.fragments.marketplace;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.marketplace.CartActivity;
import com.zalratra.teleconsultpatientdev.activities.marketplace.ConfirmMarketPlaceActivity;
import com.zalratra.teleconsultpatientdev.adapters.marketplace.ProductAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.models.account.AccountRequest;
import com.zalratra.teleconsultpatientdev.models.account.AccountResponse;
import com.zalratra.teleconsultpatientdev.models.marketplace.GetProductCartRequest;
import com.zalratra.teleconsultpatientdev.models.marketplace.GetProductCartResponse;
import com.zalratra.teleconsultpatientdev.models.marketplace.Product;
import com.zalratra.teleconsultpatientdev.models.marketplace.RemoveProductCartRequest;
import com.zalratra.teleconsultpatientdev.models.marketplace.RemoveProductCartResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements ProductAdapter.OnClickItemListener so the grid's item, checkout, remove and
 * add-to-cart taps come back to this fragment.
 */
public class CartFragment extends BaseFragment implements ProductAdapter.OnClickItemListener {

    @BindView(R.id.rcvCart)
    RecyclerView rcvCart;
    @BindView(R.id.swRefresh)
    SwipeRefreshLayout swRefresh;
    @BindView(R.id.txtPrice)
    TextView txtPrice;
    @BindView(R.id.cslCheckout)
    ConstraintLayout cslCheckout;
    @BindView(R.id.btnCheckOut)
    TextView btnCheckOut;
    /**
     * Holds every item returned for the cart and is what the adapter shows. availableProducts is
     * the subset whose getAvailable() is true, and only that subset is totalled and checked out.
     */
    private List<Product> products;
    private List<Product> availableProducts;
    private ProductAdapter productAdapter;
    private GridLayoutManager gridLayoutManager;
    /**
     * Sum of the prices in availableProducts, recomputed from zero by getTotalProduct.
     */
    private float total;

    @Override
    public void setListener() {
        // Creates the lists and the adapter. onResume and the API callbacks use them without null
        // checks, so this must run before the fragment resumes.
        setUpAdapter();
    }

    public void setUpAdapter() {
        products = new ArrayList<>();
        availableProducts = new ArrayList<>();
        // The adapter is given products, and every later change to that list is followed by
        // notifyDataSetChanged on this adapter.
        productAdapter = new ProductAdapter(getActivity(), products, "cart");
        // Lays the cart out with two items per row.
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        productAdapter.setOnClickItemListener(this);
        rcvCart.setLayoutManager(gridLayoutManager);
        setUpRefresh();
        rcvCart.setAdapter(productAdapter);
    }

    public void setUpRefresh() {
        swRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The lists are emptied first because callApiGetProductCart only appends.
                // Reloading into filled lists would show each item twice.
                products.clear();
                availableProducts.clear();
                productAdapter.notifyDataSetChanged();
                callApiGetProductCart();
                // The swipe spinner stops right away, and the reload shows the activity's loading
                // view instead.
                swRefresh.setRefreshing(false);

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, for example after returning from checkout. The lists are
        // cleared first for the same append-only reason as the refresh.
        products.clear();
        availableProducts.clear();
        productAdapter.notifyDataSetChanged();
        callApiGetProductCart();
    }

    /**
     * Passes item taps to CartActivity with the position and key. This throws if the fragment is
     * detached or hosted by another activity.
     */
    @Override
    public void onClickItem(int position, String key) {
        ((CartActivity)(Objects.requireNonNull(getActivity()))).setUpMarketPlaceDetail(position,key);

    }

    @Override
    public void onClickCheckOut(Product product) {
        // A single item's checkout sends a one-element list, so only that product reaches the
        // confirm screen.
        List<Product> productList = new ArrayList<>();
        productList.add(product);
        startActivity(ConfirmMarketPlaceActivity.getStartIntent(getActivity(), productList, true));
    }

    @Override
    public void onClickRemove(Product product) {
        callApiRemoveProductCart(product);
    }


    /**
     * Nothing is added to the cart from the cart screen.
     */
    @Override
    public void onClickAddCart(int postion) {

    }

    public void callApiGetProductCart() {
        // The loader is skipped when no base activity is attached, and the callbacks hide it under
        // the same test.
        if (getBaseActivity() != null)
            getBaseActivity().showLoading();
        GetProductCartRequest getProductCartRequest = new GetProductCartRequest();
        // The request carries the operation name, an empty request object and the GraphQL query
        // text. The query asks for each product's fields plus an error block.
        BaseRequest<GetProductCartRequest> baseRequest = new BaseRequest<GetProductCartRequest>("getProductCart", getProductCartRequest,
                "query getProductCart{\n getProductCart{\n listProduct {\n    id\n    title\n    image\n    price\n    short_description\n    description\n    quantum\n    available\n }\nerror {\n         code\n         msg\n         __typename\n    }\n }\n}\n");
        // Sent with the stored token and enqueued, so the callbacks run later on the main thread,
        // possibly after the user has left the screen.
        APIController.builderMarketPlace().getProductCart(Utils.getToken(), baseRequest).enqueue(new Callback<BaseResponse<GetProductCartResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetProductCartResponse>> call, Response<BaseResponse<GetProductCartResponse>> response) {
                // The loader is hidden before the attached check, so it is cleared even when the
                // screen is gone.
                if (getBaseActivity() != null)
                    getBaseActivity().hideLoading();
                // A screen already gone shows nothing, since getString and checkSizeProduct need
                // it added.
                if (!isAdded()) return;
                // Any missing level of the response, including a null product list, counts as a
                // failure. The error dialog shows and the lists, cleared by the caller, stay
                // empty.
                if (response.body() == null ||
                        response.body().getData() == null ||
                        response.body().getData().getGetMarketPlaceDataResponse() == null ||
                        response.body().getData().getGetMarketPlaceDataResponse().getProducts() == null) {
                    showDialogNotification(getString(R.string.error_common));
                    return;
                }
                // Every product goes into products, and only available ones also go into
                // availableProducts. For example, items priced 10.00 (available), 5.50 (available)
                // and 3.00 (unavailable) give three shown items and a total of 15.50.
                for (Product product : response.body().getData().getGetMarketPlaceDataResponse().getProducts()) {
                    products.add(product);
                    if (product.getAvailable()) {
                        availableProducts.add(product);
                    }
                }
                productAdapter.notifyDataSetChanged();
                // Runs after the lists are filled, so an empty result hands over to the empty-cart
                // view.
                checkSizeProduct();
                getTotalProduct(availableProducts);
            }

            @Override
            public void onFailure(Call<BaseResponse<GetProductCartResponse>> call, Throwable t) {
                if (getBaseActivity() != null)
                    getBaseActivity().hideLoading();
                // On a network failure the lists stay empty, and the dialog appears only while the
                // fragment is attached.
                if (isAdded()) showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    public void getTotalProduct(List<Product> productList) {
        // Reset first so that repeated calls after each load or removal don't add onto an old sum.
        total = 0f;
        for (Product product : productList) {
            total += product.getPrice();
        }
        // Locale.US keeps a dot as the decimal separator whatever the device language. A total of
        // 15.5 shows as "$15.50", and an empty list shows "$0.00".
        txtPrice.setText(String.format(Locale.US, "$%.2f", total));
    }

    public void callApiRemoveProductCart(final Product product) {
        if (getBaseActivity() != null)
            getBaseActivity().showLoading();
        // Only the product id is sent, as the market_place_drug_id variable of the mutation.
        RemoveProductCartRequest removeProductCartRequest = new RemoveProductCartRequest(product.getId());
        BaseRequest<RemoveProductCartRequest> baseRequest = new BaseRequest<RemoveProductCartRequest>("removeProductCart", removeProductCartRequest,
                "mutation removeProductCart($market_place_drug_id: Int){\n removeProductCart(market_place_drug_id: $market_place_drug_id) {\n remove\n error {\n         code\n         msg\n         __typename\n    }\n }\n}\n");
        APIController.builderMarketPlace().removeProductCart(Utils.getToken(), baseRequest).enqueue(new Callback<BaseResponse<RemoveProductCartResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<RemoveProductCartResponse>> call, Response<BaseResponse<RemoveProductCartResponse>> response) {
                if (getBaseActivity() != null)
                    getBaseActivity().hideLoading();
                // Success needs the remove flag to be present and true. The null test comes first
                // because the flag is a boxed Boolean, and unboxing null would throw.
                if (response.body() != null &&
                        response.body().getData() != null &&
                        response.body().getData().getRemoveProductCartDataResponse() != null &&
                        response.body().getData().getRemoveProductCartDataResponse().getRemove() != null &&
                        response.body().getData().getRemoveProductCartDataResponse().getRemove()
                ) {
                    // The lists are updated locally instead of reloading the cart.
                    // availableProducts is touched only when the product counted toward the total.
                    products.remove(product);
                    if (product.getAvailable()) {
                        availableProducts.remove(product);
                    }
                    productAdapter.notifyDataSetChanged();
                    // Refreshes the saved account after a removal. It runs before the attached
                    // check because its callback touches no views.
                    callApiGetAccount();
                    // A screen already gone stops here, since the empty-cart switch and the dialog
                    // need it added.
                    if (!isAdded()) return;
                    getTotalProduct(availableProducts);
                    checkSizeProduct();
                    showDialogSuccessNotification(getString(R.string.remove_marketplace));
                } else if (isAdded()) {
                    showDialogNotification(getString(R.string.error_common));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<RemoveProductCartResponse>> call, Throwable t) {
                if (getBaseActivity() != null)
                    getBaseActivity().hideLoading();
                if (isAdded()) showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    public void callApiGetAccount() {
        // Fetches the full account with an empty request, and on a complete response stores it
        // through the account's save(). Nothing on this screen is updated from the result.
        AccountRequest accountRequest = new AccountRequest();
        BaseRequest<AccountRequest> baseRequest = new BaseRequest<AccountRequest>("getAccountDetail", accountRequest,
                "query getAccountDetail { getAccountDetail {    account {        id        email        name        firstName        lastName        mobile        nric        is_nric        nationality        img        gender        birthday        nric_pic        emergency_status        user_address        postal_code        __typename        doctor_online        exist_cards        notify        count_cart        is_business        is_ecard        ecard_active        balance        rewards        main_account        stripeId        unreadNofity        delivery_fee        consultation_fee        business_pending        business_teleconsult        business_gp        country_code        is_mobile_updated        corporate_checkout        industry        job_designation        otp_visit_record        reset_hold        session_timeout        house_unit_number        type_self        valid_member        business_claim_elog        logo_dashboard        is_show_detail_invoice        is_hide_ewallet        is_hide_checkout_code        is_mandatory_credit_card        show_pre_message_teleconsult       is_use_qr_code       is_mbs_business        is_booking        show_chat        show_profile        show_user_guides        show_rewards        show_user_legal        business_id        business_elog        business_claim        send_otp        agent_code        can_become_main        registration        changed_password        biz_type        isConfirmTerm        is_new_term        record_id        business_id        income_user_type        show_marketplace        show_track_my_health        show_health_screening        show_health_tips        show_dependant_feature        flag_vip        show_clinic_booking        income_tutorial{             display_tutorial            display_checkBox        }        payment_method_remarks       gst_percentage       list_menu_placeholder {            id            menu_name           menu_code           image           description           hyperlink       }        is_hide_teleconsult_gp       hash_code       is_allow_delete_account       max_ae_day_elog       is_show_price_panel       is_show_carousel_banner   }    error {        code        msg        __typename    }    __typename\n  }\n}\n");
        APIController.builderV1().getAccount(Utils.getToken(), baseRequest).enqueue(new Callback<BaseResponse<AccountResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<AccountResponse>> call, Response<BaseResponse<AccountResponse>> response) {
                if (getBaseActivity() != null)
                    getBaseActivity().hideLoading();
                if (response.body() != null &&
                        response.body().getData() != null &&
                        response.body().getData().getAccountDetail() != null &&
                        response.body().getData().getAccountDetail().getAccount() != null
                ) {
                    // Saved only when every level down to the account is present; otherwise
                    // nothing is stored.
                    response.body().getData().getAccountDetail().getAccount().save();
                }
            }

            // A failure only hides the loader, and the removal already shown stays in place.
            @Override
            public void onFailure(Call<BaseResponse<AccountResponse>> call, Throwable t) {
                if (getBaseActivity() != null)
                    getBaseActivity().hideLoading();
            }
        });
    }

    @OnClick(R.id.btnCheckOut)
    public void onViewClicked() {
        // Checks out every available product and leaves unavailable ones out. checkSizeProduct
        // disables this button when no product is available.
        startActivity(ConfirmMarketPlaceActivity.getStartIntent(getActivity(), availableProducts, true));
    }

    /**
     * An empty cart hides the checkout bar and hands over to CartActivity's empty view (a stopped
     * screen hands over when it resumes, since onResume reloads the cart). A cart with only
     * unavailable items keeps the bar but disables the button.
     */
    public void checkSizeProduct() {
        if (products.size() == 0) {
            cslCheckout.setVisibility(View.GONE);
            // isStateSaved is true once the fragment's state has been saved, so the hand-over is
            // skipped at that point.
            if (!isStateSaved()) ((CartActivity) Objects.requireNonNull(getActivity())).setUpCartEmpty();
        } else {
            cslCheckout.setVisibility(View.VISIBLE);
            if (availableProducts.isEmpty()) {
                btnCheckOut.setEnabled(false);
            } else {
                btnCheckOut.setEnabled(true);
            }
        }
    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_cart;
    }

    @Override
    public void retrieveData() {

    }
}
