/*
 * Runs a drug marketplace screen with three category lists: a horizontal strip of categories the
 * user can pick, a horizontal strip of picked categories, and a paged three-column grid of all
 * categories. setListener sets the prescription button's visibility, then builds both strips,
 * loads the pickable strip and wires the debounced search box, then builds the grid with its
 * scroll and refresh listeners and fetches grid page 1. Picking or removing a category moves it
 * between the two strip lists, keeps listCategoryId in step, and reloads the grid from page 1.
 * Most buttons and grid taps open other screens with request code 1200, and an OK result on that
 * code makes the home activity update its cart count.
 */
package com.zalratra.teleconsultpatientdev.fragments.marketplace;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import carbon.widget.FrameLayout;

import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.IncomeHomeActivity;
import com.zalratra.teleconsultpatientdev.activities.marketplace.InsurancePromotionActivity;
import com.zalratra.teleconsultpatientdev.activities.marketplace.PrescriptionDrugsActivity;
import com.zalratra.teleconsultpatientdev.activities.marketplace.SearchDrugsActivity;
import com.zalratra.teleconsultpatientdev.adapters.marketplace.CategoryAdapter;
import com.zalratra.teleconsultpatientdev.adapters.marketplace.ServiceAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.marketplace.CategoryDrug;
import com.zalratra.teleconsultpatientdev.models.marketplace.GetCategoryRequest;
import com.zalratra.teleconsultpatientdev.models.marketplace.GetCategoryResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IncomeAllMarketPlaceFragment extends BaseFragment implements ServiceAdapter.OnClickItemListener, CategoryAdapter.OnClickItemListener  {
    @BindView(R.id.edtSearch)
    CustomEditTextFonts edtSearch;
    @BindView(R.id.rcvCategory)
    RecyclerView rcvCategory;
    @BindView(R.id.rcvCategorySelected)
    RecyclerView rcvCategorySelected;
    @BindView(R.id.rcvAllCategory)
    RecyclerView rcvAllCategory;
    @BindView(R.id.btnPrescription)
    FrameLayout btnPrescription;
    @BindView(R.id.swRefresh)
    SwipeRefreshLayout swRefresh;
    @BindView(R.id.ntScroll)
    NestedScrollView ntScroll;

    /**
     * Backs serviceAdapter, the pickable strip; each callApiGetCategoryDrug response replaces its
     * contents, and addCategory takes items out of it.
     */
    private List<CategoryDrug> categoryDrugs;
    /**
     * Backs serviceSelectedAdapter; addCategory adds to it and removeCategory takes from it.
     */
    private List<CategoryDrug> categoryDrugsSelected;
    /**
     * Backs the grid; each page is appended, and the list is cleared only right before a reload
     * from page 1.
     */
    private List<CategoryDrug> categories;
    private ServiceAdapter serviceAdapter;
    private ServiceAdapter serviceSelectedAdapter;
    private CategoryAdapter categoryAdapter;
    /**
     * Turns false when a page comes back shorter than the limit, which stops bottom-of-scroll
     * paging until a refresh or a selection change sets it true again.
     */
    private boolean isLoadMore = true;
    /**
     * Page number of the grid, starting at 1; raised by one on each bottom-of-scroll hit and set
     * back to 1 on every reload.
     */
    private int pageCategory = 1;
    /**
     * Latest search box text, read later when the debounce timer fires.
     */
    private String textSearch = "";
    /**
     * Replaced on every text change, so only the most recently scheduled search runs.
     */
    private Timer timer = new Timer();

    private GridLayoutManager gridLayoutManager;
    private static String OTHER = "";
    /**
     * Ids of the selected categories, kept in step with categoryDrugsSelected and passed to the
     * search screen.
     */
    private ArrayList<Integer> listCategoryId;

    @Override
    public int getViewResource() {
        return R.layout.fragment_income_all_market_place;
    }

    @Override
    public void retrieveData() {

    }

    @Override
    public void setListener() {
        // Business accounts see the prescription button only if they are also teleconsult
        // accounts; all other accounts always see it.
        if (Account.getCache().isBusiness()) {
            if (Account.getCache().isBusiness_teleconsult()) {
                btnPrescription.setVisibility(View.VISIBLE);
            } else {
                btnPrescription.setVisibility(View.GONE);
            }
        } else {
            btnPrescription.setVisibility(View.VISIBLE);
        }
        setUpAdapter();
        setUpAdapterAllCategories();
    }

    public void setUpAdapterAllCategories() {
        this.categories = new ArrayList<>();
        this.categoryAdapter = new CategoryAdapter(getActivity(), categories);
        // Vertical scrolling is turned off so the grid lays out every row inside the
        // NestedScrollView, which does the scrolling and drives paging.
        this.gridLayoutManager = new GridLayoutManager(getActivity(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        this.categoryAdapter.setOnClickItemListener(this);
        this.rcvAllCategory.setLayoutManager(gridLayoutManager);
        this.setUpNestedScroll();
        this.setUpRefresh();
        this.rcvAllCategory.setAdapter(categoryAdapter);

        // Loads grid page 1 with a limit of 15; every grid load uses 15, and the isLoadMore check
        // compares against that limit.
        this.callApiGetAllCategories(OTHER, this.pageCategory, 15, "");

        // Gaining or losing focus on the search box makes the host, which must be an
        // IncomeHomeActivity, apply setAdjustNothing.
        edtSearch.setOnFocusChangeListener((view, b) -> {
            ((IncomeHomeActivity) getActivity()).setAdjustNothing();
        });
    }

    public void setUpRefresh() {
        swRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets paging and clears the grid before reloading page 1.
                isLoadMore = true;
                pageCategory = 1;
                categories.clear();
                callApiGetAllCategories(OTHER, pageCategory, 15, "");

                // The spinner stops at once, before the asynchronous response arrives, so only the
                // showLoading indicator tracks the request.
                swRefresh.setRefreshing(false);
            }
        });
    }

    public void setUpNestedScroll() {
        if (ntScroll != null) {
            ntScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (scrollY > oldScrollY) {
                        Log.i("nested_sync", "Scroll DOWN");
                    }
                    if (scrollY < oldScrollY) {
                        Log.i("nested_sync", "Scroll UP");
                    }
                    if (scrollY == 0) {
                        Log.i("nested_sync", "TOP SCROLL");
                    }
                    // Bottom is reached when scrollY equals the child's height minus the viewport
                    // height; a 3000 px child in a 1200 px view reaches it at scrollY 1800. Only
                    // an exact match triggers paging.
                    if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                        Log.i("nested_sync", "BOTTOM SCROLL");

                        // Each bottom hit while isLoadMore holds requests the next page, so
                        // repeated hits before a response can ask for successive pages.
                        if (isLoadMore) {
                            pageCategory = pageCategory + 1;
                            callApiGetAllCategories(OTHER, pageCategory, 15, "");
                        }

                    }
                }
            });
        }
    }

    public void setUpAdapter() {
        listCategoryId = new ArrayList<>();

        categoryDrugs = new ArrayList<>();

        serviceAdapter = new ServiceAdapter(getActivity(), categoryDrugs, false);
        serviceAdapter.setOnClickItemListener(this);
        rcvCategory.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rcvCategory.setAdapter(serviceAdapter);

        // Loads the pickable strip with empty type and name, page 0, limit 0 and isSearch false,
        // so the result is not checked against the selection.
        callApiGetCategoryDrug("", 0, 0, "", false);

        categoryDrugsSelected = new ArrayList<>();

        // The true flag marks this adapter as the selected strip; it shares this fragment as its
        // listener with the pickable strip.
        serviceSelectedAdapter = new ServiceAdapter(getActivity(), categoryDrugsSelected, true);
        serviceSelectedAdapter.setOnClickItemListener(this);
        rcvCategorySelected.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rcvCategorySelected.setAdapter(serviceSelectedAdapter);

        searchMarketPlace();

    }

    @Override
    public void onResume() {
        super.onResume();
        ((IncomeHomeActivity) getActivity()).setAdjustNothing();
    }

    /**
     * Every launch here except insurance uses request code 1200, so onActivityResult can refresh
     * the cart after it.
     */
    @OnClick({R.id.btnPrescription, R.id.btnSearch, R.id.btnInsurance, R.id.btnLifeItem, R.id.btnSearchBySymptoms})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnPrescription:
                startActivityForResult(PrescriptionDrugsActivity.getStartIntent(getActivity()), 1200);
                break;
            case R.id.btnSearch:
                // Passes listCategoryId with the fixed titles, so the search screen receives the
                // current selection.
                startActivityForResult(SearchDrugsActivity.getStartIntent(getActivity(), "Search", "Result",listCategoryId), 1200);
                break;
            case R.id.btnInsurance:
                startActivity(InsurancePromotionActivity.getStartIntent(getActivity()));
                break;
            case R.id.btnLifeItem:
                // Lifestyle and symptom buttons both go through setUpLifeStyle, with their label
                // as the title.
                setUpLifeStyle("Lifestyle Items");
                break;
            case R.id.btnSearchBySymptoms:
                setUpLifeStyle("Symptoms");
                break;
        }
    }

    /**
     * Fetches one page of grid categories and appends it to categories; callers reset pageCategory
     * and clear the list first when they want a fresh load. The GraphQL query asks for each
     * category's id, title and image, plus total, number_page and an error object.
     */
    public void callApiGetAllCategories(String type, int page, int limit, String category_name) {
        getBaseActivity().showLoading();

        BaseRequest request = new BaseRequest<>
                ("getMarketPlaceDrugCategory",
                        new GetCategoryRequest(type, page, limit, category_name),
                        "query getMarketPlaceDrugCategory($type_category: String!,$page: Int,$limit: Int,$category_name: String!){\n getMarketPlaceDrugCategory(type_category: $type_category, page: $page, limit: $limit,category_name: $category_name) {\n listCategory {\n    id\n    title\n    image\n }\ntotal\n      number_page\n      error {\n         code\n         msg\n         __typename\n    }\n }\n}\n");

        APIController.builderMarketPlace().getCategory(Utils.getToken(), request).enqueue(new Callback<BaseResponse<GetCategoryResponse>>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onResponse(Call<BaseResponse<GetCategoryResponse>> call, Response<BaseResponse<GetCategoryResponse>> response) {
                // A missing body, data or response object hides loading and shows the common error
                // dialog.
                if (response.body() != null && response.body().getData() != null
                        && response.body().getData().getGetCategoryDataResponse() != null) {
                    // If the list itself is null, nothing is added and the common error dialog is
                    // shown.
                    if (response.body().getData().getGetCategoryDataResponse().getCategoryDrugs() != null) {
                        // A page shorter than limit ends paging: with limit 15, a page of 9 sets
                        // isLoadMore false, while a full page of 15 keeps it true even when no
                        // more pages exist.
                        if (response.body().getData().getGetCategoryDataResponse().getCategoryDrugs().size() < limit) {
                            isLoadMore = false;
                        } else {
                            isLoadMore = true;
                        }
                        getBaseActivity().hideLoading();

                        // Appends rather than replaces, so successive pages build up in the grid.
                        categories.addAll(response.body().getData().getGetCategoryDataResponse().getCategoryDrugs());
                        categoryAdapter.notifyDataSetChanged();
                    } else {
                        getBaseActivity().hideLoading();
                        showDialogNotification(getString(R.string.error_common));
                    }
                } else {
                    getBaseActivity().hideLoading();
                    showDialogNotification(getString(R.string.error_common));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GetCategoryResponse>> call, Throwable t) {
                // Network failure clears the loading indicator and shows the same common error as
                // a bad response.
                getBaseActivity().hideLoading();

                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    /**
     * Sends the same query as the grid, but its result replaces categoryDrugs entirely; it serves
     * the first strip load and each debounced search by name.
     */
    public void callApiGetCategoryDrug(String type, int page, int limit, String category_name, boolean isSearch) {
        getBaseActivity().showLoading();

        BaseRequest request = new BaseRequest<>
                ("getMarketPlaceDrugCategory",
                        new GetCategoryRequest(type, page, limit, category_name),
                        "query getMarketPlaceDrugCategory($type_category: String!,$page: Int,$limit: Int,$category_name: String!){\n getMarketPlaceDrugCategory(type_category: $type_category, page: $page, limit: $limit,category_name: $category_name) {\n listCategory {\n    id\n    title\n    image\n }\ntotal\n      number_page\n      error {\n         code\n         msg\n         __typename\n    }\n }\n}\n");

        APIController.builderMarketPlace().getCategory(Utils.getToken(), request).enqueue(new Callback<BaseResponse<GetCategoryResponse>>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onResponse(Call<BaseResponse<GetCategoryResponse>> call, Response<BaseResponse<GetCategoryResponse>> response) {
                if (response.body() != null && response.body().getData() != null
                        && response.body().getData().getGetCategoryDataResponse() != null
                        && response.body().getData().getGetCategoryDataResponse().getCategoryDrugs() != null) {
                    getBaseActivity().hideLoading();

                    categoryDrugs.clear();
                    categoryDrugs.addAll(response.body().getData().getGetCategoryDataResponse().getCategoryDrugs());
                    // An empty result hides the strip; any non-empty result shows it again.
                    if (categoryDrugs.size() == 0) {
                        rcvCategory.setVisibility(View.GONE);
                    } else {
                        rcvCategory.setVisibility(View.VISIBLE);
                    }

                    serviceAdapter.notifyDataSetChanged();
                    // Only search results are filtered against the selected categories.
                    if (isSearch) {
                        loopClearCategorySelected();
                    }

                } else {
                    getBaseActivity().hideLoading();
                    showDialogNotification(getString(R.string.error_common));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GetCategoryResponse>> call, Throwable t) {
                getBaseActivity().hideLoading();
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    public void searchMarketPlace() {
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                ((IncomeHomeActivity) getActivity()).setAdjustNothing();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Captured now and read when the timer fires, so the search always uses the latest
                // text.
                textSearch = editable.toString();
                // Debounce: search only after typing has paused
                timer.cancel();
                // Each keystroke cancels the pending timer and schedules a new one 1200 ms out;
                // typing "abc" quickly gives a single search for "abc".
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // The task runs on the Timer's own thread, and the fragment may be
                        // detached by then; a null activity drops the search.
                        Activity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        // The API call, the keyboard and focus changes are posted to the main
                        // thread.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callApiGetCategoryDrug("", 0, 0, textSearch, true);
                                hideKeyboard();
                                // Moves focus off the search box after the keyboard is hidden.
                                swRefresh.requestFocus();
                            }
                        });

                    }
                }, 1200);
            }
        });
    }

    // Drops search results that are already among the selected categories
    public void loopClearCategorySelected() {
        // Matches by id; after a removal i is decremented so the item shifted into slot i is
        // checked next. With results [A, B, C] and B selected, removing B at i = 1 moves C into
        // slot 1, and i-- then i++ revisits slot 1.
        for (int i = 0; i < categoryDrugs.size(); i++) {

            for (int y = 0; y < categoryDrugsSelected.size(); y++) {
                if (categoryDrugs.get(i).getId().equals(categoryDrugsSelected.get(y).getId())) {
                    categoryDrugs.remove(categoryDrugs.get(i));
                    i--;
                    break;
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void addCategory(CategoryDrug categoryDrug) {
        // Moves the tapped category from the pickable strip to the selected strip and records its
        // id, then reloads the grid from page 1.
        categoryDrugsSelected.add(categoryDrug);
        listCategoryId.add(categoryDrug.getId());
        categoryDrugs.remove(categoryDrug);

        serviceSelectedAdapter.notifyDataSetChanged();
        serviceAdapter.notifyDataSetChanged();
        isLoadMore = true;
        pageCategory = 1;
        categories.clear();
        callApiGetAllCategories(OTHER, pageCategory, 15, "");
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void removeCategory(CategoryDrug categoryDrug, int positon) {
        // A category with a null id leaves the selection without going back to the pickable strip.
        if (categoryDrug.getId() != null) {
            categoryDrugs.add(categoryDrug);
        }

        // getId() yields an Integer here, so this is remove(Object), which removes the first equal
        // id rather than the element at that index.
        listCategoryId.remove(categoryDrug.getId());
        categoryDrugsSelected.remove(categoryDrug);

        serviceSelectedAdapter.notifyDataSetChanged();
        serviceAdapter.notifyDataSetChanged();
        isLoadMore = true;
        pageCategory = 1;
        categories.clear();
        callApiGetAllCategories(OTHER, pageCategory, 15, "");
    }

    @Override
    public void onClicked(String categoryName, int categoryId) {
        // A grid tap opens the search screen in category mode with the tapped category's name and
        // id.
        startActivityForResult(SearchDrugsActivity.getStartIntent(getActivity(), "Categories", categoryName,categoryId), 1200);
    }

    public void setUpLifeStyle(String title) {
        // The same string is passed as both the title and the second label.
        startActivityForResult(SearchDrugsActivity.getStartIntent(getActivity(), title, title), 1200);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1200 with RESULT_OK, from any screen launched with that code, refreshes the
        // cart count; other results are ignored.
        if (requestCode == 1200 && resultCode == Activity.RESULT_OK) {
            ((IncomeHomeActivity) getActivity()).updateCountCart();
        }
    }
}
