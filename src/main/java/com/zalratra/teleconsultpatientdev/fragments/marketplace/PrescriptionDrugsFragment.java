/*
 * Lists prescription drugs in a two-column grid, loaded page by page from the marketplace GraphQL
 * endpoint with the same scroll, refresh and append flow as the category list. Requesting a
 * product runs a chain of checks before the product goes to the host PrescriptionDrugsActivity for
 * a teleconsultation: camera and microphone permissions first, then, on API 23 and above, the
 * draw-over-other-apps setting. When the permission prompt is answered, onRequestPermissionsResult
 * retries the same chain with the product saved in the product field, so that field must be set
 * before any check starts.
 */
package com.zalratra.teleconsultpatientdev.fragments.marketplace;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.marketplace.PrescriptionDrugsActivity;
import com.zalratra.teleconsultpatientdev.adapters.marketplace.PrescriptionDrugsAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.bases.EndlessRecyclerViewScrollListener;
import com.zalratra.teleconsultpatientdev.models.marketplace.GetMarketPlaceRequest;
import com.zalratra.teleconsultpatientdev.models.marketplace.GetMarketPlaceResponse;
import com.zalratra.teleconsultpatientdev.models.marketplace.Product;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PrescriptionDrugsFragment extends BaseFragment implements PrescriptionDrugsAdapter.OnClickItemListener {
    @BindView(R.id.rcvPrescriptionDrugs)
    RecyclerView rcvPrescriptionDrugs;
    @BindView(R.id.swRefresh)
    SwipeRefreshLayout swRefresh;

    /**
     * Backing list shared with the adapter; pages are appended to it, and only a refresh clears
     * it.
     */
    private List<Product> products;
    private PrescriptionDrugsAdapter prescriptionDrugsAdapter;
    private GridLayoutManager gridLayoutManager;
    /**
     * Camera and microphone, which are always requested together under code 834 and must both be
     * held before a consultation can start.
     */
    private static final String[] REQUESTED_PERMISSIONS = new String[] {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    /**
     * Set from the size of the last reply: it becomes false after a page shorter than the limit,
     * which blocks further scroll loads.
     */
    private boolean isLoadMore = true;
    /**
     * Product most recently requested, kept so the permission callback can resume the request
     * after the user answers.
     */
    private Product product;
    private int pageCategory = 1;

    @Override
    public int getViewResource() {
        return R.layout.fragment_prescription_drugs;
    }

    @Override
    public void setListener() {
        setUpAdapter();
    }

    @Override
    public void retrieveData() {

    }

    public void setUpAdapter() {
        products = new ArrayList<>();

        prescriptionDrugsAdapter = new PrescriptionDrugsAdapter(getActivity(), products);
        // Two columns; the same manager also drives the endless scroll listener below.
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        prescriptionDrugsAdapter.setOnClickItemListener(this);
        rcvPrescriptionDrugs.setLayoutManager(gridLayoutManager);

        setUpLoadMore();

        setUpRefresh();
        rcvPrescriptionDrugs.setAdapter(prescriptionDrugsAdapter);

        callApiGetMarketPlace(pageCategory, 15);
    }

    public void setUpLoadMore() {
        rcvPrescriptionDrugs.addOnScrollListener(new EndlessRecyclerViewScrollListener(gridLayoutManager) {
            @Override
            public void onLoadMore(int page) {
                if (isLoadMore) {
                    // The listener's own page argument is not used and pageCategory alone decides
                    // the page, so loads continue 2, 3, 4 until a short page arrives.
                    pageCategory++;
                    callApiGetMarketPlace(pageCategory, 15);
                }
            }
        });
    }

    public void setUpRefresh() {
        swRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isLoadMore = true;
                pageCategory = 1;
                products.clear();
                prescriptionDrugsAdapter.notifyDataSetChanged();
                callApiGetMarketPlace(pageCategory, 15);
                // Only the swipe spinner is stopped here; the base activity's loading indicator
                // stays up until the reply or failure arrives.
                swRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Fetches one page of products with type_drug fixed to PRESCRIPTION_DRUG and category_id 0,
     * then appends the rows to products.
     */
    public void callApiGetMarketPlace(int page, int limit) {
        if (getBaseActivity() != null) getBaseActivity().showLoading();
        String query = "query getMarketPlaceDrugProduct($type_drug: String,$category_id: Int,$page: Int,$limit: Int){\n"
                + " getMarketPlaceDrugProduct(type_drug: $type_drug,category_id: $category_id, page: $page, limit: $limit) {\n"
                + " listProduct {\n"
                + "    id\n"
                + "    title\n"
                + "    image\n"
                + "    price\n"
                + "    short_description\n"
                + "    description\n"
                + "    quantum\n"
                + "    available\n "
                + "}\n"
                + "total\n      number_page\n      error {\n         code\n         msg\n         __typename\n    }\n "
                + "}\n"
                + "}\n";
        BaseRequest<GetMarketPlaceRequest> drugRequestBaseRequest = new BaseRequest<>("getMarketPlaceDrugProduct", new GetMarketPlaceRequest("PRESCRIPTION_DRUG", 0, page, limit), query);
        APIController.builderMarketPlace().getMarketPlace(Utils.getToken(), drugRequestBaseRequest).enqueue(new Callback<BaseResponse<GetMarketPlaceResponse>>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse<GetMarketPlaceResponse>> call, @NonNull Response<BaseResponse<GetMarketPlaceResponse>> response) {
                if (response.body() != null && response.body().getData() != null && response.body().getData().getGetMarketPlaceDataResponse() != null && response.body().getData().getGetMarketPlaceDataResponse().getProducts() != null) {
                    // With limit 15, a reply of 15 products leaves paging on, while a reply of 4
                    // products ends it.
                    if (response.body().getData().getGetMarketPlaceDataResponse().getProducts().size() < limit) {
                        isLoadMore = false;
                    } else {
                        isLoadMore = true;
                    }
                    if (getBaseActivity() != null) getBaseActivity().hideLoading();
                    products.addAll(response.body().getData().getGetMarketPlaceDataResponse().getProducts());
                    prescriptionDrugsAdapter.notifyDataSetChanged();
                } else {
                    if (getBaseActivity() != null) getBaseActivity().hideLoading();
                    // The dialog is shown only while the fragment is attached, since getString
                    // needs its context.
                    if (isAdded()) showDialogNotification(getString(R.string.error_common));
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse<GetMarketPlaceResponse>> call, @NonNull Throwable t) {
                if (getBaseActivity() != null) getBaseActivity().hideLoading();
                if (isAdded()) showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    @Override
    public void onClickItem(int id, String short_description) {
        ((PrescriptionDrugsActivity) Objects.requireNonNull(getActivity())).setUpMarketPlaceDetail(id, short_description);
    }

    @Override
    public void onClickRequest(Product product) {
        // Saved before the checks because a permission prompt makes clickRequest return early, and
        // the retry in onRequestPermissionsResult reads this field.
        this.product = product;
        clickRequest(product);
    }

    public void clickRequest(Product product) {
        // The && short-circuits: if the camera is not granted, the first check has already
        // requested both permissions and the microphone is not checked. The overlay check runs
        // only when both are granted, and the host starts the consultation only when that check
        // passes too.
        if (checkSelfPermission(REQUESTED_PERMISSIONS[0], 834) && checkSelfPermission(REQUESTED_PERMISSIONS[1], 834)) {
            if (!checkPermissionShow()) {
                return;
            }
            ((PrescriptionDrugsActivity) Objects.requireNonNull(getActivity())).goTeleConsult(product);
        }
    }

    private boolean checkSelfPermission(String permission, int requestCode) {
        // Returns true when the permission is held; otherwise it asks for the whole
        // REQUESTED_PERMISSIONS array, not just this one permission, under the given code and
        // returns false.
        int result = ContextCompat.checkSelfPermission(Objects.requireNonNull(getActivity()), permission);
        if (result != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(REQUESTED_PERMISSIONS, requestCode);
            return false;
        }
        return true;
    }


    /**
     * Request code used when opening the overlay-permission settings screen.
     */
    public static int ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE = 2323;

    private boolean checkPermissionShow() {
        // Below API 23 there is no overlay check and the result is true. From API 23 on, if the
        // app may not draw over other apps, the settings screen for this package opens and false
        // stops the request.
        if (Build.VERSION.SDK_INT >= 23) {
            if (!Settings.canDrawOverlays(getContext())) {
                if (Build.VERSION.SDK_INT >= 23) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + Objects.requireNonNull(getActivity()).getPackageName()));
                    startActivityForResult(intent, ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE);
                    return false;
                }
            }
        }
        return true;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 834) {
            // Both results must be granted, and the length check guards against a cancelled
            // prompt, which delivers an empty array. On success the saved product re-enters
            // clickRequest, which checks the permissions again and then the overlay setting; any
            // other outcome, such as a denial, asks the host to show its permission dialog.
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                if (product != null) {
                    clickRequest(product);
                }
            } else {
                ((PrescriptionDrugsActivity) Objects.requireNonNull(getActivity())).showRequestPermissionDialog();
            }
        }
    }
}
