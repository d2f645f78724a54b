/*
 * Drives the marketplace home screen: a horizontal row of service categories, a row of categories
 * the user has picked, and a three-column grid of all categories loaded 15 per page as the
 * enclosing scroll view reaches its bottom. ServiceAdapter callbacks move a category into the
 * picked row (addCategory) or back out (removeCategory), record its id for the search screen, and
 * restart grid paging at page 1. Typing in the search box is debounced by a Timer and then
 * re-fetches the service row by name. Every screen opened from here uses request code 1200, and a
 * successful return refreshes the home cart count.
 */
package com.zalratra.teleconsultpatientdev.fragments.marketplace;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import carbon.widget.FrameLayout;

import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.HomeActivity;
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

/**
 * Receives taps from both ServiceAdapter rows and from the CategoryAdapter grid through the two
 * listener interfaces it implements.
 */
public class AllMarketPlaceFragment extends BaseFragment implements ServiceAdapter.OnClickItemListener, CategoryAdapter.OnClickItemListener {
    @BindView(R.id.rcvCategory)
    RecyclerView rcvCategory;
    @BindView(R.id.rcvAllCategory)
    RecyclerView rcvAllCategory;
    @BindView(R.id.swRefresh)
    SwipeRefreshLayout swRefresh;
    @BindView(R.id.btnPrescription)
    FrameLayout btnPrescription;
    @BindView(R.id.edtSearch)
    CustomEditTextFonts edtSearch;
    @BindView(R.id.ntScroll)
    NestedScrollView ntScroll;
    @BindView(R.id.rcvCategorySelected)
    RecyclerView rcvCategorySelected;

    /**
     * True while the last grid page came back full; the scroll listener asks for another page only
     * while it is true.
     */
    private boolean isLoadMore = true;
    /**
     * Last grid page requested, counted from 1; raised before each scroll-triggered request and
     * put back to 1 whenever the grid starts over.
     */
    private int pageCategory = 1;

    private CategoryAdapter categoryAdapter;
    private List<CategoryDrug> categories;

    private ServiceAdapter serviceAdapter;
    /**
     * Service categories shown in rcvCategory, less any moved into the picked row.
     */
    private List<CategoryDrug> categoryDrugs;

    private ServiceAdapter serviceSelectedAdapter;
    private List<CategoryDrug> categoryDrugsSelected;
    /**
     * Ids of picked categories in the order they were picked; handed to the search screen from
     * btnSearch.
     */
    private ArrayList<Integer> listCategoryId;

    /**
     * Latest search box text, read when the debounced task finally fires rather than when it was
     * scheduled.
     */
    private String textSearch = "";
    /**
     * Replaced on every keystroke because a cancelled Timer cannot schedule new tasks.
     */
    private Timer timer = new Timer();
    private GridLayoutManager gridLayoutManager;
    /**
     * Category type sent with every grid request, including reloads and later pages.
     */
    private static String OTHER = "";

    @Override
    public int getViewResource() {
        return R.layout.fragment_all_market_place;
    }

    @Override
    public void retrieveData() {

    }

    @Override
    public void setListener() {
        // Business accounts get the prescription button only when they are also
        // business_teleconsult; every other account gets it.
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
        categories = new ArrayList<>();
        categoryAdapter = new CategoryAdapter(getActivity(), categories);
        // Vertical scrolling is turned off so the grid lays out all loaded rows and the
        // NestedScrollView does the scrolling; that is why the next page is triggered from the
        // scroll view's position, not from the RecyclerView.
        gridLayoutManager =
                new GridLayoutManager(getActivity(), 3) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };

        categoryAdapter.setOnClickItemListener(this);

        rcvAllCategory.setLayoutManager(gridLayoutManager);
        // Scroll and refresh listeners are attached before the first load, so paging and
        // pull-to-refresh work on the first page as soon as it arrives.
        setUpNestedScroll();
        setUpRefresh();
        rcvAllCategory.setAdapter(categoryAdapter);

