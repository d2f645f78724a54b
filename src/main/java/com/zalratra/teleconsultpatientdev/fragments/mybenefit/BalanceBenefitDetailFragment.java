/*
 * Shows the balance detail of one benefit for a provider type id that the host stores before the
 * view's listeners are set up. setListener sends one GraphQL query through APIController with that
 * id and the session token. The callback hides the loading indicator and fills the name, limit and
 * balance views from the first source the response offers: a balance of "Not Applicable", then the
 * yearly limit, then the first combined limit. price turns numeric strings into formatted prices
 * for both limit and balance, and a failed call shows a common error dialog while the fragment is
 * attached.
 */
package com.zalratra.teleconsultpatientdev.fragments.mybenefit;

import android.view.View;

import butterknife.BindView;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.models.mybenefit.GetBalanceBenefitDetailRequest;
import com.zalratra.teleconsultpatientdev.models.mybenefit.GetBalanceBenefitDetailResponse;
import com.zalratra.teleconsultpatientdev.models.mybenefit.Limits;
import com.zalratra.teleconsultpatientdev.models.mybenefit.YearlyLimitData;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BalanceBenefitDetailFragment extends BaseFragment {

    @BindView(R.id.txtName)
    CustomTextviewFonts txtName;
    @BindView(R.id.txtLimit)
    CustomTextviewFonts txtLimit;
    @BindView(R.id.txtBalance)
    CustomTextviewFonts txtBalance;
    @BindView(R.id.titleLimit)
    CustomTextviewFonts titleLimit;
    @BindView(R.id.pointLimit)
    CustomTextviewFonts pointLimit;

    /**
     * Set only by setProviderTypeId; if the host never calls it, the query is sent with a null
     * providerTypeId.
     */
    private String providerTypeId;

    @Override
    public int getViewResource() {
        return R.layout.fragment_balance_benefit_detail;
    }

    @Override
    public void retrieveData() {

    }

    @Override
    public void setListener() {
        // Loads the detail as soon as listeners are set up, so setProviderTypeId has to be called
        // before this point.
        callApiGetBalanceDetail(providerTypeId);
    }

    /**
     * Takes the id as a parameter, so it can load an id other than the stored field; the stored
     * field is not updated by this call.
     */
    public void callApiGetBalanceDetail(String providerTypeId) {
        // The host activity can already be gone, so showing and hiding the loading indicator is
        // skipped rather than dereferencing null.
        if (getBaseActivity() != null) {
            getBaseActivity().showLoading();
        }
        // The operation name, the variables object and the query text travel together in one
        // BaseRequest; a field the callback reads has to be selected in this text for the server
        // to return it.
        BaseRequest baseRequest = new BaseRequest("getMemberBenefitBalanceDetail", new GetBalanceBenefitDetailRequest(providerTypeId), "query\n" +
                "getMemberBenefitBalanceDetail($providerTypeId:String) {\n" +
                "  getMemberBenefitBalanceDetail(providerTypeId:$providerTypeId) {\n" +
                "    yearlyLimit {\n" +
                "      name\n" +
                "      value\n" +
                "    }\n" +
                "    combinedLimits {\n" +
                "      combinedName\n" +
                "      limits{\n" +
                "           n\n" +
                "           v\n" +
                "      }\n" +
                "    }\n" +
                "        balance\n" +
                "        r\n" +
                "    }\n" +
                "  }\n");
        // The call runs asynchronously and Retrofit delivers the callbacks on the main thread, so
        // the views below can be set directly.
        APIController.builderV1().getBalanceDetail(Utils.getToken(), baseRequest).enqueue(new Callback<BaseResponse<GetBalanceBenefitDetailResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetBalanceBenefitDetailResponse>> call, Response<BaseResponse<GetBalanceBenefitDetailResponse>> response) {
                // Loading is hidden before any body checks, so it also disappears when the body
                // turns out to be empty.
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }

                // If any level of the body is missing, the views keep what they had and no error
                // is shown.
                if (response.body() != null && response.body().getData() != null && response.body().getData() != null && response.body().getData().getDataResponse() != null) {

                    // A balance of exactly "Not Applicable" hides the name and limit rows and
                    // shows that text. Any other balance is shown below through price.
                    if(response.body().getData().getDataResponse().getBalance() != null && response.body().getData().getDataResponse().getBalance().equals("Not Applicable")){
                        txtName.setVisibility(View.GONE);
                        titleLimit.setVisibility(View.GONE);
                        txtLimit.setVisibility(View.GONE);
                        pointLimit.setVisibility(View.GONE);
                        txtBalance.setText("Not Applicable");
                    }else {

                        // yearlyLimit takes precedence; combinedLimits is read only when
                        // yearlyLimit is null.
                        YearlyLimitData yearlyLimitData = response.body().getData().getDataResponse().getYearlyLimit();
                        if (yearlyLimitData != null) {
                            if (response.body().getData().getDataResponse().getYearlyLimit().getName() != null) {
                                txtName.setText(response.body().getData().getDataResponse().getYearlyLimit().getName());
                            } else {
                                txtName.setText("Type: GP & SP");
                            }

                            // Only titleLimit and pointLimit are made visible here; txtName and
                            // txtLimit keep whatever visibility the layout gave them.
                            titleLimit.setVisibility(View.VISIBLE);
                            pointLimit.setVisibility(View.VISIBLE);
                            // Limit and balance arrive as strings, and price formats them.
                            txtLimit.setText(price(response.body().getData().getDataResponse().getYearlyLimit().getValue()));
                            txtBalance.setText(price(response.body().getData().getDataResponse().getBalance()));

                        } else {
                            // Only the first combined limit and its first inner limit are shown, and
                            // no limit when it has no inner limits.
                            // If there is no yearlyLimit and combinedLimits is absent or empty, the
                            // views keep their layout contents.
                            if (response.body().getData().getDataResponse().getCombinedLimits() != null && !response.body().getData().getDataResponse().getCombinedLimits().isEmpty() && response.body().getData().getDataResponse().getCombinedLimits().get(0) != null) {
                                if (response.body().getData().getDataResponse().getCombinedLimits().get(0).getCombinedName() != null) {
                                    txtName.setText(response.body().getData().getDataResponse().getCombinedLimits().get(0).getCombinedName());
                                } else {
                                    txtName.setText("Type: GP & SP");
                                }

                                titleLimit.setVisibility(View.VISIBLE);
                                pointLimit.setVisibility(View.VISIBLE);
                                List<Limits> limits = response.body().getData().getDataResponse().getCombinedLimits().get(0).getLimits();
                                // For limits holding one entry with v "2000", the limit shows
                                // price("2000"); a null or empty list, or a null first entry,
                                // shows an empty limit.
                                txtLimit.setText(limits == null || limits.isEmpty() || limits.get(0) == null ? "" : price(limits.get(0).getV()));
                                txtBalance.setText(price(response.body().getData().getDataResponse().getBalance()));
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GetBalanceBenefitDetailResponse>> call, Throwable t) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                // isAdded guards getString, which throws on a detached fragment; once detached,
                // the error is dropped with no dialog.
                if (isAdded()) showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    /**
     * A limit or balance as a price. Text that is not a number is shown as sent, and a missing one
     * as nothing.
     */
    private static String price(String value) {
        // A missing limit or balance shows as an empty string rather than crashing the parse.
        if (value == null) return "";
        try {
            // Double.parseDouble trims surrounding spaces and accepts forms such as "1e3", so "
            // 1500 " and "1e3" are both formatted; "abc" throws and is returned as sent.
            return Utils.getStringPrice2(Double.parseDouble(value));
        } catch (NumberFormatException e) {
            return value;
        }
    }

    /**
     * Only stores the id and does not reload; a later change takes effect only when
     * callApiGetBalanceDetail runs again.
     */
    public void setProviderTypeId(String providerTypeId) {
        this.providerTypeId = providerTypeId;
    }
}
