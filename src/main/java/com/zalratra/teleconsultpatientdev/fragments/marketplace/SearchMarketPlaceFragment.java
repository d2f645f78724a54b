/*
 * Shows marketplace drug products in a two-column grid, loaded page by page through a query that
 * filters by category ids from the fragment arguments, by the typed search text and by a fixed
 * sort. setListener sets things up in order: it reads the categories, builds the list and adapter
 * (which fires the first request), then attaches the search-box watcher. Typing, pull-to-refresh
 * and scrolling to the end all lead to callApiSearchMarketPlace, which appends each page to the
 * shared products list. Resets clear that list and set the page back to 1 first, while isLoadMore,
 * set from whether a page came back full, decides if scrolling may fetch more. Item callbacks open
 * details in the host activity, start checkout for one product, or add to the cart and then
 * refresh the stored account.
 */
package com.zalratra.teleconsultpatientdev.fragments.marketplace;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.marketplace.ConfirmMarketPlaceActivity;
import com.zalratra.teleconsultpatientdev.activities.marketplace.SearchDrugsActivity;
import com.zalratra.teleconsultpatientdev.adapters.marketplace.ProductAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.bases.EndlessRecyclerViewScrollListener;
import com.zalratra.teleconsultpatientdev.models.account.AccountRequest;
import com.zalratra.teleconsultpatientdev.models.account.AccountResponse;
import com.zalratra.teleconsultpatientdev.models.marketplace.AddProductCartRequest;
import com.zalratra.teleconsultpatientdev.models.marketplace.AddProductCartResponse;
import com.zalratra.teleconsultpatientdev.models.marketplace.Product;
import com.zalratra.teleconsultpatientdev.models.marketplace.SearchMarketPlaceRequest;
import com.zalratra.teleconsultpatientdev.models.marketplace.SearchMarketPlaceResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the adapter's click listener, so each item action in the grid calls back into one of the
 * onClick methods below.
 */
public class SearchMarketPlaceFragment extends BaseFragment implements ProductAdapter.OnClickItemListener {
    @BindView(R.id.rcvMarketPlace)
    RecyclerView rcvMarketPlace;
    @BindView(R.id.swRefresh)
    SwipeRefreshLayout swRefresh;
    private List<Product> products;
    private ProductAdapter productAdapter;
    private GridLayoutManager gridLayoutManager;
    /**
     * Stays true until a page returns fewer items than the limit, and is set back to true by every
     * reset; load-more checks it before asking for the next page.
     */
    private boolean isLoadMore = true;
    /**
     * Page number of the last request, counted from 1; load-more increments it, and search or
     * refresh puts it back to 1.
     */
    private int pageCategory = 1;
    /**
     * Sent as the sort_by variable; nothing in this class changes it.
     */
    private String typeSort = "most_popular";
    /**
     * Sent as the category_id variable of every search.
     */
    private ArrayList<Integer> listCategoryId;
    /**
     * Holds the latest text from the search box so that each request, including load-more pages,
     * uses the current filter.
     */
    private String textSearch = "";
    /**
     * Replaced on every edit, because a java.util.Timer that has been cancelled throws if asked to
     * schedule another task.
     */
    private Timer timer;
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @Override
    public int getViewResource() {
        return R.layout.fragment_search_marketplace;
    }

    /**
     * Creates the first timer so that the first text change has one to cancel.
     */
    public SearchMarketPlaceFragment() {
        timer = new Timer();
    }

    @Override
    public void retrieveData() {

    }

    @Override
    public void setListener() {
        // Must come before setUpAdapter, which sends the first search and needs listCategoryId to
        // be set.
        setUpData();
        setUpAdapter();
        searchDrugs();
    }