        // Requests the first page of 15; later pages come only from the bottom-of-scroll check in
        // setUpNestedScroll.
        callApiGetAllCategories(OTHER, pageCategory, 15, "");
        // Any focus change on the search box, gained or lost, calls HomeActivity.setAdjustNothing;
        // the host must be a HomeActivity or the cast throws.
        edtSearch.setOnFocusChangeListener((view, b) -> ((HomeActivity) getActivity()).setAdjustNothing());
    }

    public void setUpRefresh() {
        swRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Paging is reset and the grid emptied before reloading page 1, because
                // callApiGetAllCategories appends and would otherwise add page 1 after the old
                // items. The refresh spinner is stopped at once; the loading overlay shown by the
                // request covers the wait.
                isLoadMore = true;
                pageCategory = 1;
                categories.clear();
                callApiGetAllCategories(OTHER, pageCategory, 15, "");
                swRefresh.setRefreshing(false);
            }
        });
    }

    public void setUpNestedScroll() {
        if (ntScroll != null) {
            ntScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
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

                    // The bottom is reached when the offset equals content height minus viewport
                    // height; with content 2000 px tall in an 800 px view that is scrollY 1200.
                    if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                        Log.i("nested_sync", "BOTTOM SCROLL");
                        if (isLoadMore) {
                            // Pre-increment, so after page 1 this asks for page 2; the response
                            // then decides whether isLoadMore stays on.
                            callApiGetAllCategories(OTHER, ++pageCategory, 15, "");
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
        rcvCategory.setLayoutManager(new LinearLayoutManager(getActivity(), OrientationHelper.HORIZONTAL, false));

        rcvCategory.setAdapter(serviceAdapter);

        // Loads the service row with empty type and name and zero page and limit; isSearch is
        // false, so no picked categories are filtered out on this first load.
        callApiGetCategoryDrug("", 0, 0, "", false);

        // recycler view category selected
        categoryDrugsSelected = new ArrayList<>();

        // Same adapter class with the flag set to true, backed by the picked list, so both rows
        // report taps to the same addCategory and removeCategory callbacks.
        serviceSelectedAdapter = new ServiceAdapter(getActivity(), categoryDrugsSelected, true);
        serviceSelectedAdapter.setOnClickItemListener(this);
        rcvCategorySelected.setLayoutManager(new LinearLayoutManager(getActivity(), OrientationHelper.HORIZONTAL, false));

        rcvCategorySelected.setAdapter(serviceSelectedAdapter);

        // The search watcher is attached only after both lists exist, since a debounced search
        // rewrites categoryDrugs and compares it against categoryDrugsSelected.
        searchMarketPlace();
    }

    @Override
    public void onResume() {
        // Reapplied on each resume because other screens opened from here return to this one; the
        // host must be a HomeActivity.
        super.onResume();
        ((HomeActivity) getActivity()).setAdjustNothing();
    }

    @Override
    public void onDestroyView() {
        // Cancels any pending debounced search so its task does not run against views that are
        // being torn down.
        timer.cancel();
        super.onDestroyView();
    }

    @OnClick({R.id.btnSearch, R.id.btnLifeItem, R.id.btnSearchBySymptoms, R.id.btnPrescription})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnPrescription:
                // Every activity started from this fragment uses 1200, so onActivityResult can
                // treat all of them the same way.
                startActivityForResult(PrescriptionDrugsActivity.getStartIntent(getActivity()), 1200);
                break;
            case R.id.btnSearch:
                // The search screen receives the ids currently picked, so what it searches depends
                // on the picked row at the moment of the tap.
                startActivityForResult(SearchDrugsActivity.getStartIntent(getActivity(), "Search", "Result", listCategoryId), 1200);
                break;
            case R.id.btnLifeItem:
                setUpLifeStyle("Lifestyle Items");
                break;
            case R.id.btnSearchBySymptoms:
                setUpLifeStyle("Symptoms");
                break;
        }
    }

    /**
     * get list Category
     *
     * @param typeCategory
     * @param page
     * @param limit
     * @param categoryName
     */
    public void callApiGetAllCategories(String typeCategory, int page, int limit, String categoryName) {
        // The overlay shown here is hidden on every response and failure path, except when the
        // activity is already gone.
        if (getBaseActivity() != null) {
            getBaseActivity().showLoading();
        }
        BaseRequest<GetCategoryRequest> request = new BaseRequest<>("getMarketPlaceDrugCategory",
                new GetCategoryRequest(typeCategory, page, limit, categoryName),
                "query getMarketPlaceDrugCategory($type_category: String!,$page: Int,$limit: Int,$category_name: String!){\n" +
                        " getMarketPlaceDrugCategory(type_category: $type_category, page: $page, limit: $limit,category_name: $category_name) {\n" +
                        " listCategory {\n" +
                        "    id\n" +
                        "    title\n" +
                        "    image\n" +
                        " }\n" +
                        "total\n" +
                        "      number_page\n" +
                        "      error {\n" +
                        "         code\n" +
                        "         msg\n" +
                        "         __typename\n" +
                        "    }\n" +
                        " }\n" +
                        "}\n");
        // Enqueued asynchronously with the stored token; Retrofit delivers these callbacks on the
        // main thread, so they may update views directly.
        APIController.builderMarketPlace().getCategory(Utils.getToken(), request)
                .enqueue(new Callback<BaseResponse<GetCategoryResponse>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<GetCategoryResponse>> call, Response<BaseResponse<GetCategoryResponse>> response) {
                        // The fragment may have been detached while the call was in flight;
                        // returning here avoids touching its views.
                        if (getBaseActivity() == null) {
                            return;
                        }

                        if (response.body() != null && response.body().getData() != null && response.body().getData().getGetCategoryDataResponse() != null) {
                            if (response.body().getData().getGetCategoryDataResponse().getCategoryDrugs() != null) {
                                // A short page ends paging: with limit 15, a reply of 15 items
                                // keeps isLoadMore on, while a reply of 7, or an empty list, turns
                                // it off.
                                if (response.body().getData().getGetCategoryDataResponse().getCategoryDrugs().size() < limit) {
                                    isLoadMore = false;
                                } else {
                                    isLoadMore = true;
                                }
                                if (getBaseActivity() != null) {
                                    getBaseActivity().hideLoading();
                                }
                                // Appends rather than replaces; callers that start over clear
                                // categories and set pageCategory to 1 first.
                                categories.addAll(response.body().getData().getGetCategoryDataResponse().getCategoryDrugs());
                                categoryAdapter.notifyDataSetChanged();
                            } else {
                                // Body and data are present but the category list is null; this
                                // counts as an error, and isLoadMore keeps its previous value.
                                getBaseActivity().hideLoading();
                                showDialogNotification(getString(R.string.error_common));
                            }
                        } else {
                            if (getBaseActivity() != null) {
                                getBaseActivity().hideLoading();
                            }
                            showDialogNotification(getString(R.string.error_common));
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<GetCategoryResponse>> call, Throwable t) {
                        if (getBaseActivity() != null) {
                            getBaseActivity().hideLoading();

                            showDialogNotification(getString(R.string.error_common));
                        }
                    }
                });
    }

    /**
     * get list Category by service
     *
     * @param typeCategory
     * @param page
     * @param limit
     * @param categoryName
     */
    public void callApiGetCategoryDrug(String typeCategory, int page, int limit, String categoryName, boolean isSearch) {
        if (getBaseActivity() != null) {
            getBaseActivity().showLoading();
        }
        BaseRequest<GetCategoryRequest> request = new BaseRequest<>("getMarketPlaceDrugCategory",
                new GetCategoryRequest(typeCategory, page, limit, categoryName),
                "query getMarketPlaceDrugCategory($type_category: String!,$page: Int,$limit: Int,$category_name: String!){\n" +
                        " getMarketPlaceDrugCategory(type_category: $type_category, page: $page, limit: $limit,category_name: $category_name) {\n" +
                        " listCategory {\n" +
                        "    id\n" +
                        "    title\n" +
                        "    image\n" +
                        " }\n" +
                        "total\n" +
                        "      number_page\n" +
                        "      error {\n" +
                        "         code\n" +
                        "         msg\n" +
                        "         __typename\n" +
                        "    }\n" +
                        " }\n" +
                        "}\n");
        APIController.builderMarketPlace().getCategory(Utils.getToken(), request)
                .enqueue(new Callback<BaseResponse<GetCategoryResponse>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<GetCategoryResponse>> call, Response<BaseResponse<GetCategoryResponse>> response) {
                        // Unlike the grid request, the overlay is hidden before any other check,
                        // on every path where the activity still exists.
                        if (getBaseActivity() != null) {
                            getBaseActivity().hideLoading();
                        }

                        if (response.body() != null && response.body().getData() != null && response.body().getData().getGetCategoryDataResponse() != null
                                && response.body().getData().getGetCategoryDataResponse().getCategoryDrugs() != null) {
                            // The whole service row is replaced on each reply, so a search result
                            // never mixes with the previous list.
                            categoryDrugs.clear();
                            categoryDrugs.addAll(response.body().getData().getGetCategoryDataResponse().getCategoryDrugs());
                            // The row is hidden when nothing matches, for example a search text
                            // that finds no category.
                            if (categoryDrugs.size() == 0) {
                                rcvCategory.setVisibility(View.GONE);
                            } else {
                                rcvCategory.setVisibility(View.VISIBLE);
                            }
                            serviceAdapter.notifyDataSetChanged();
                            // Only search results are compared against the picked row, so a
                            // category already picked is not offered again in the service row.
                            if (isSearch) {
                                loopClearCategorySelected();
                            }
                        } else if (getBaseActivity() != null) {
                            showDialogNotification(getString(R.string.error_common));
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<GetCategoryResponse>> call, Throwable t) {
                        if (getBaseActivity() != null) {
                            getBaseActivity().hideLoading();

                            showDialogNotification(getString(R.string.error_common));
                        }
                    }
                });
    }

    /**
     * search
     */
    public void searchMarketPlace() {
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ((HomeActivity) getActivity()).setAdjustNothing();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every keystroke cancels the pending task and schedules a new one, so only a
                // pause of 1200 ms triggers a request. Typing "abc" quickly sends a single search
                // for "abc", 1200 ms after the last letter.
                textSearch = s.toString();
                timer.cancel();
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // TimerTask runs on the Timer's own thread, so the request and view
                        // changes are posted back to the UI thread.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Searches the service row by category_name with zero page and
                                // limit; isSearch true makes the reply drop categories already
                                // picked.
                                callApiGetCategoryDrug("", 0, 0, textSearch, true);
                                hideKeyboard();
                                // Focus moves to the refresh layout so the search box loses focus
                                // once the keyboard is hidden.
                                swRefresh.requestFocus();
                            }
                        });
                    }
                }, 1200);
            }
        });
    }

    /**
     * add category selected
     */

    @Override
    public void addCategory(CategoryDrug category) {
        // The category moves from the service row to the picked row; remove relies on
        // CategoryDrug.equals to find it in categoryDrugs.
        categoryDrugsSelected.add(category);
        listCategoryId.add(category.getId());
        categoryDrugs.remove(category);
        serviceSelectedAdapter.notifyDataSetChanged();
        serviceAdapter.notifyDataSetChanged();
        // Any change to the picked row restarts the grid at page 1 with an empty list and paging
        // turned back on.
        isLoadMore = true;
        pageCategory = 1;
        categories.clear();
        callApiGetAllCategories(OTHER, pageCategory, 15, "");
    }

    /**
     * remove category selected
     */

    @Override
    public void removeCategory(CategoryDrug category, int pos) {
        // Only a category with a non-null id returns to the service row; it is removed from the
        // picked row either way.
        if (category.getId() != null)
            categoryDrugs.add(category);
        listCategoryId.remove(category.getId());
        categoryDrugsSelected.remove(category);
        serviceSelectedAdapter.notifyDataSetChanged();
        serviceAdapter.notifyDataSetChanged();
        // Same restart as in addCategory, so the grid reloads from page 1 after a category is
        // unpicked.
        isLoadMore = true;
        pageCategory = 1;
        categories.clear();
        callApiGetAllCategories(OTHER, pageCategory, 15, "");
    }

    public void loopClearCategorySelected() {
        for (int i = 0; i < categoryDrugs.size(); i++) {
            for (int j = 0; j < categoryDrugsSelected.size(); j++) {
                // Compares ids with equals, so getId() on each service-row item must not be null
                // here; the inner loop stops at the first match.
                if (categoryDrugs.get(i).getId().equals(categoryDrugsSelected.get(j).getId())) {
                    // With the service row [A, B, C] and B picked, B is removed at index 1, the
                    // list becomes [A, C], and after the step back the next check lands on C.
                    categoryDrugs.remove(categoryDrugs.get(i));
                    // recheck the item that shifted into this index
                    i--;
                    break;
                }
            }
        }
    }

    @Override
    public void onClicked(String title, int id) {
        // A grid tile opens the search screen for that single category id, labelled with
        // "Categories" and the tile's title.
        startActivityForResult(SearchDrugsActivity.getStartIntent(getActivity(), "Categories", title, id), 1200);
    }

    public void setUpLifeStyle(String title) {
        // Lifestyle items and symptoms pass the same title for both text arguments and no category
        // ids.
        startActivityForResult(SearchDrugsActivity.getStartIntent(getActivity(), title, title), 1200);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from a 1200 screen refreshes the cart count; cancelled returns leave it
        // unchanged.
        if (requestCode == 1200 && resultCode == Activity.RESULT_OK) {
            ((HomeActivity) getActivity()).updateCountCart();
        }
    }
}
