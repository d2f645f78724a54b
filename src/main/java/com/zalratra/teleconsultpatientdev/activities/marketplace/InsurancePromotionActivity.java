/*
 * Shows a list of insurance products from the marketplace and opens a plain-text description when
 * one is chosen. setListener builds the vertical RecyclerView and its adapter over promotionList,
 * with the activity as the item listener. foundView starts a single GraphQL search request, and
 * its asynchronous callback either hands the returned products to the adapter or shows a generic
 * error dialog. The loading indicator is shown before the request and hidden in both the response
 * and failure paths.
 */
package com.zalratra.teleconsultpatientdev.activities.marketplace;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.adapters.marketplace.InsurancePromotionAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.dialogs.InfoWithBackDialog;
import com.zalratra.teleconsultpatientdev.models.marketplace.GetInsuranceRequest;
import com.zalratra.teleconsultpatientdev.models.marketplace.GetInsuranceResponse;
import com.zalratra.teleconsultpatientdev.models.marketplace.Product;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Insurance plans offered to income accounts: the marketplace products of drug type "INCOME",
 * under a header. "Learn more" shows a plan's description.
 */
public class InsurancePromotionActivity extends BaseActivity implements InsurancePromotionAdapter.Listener {

    /**
     * This is the page size sent with page 1. If the server holds more matching products than
     * this, the rest are never fetched.
     */
    private static final int LIMIT = 50;

    /**
     * The adapter is built over this list, and later results reach the screen through adapter.set.
     */
    private List<Product> promotionList = new ArrayList<>();
    private InsurancePromotionAdapter adapter;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, InsurancePromotionActivity.class);
    }

    @Override
    public int getViewResource() {
        return R.layout.activity_insurance_promotion;
    }

    @Override
    public void setListener() {
        RecyclerView rvPromotion = findViewById(R.id.rvPromotion);
        // The activity is passed both as the context and as the listener, which is how item clicks
        // come back to onLearnMore.
        adapter = new InsurancePromotionAdapter(this, promotionList, this);
        rvPromotion.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvPromotion.setAdapter(adapter);
        findViewById(R.id.btn_back).setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void foundView(View view) {
        callApiGetInsurance();
    }

    @Override
    public void notFoundView() {

    }

    /**
     * Only the first page is asked for; the plans fit in one.
     */
    private void callApiGetInsurance() {
        showLoading();
        // The request pairs the operation name, variables from GetInsuranceRequest(1, LIMIT) and
        // the query text. For each product the query asks for id, title, image, short_description
        // and description, plus the overall total, number_page and an error block.
        BaseRequest<GetInsuranceRequest> request = new BaseRequest<>("searchMarketPlaceDrugProduct", new GetInsuranceRequest(1, LIMIT),
                "query searchMarketPlaceDrugProduct($page: Int,$limit: Int,$type_drug: String,$search: String!,$sort_by: String!){\n searchMarketPlaceDrugProduct(page: $page, limit: $limit, type_drug: $type_drug, search: $search, sort_by: $sort_by) {\n listProduct {\n    id\n    title\n    image\n    short_description\n    description\n }\ntotal\n      number_page\n      error {\n         code\n         msg\n    }\n }\n}\n");
        APIController.builderMarketPlace().getInsurance(Utils.getToken(), request).enqueue(new Callback<BaseResponse<GetInsuranceResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetInsuranceResponse>> call, Response<BaseResponse<GetInsuranceResponse>> response) {
                hideLoading();
                // Any missing level from body to product list leads to the same generic error. An
                // empty product list passes this check and is set as a normal result.
                if (response.body() != null && response.body().getData() != null
                        && response.body().getData().getDataResponse() != null
                        && response.body().getData().getDataResponse().getProducts() != null) {
                    adapter.set(response.body().getData().getDataResponse().getProducts());
                } else {
                    showDialogNotification(getString(R.string.error_common));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GetInsuranceResponse>> call, Throwable t) {
                hideLoading();
                // A transport failure, such as no network or an unreadable body, shows the same
                // message as a malformed response.
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    @Override
    public void onLearnMore(String details) {
        InfoWithBackDialog dialog = new InfoWithBackDialog(this);
        // Descriptions may carry HTML markup; the dialog shows plain text.
        dialog.setInfo(Html.fromHtml(details).toString().trim());
        dialog.show();
    }
}