    /**
     * Each edit cancels the pending search and schedules a new one, so only the last edit in a
     * burst reaches the server.
     */
    public void searchDrugs() {
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stored at once rather than when the timer fires, so the delayed request reads
                // the newest text.
                textSearch = s.toString();
                // Debounce typing: restart the search only after input pauses
                timer.cancel();
                // A cancelled Timer cannot take new tasks, so a fresh one is needed for each edit.
                timer = new Timer();
                // Fires 1200 ms after the last edit, on the timer's own thread, and posts the new
                // search to the UI thread. It starts again from page 1 with an empty list, which
                // the adapter is told of.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        rcvMarketPlace.post(() -> {
                            isLoadMore = true;
                            pageCategory = 1;
                            products.clear();
                            productAdapter.notifyDataSetChanged();
                            callApiSearchMarketPlace(pageCategory, 10);
                            hideKeyboard();
                        });
                    }
                }, 1200);
            }
        });
    }

    /**
     * Requires fragment arguments; the ids come from the "list_category" entry, and a null
     * getArguments() would throw here.
     */
    public void setUpData() {
        listCategoryId = new ArrayList<>();
        listCategoryId = getArguments().getIntegerArrayList("list_category");
    }

    /**
     * products is the list given to the adapter; later code changes it with clear and addAll and
     * then calls notifyDataSetChanged so the grid redraws.
     */
    public void setUpAdapter() {
        products = new ArrayList<>();
        productAdapter = new ProductAdapter(getActivity(), products, "medicine");
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        productAdapter.setOnClickItemListener(this);
        rcvMarketPlace.setLayoutManager(gridLayoutManager);
        setUpLoadMore();
        setUpRefresh();
        rcvMarketPlace.setAdapter(productAdapter);
        // First load: page 1 with 10 items, sent before any search text exists.
        callApiSearchMarketPlace(pageCategory, 10);
    }

    /**
     * The page number passed in by the scroll listener is ignored; pageCategory is the only
     * counter. Example: page 1 returns 10 items, so isLoadMore stays true and scrolling near the
     * end requests page 2; if that returns 4, isLoadMore becomes false and more scrolling does
     * nothing until a search or refresh resets it.
     */
    public void setUpLoadMore() {
        rcvMarketPlace.addOnScrollListener(new EndlessRecyclerViewScrollListener(gridLayoutManager) {
            @Override
            public void onLoadMore(int page) {
                if (isLoadMore) {
                    pageCategory++;
                    callApiSearchMarketPlace(pageCategory, 10);
                }
            }
        });
    }

    /**
     * Shows the loading indicator, sends one page request with the current filters and appends the
     * result to products; every outcome hides the indicator. Since results are only appended, a
     * caller starting again from page 1 must clear products first.
     */
    public void callApiSearchMarketPlace(int currentPage, int limit) {
        if (getActivity() != null) {
            // runOnUiThread runs this at once, since every caller is on the UI thread.
            getActivity().runOnUiThread(() -> {
                if (getBaseActivity() != null) {
                    getBaseActivity().showLoading();
                }
            });
        }

        // The request carries the operation name, the variables and the query text; the query asks
        // for the product fields the adapter shows, plus total, number_page and an error block.
        final BaseRequest<SearchMarketPlaceRequest> searchBaseRequest = new BaseRequest<>("searchMarketPlaceDrugProduct", new SearchMarketPlaceRequest(listCategoryId, textSearch, typeSort, currentPage, limit), "query searchMarketPlaceDrugProduct($category_id: [Int],$page: Int,$limit: Int,$search: String!,$sort_by: String!){\n searchMarketPlaceDrugProduct(category_id: $category_id, page: $page, limit: $limit,search: $search, sort_by: $sort_by) {\n listProduct {\n    id\n    title\n    image\n    price\n    short_description\n    description\n    quantum\n    available\n }\ntotal\n      number_page\n      error {\n         code\n         msg\n         __typename\n    }\n }\n}\n");

        final Call<BaseResponse<SearchMarketPlaceResponse>> getSearchMarketPlace = APIController.builderMarketPlace().searchMarketPlace(Utils.getToken(), searchBaseRequest);
        getSearchMarketPlace.enqueue(new Callback<BaseResponse<SearchMarketPlaceResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<SearchMarketPlaceResponse>> call, Response<BaseResponse<SearchMarketPlaceResponse>> response) {
                if (response.body() != null && response.body().getData() != null && response.body().getData().getSearchMarketPlaceDataResponse() != null && response.body().getData().getSearchMarketPlaceDataResponse().getProducts() != null) {
                    // A page shorter than the limit counts as the last. With limit 10, 7 items set
                    // isLoadMore to false; exactly 10 keep it true, so the next page may come back
                    // empty, and then paging stops.
                    if (response.body().getData().getSearchMarketPlaceDataResponse().getProducts().size() < limit) {
                        isLoadMore = false;
                    } else {
                        isLoadMore = true;
                    }
                    if (getBaseActivity() != null) {
                        getBaseActivity().hideLoading();
                    }
                    // Appends instead of replacing, which is what lets load-more pages build on
                    // earlier ones.
                    products.addAll(response.body().getData().getSearchMarketPlaceDataResponse().getProducts());
                    productAdapter.notifyDataSetChanged();
                } else {
                    if (getBaseActivity() != null) {
                        getBaseActivity().hideLoading();
                    }
                    // Checks isAdded because the reply can arrive after the fragment is detached,
                    // and getString needs an attached context.
                    if (isAdded()) showDialogNotification(getString(R.string.error_common));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<SearchMarketPlaceResponse>> call, Throwable t) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                if (isAdded()) showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    /**
     * Applies the same reset as a new search and sends page 1 again. The swipe spinner is turned
     * off at once, and the loading indicator shows the wait instead.
     */
    public void setUpRefresh() {
        swRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isLoadMore = true;
                pageCategory = 1;
                products.clear();
                productAdapter.notifyDataSetChanged();
                callApiSearchMarketPlace(pageCategory, 10);
                swRefresh.setRefreshing(false);
            }
        });
    }


    /**
     * The host must be a SearchDrugsActivity; a detached fragment makes requireNonNull throw, and
     * any other host fails the cast.
     */
    @Override
    public void onClickItem(int productId, String categoryName) {
        FragmentActivity activity = getActivity();
        Objects.requireNonNull(activity);
        ((SearchDrugsActivity) activity).setUpMarketPlaceDetail(productId, categoryName);
    }

    @Override
    public void onClickRemove(Product product) {

    }

    /**
     * Wraps the one chosen product in a list for the confirm screen and passes false as its flag.
     */
    @Override
    public void onClickCheckOut(Product product) {
        List<Product> list = new ArrayList<>();
        list.add(product);
        startActivity(ConfirmMarketPlaceActivity.getStartIntent(getActivity(), list, false));
    }

    @Override
    public void onClickAddCart(int productId) {
        callApiAddProductCart(productId);
    }

    /**
     * The loading indicator shown here is hidden by this call's failure paths, or, on success, by
     * callApiGetAccount, so it stays up through both requests.
     */
    public void callApiAddProductCart(int productId) {
        if (getBaseActivity() != null) {
            getBaseActivity().showLoading();
        }

        final BaseRequest<AddProductCartRequest> addProductCartBaseRequest = new BaseRequest<>("addProductCart", new AddProductCartRequest(productId), "mutation addProductCart($market_place_drug_id: Int){\n addProductCart(market_place_drug_id: $market_place_drug_id) {\n add\n error {\n         code\n         msg\n         __typename\n    }\n }\n}\n");

        final Call<BaseResponse<AddProductCartResponse>> getAddProductCart = APIController.builderMarketPlace().addProductCart(Utils.getToken(), addProductCartBaseRequest);
        getAddProductCart.enqueue(new Callback<BaseResponse<AddProductCartResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<AddProductCartResponse>> call, Response<BaseResponse<AddProductCartResponse>> response) {
                // Success only when the add field is present and true; a missing or false value
                // falls through to the error dialog.
                if (response.body() != null && response.body().getData() != null && response.body().getData().getAddProductCartDataResponse() != null && response.body().getData().getAddProductCartDataResponse().getAdd() != null && response.body().getData().getAddProductCartDataResponse().getAdd()) {
                    // Refreshes the account after a successful add, while the success dialog shows
                    // without waiting for that reply.
                    callApiGetAccount();
                    if (isAdded()) showDialogSuccessNotification(getString(R.string.add_marketplace));
                } else {
                    if (getBaseActivity() != null) {
                        getBaseActivity().hideLoading();
                    }
                    if (isAdded()) showDialogNotification(getString(R.string.error_common));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<AddProductCartResponse>> call, Throwable t) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                if (isAdded()) showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    /**
     * Fetches the account detail through the builderV1 client and calls save() on the returned
     * account; it hides the loading indicator on any reply, and failures show no dialog.
     */
    public void callApiGetAccount() {
        final BaseRequest<AccountRequest> acountRequest = new BaseRequest<>("getAccountDetail", new AccountRequest(), "query getAccountDetail { getAccountDetail {    account {        id        email        name        firstName        lastName        mobile        nric        is_nric        nationality        img        gender        birthday        nric_pic        emergency_status        user_address        postal_code        __typename        doctor_online        exist_cards        notify        count_cart        is_business        is_ecard        ecard_active        balance        rewards        main_account        stripeId        unreadNofity        delivery_fee        consultation_fee        business_pending        business_teleconsult        business_gp        country_code        is_mobile_updated        corporate_checkout        industry        job_designation        otp_visit_record        reset_hold        session_timeout        house_unit_number        type_self        valid_member        business_claim_elog        logo_dashboard        is_show_detail_invoice        is_hide_ewallet        is_hide_checkout_code        is_mandatory_credit_card        show_pre_message_teleconsult       is_use_qr_code       is_mbs_business        is_booking        show_chat        show_profile        show_user_guides        show_rewards        show_user_legal        business_id        business_elog        business_claim        send_otp        agent_code        can_become_main        registration        changed_password        biz_type        isConfirmTerm        is_new_term        record_id        business_id        income_user_type        show_marketplace        show_track_my_health        show_health_screening        show_health_tips        show_dependant_feature        flag_vip        show_clinic_booking        income_tutorial{             display_tutorial            display_checkBox        }        payment_method_remarks       gst_percentage       list_menu_placeholder {            id            menu_name           menu_code           image           description           hyperlink       }        is_hide_teleconsult_gp       hash_code       is_allow_delete_account       max_ae_day_elog       is_show_price_panel       is_show_carousel_banner   }    error {        code        msg        __typename    }    __typename\n  }\n}\n");

        final Call<BaseResponse<AccountResponse>> callApiGetAccount = APIController.builderV1().getAccount(Utils.getToken(), acountRequest);
        callApiGetAccount.enqueue(new Callback<BaseResponse<AccountResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<AccountResponse>> call, Response<BaseResponse<AccountResponse>> response) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                if (response.body() != null && response.body().getData() != null
                        && response.body().getData().getAccountDetail() != null
                        && response.body().getData().getAccountDetail().getAccount() != null) {
                    response.body().getData().getAccountDetail().getAccount().save();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<AccountResponse>> call, Throwable t) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
            }
        });
    }
}
