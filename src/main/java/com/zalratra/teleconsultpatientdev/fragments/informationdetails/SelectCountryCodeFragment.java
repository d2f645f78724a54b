/*
 * Loads the list of country dialing codes from the server each time setListener runs, and lets the
 * user pick one. The request carries a query for the getCountriesCode operation plus the user
 * token, and the host activity's loading indicator shows while it is in flight. On a non-empty
 * result an adapter is built; a tap posts the chosen CountryCode on the default EventBus and then
 * goes back, so the result travels only through EventBus. Missing data, an empty list or a network
 * failure each end in the common error dialog.
 */
package com.zalratra.teleconsultpatientdev.fragments.informationdetails;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.adapters.countrycode.SelectCountryCodeAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.models.countrycode.CountryCode;
import com.zalratra.teleconsultpatientdev.models.countrycode.GetCountriesCodeRequest;
import com.zalratra.teleconsultpatientdev.models.countrycode.GetCountriesCodeResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectCountryCodeFragment extends BaseFragment {

    @BindView(R.id.rcvSelectInformation)
    RecyclerView rcvSelectInformation;
    @BindView(R.id.txtTitle)
    TextView txtTitle;

    private SelectCountryCodeAdapter selectCountryCodeAdapter;
    /**
     * Replaced by the server's list on success; stays empty otherwise.
     */
    private List<CountryCode> list = new ArrayList<>();


    @Override
    public void retrieveData() {
    }


    @Override
    public void setListener() {
        txtTitle.setText(getString(R.string.country_code));
        getCountriesCodeList();
    }

    private void getCountriesCodeList() {
        // The fragment may be detached from its activity, so each loading call checks for the
        // activity first.
        if (getBaseActivity() != null) {
            getBaseActivity().showLoading();
        }
        GetCountriesCodeRequest request = new GetCountriesCodeRequest();
        // Asks for each entry's code and label, plus an error object with code and msg.
        String query = "query getCountriesCode {\n" +
                "    getCountriesCode {\n" +
                "        countriesCode {\n" +
                "            code\n" +
                "            label\n" +
                "        }\n" +
                "        error {\n" +
                "            code\n" +
                "            msg\n" +
                "        }\n" +
                "    }\n" +
                "}";
        BaseRequest request1 = new BaseRequest("getCountriesCode", request, query);
        APIController.builderV1().getCountriesCode(Utils.getToken(), request1).enqueue(new Callback<BaseResponse<GetCountriesCodeResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetCountriesCodeResponse>> call, Response<BaseResponse<GetCountriesCodeResponse>> response) {
                // Loading is hidden before the isAdded check, so the indicator is dismissed even
                // if the fragment left the screen while the call was pending.
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                // Past this point getString and the bound views are used, and both need the
                // fragment to be attached.
                if (!isAdded()) return;

                // Any level of the response envelope can be null, and any null level leads to the
                // error dialog in the outer else.
                if (response.body() != null && response.body().getData() != null
                        && response.body().getData().getDataResponse() != null
                        && response.body().getData().getDataResponse().getCountryCode() != null) {

                    if (response.body().getData().getDataResponse()
                            .getCountryCode().size() > 0) {
                        list = response.body().getData().getDataResponse()
                                .getCountryCode();
                        selectCountryCodeAdapter = new SelectCountryCodeAdapter(getActivity(), list);
                        selectCountryCodeAdapter.setOnClickListener(code -> {
                            EventBus.getDefault().post(code);
                            // The code is posted before leaving the screen, so the event is sent
                            // while this fragment is still attached.
                            getActivity().onBackPressed();
                        });
                        rcvSelectInformation.setLayoutManager(new LinearLayoutManager(getActivity()) {
                            // Always allows vertical scrolling, which matches the default
                            // LinearLayoutManager for a vertical list.
                            @Override
                            public boolean canScrollVertically() {
                                return true;
                            }
                        });
                        rcvSelectInformation.setAdapter(selectCountryCodeAdapter);
                    } else {
                        showDialogNotification(getString(R.string.error_common));
                    }
                } else {
                    showDialogNotification(getString(R.string.error_common));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GetCountriesCodeResponse>> call, Throwable t) {
                // On failure the dialog appears only while the fragment is attached, but loading
                // is hidden in every case.
                if (isAdded()) showDialogNotification(getString(R.string.error_common));
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
            }
        });
    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_select_information;
    }

}
