/*
 * Loads the marketplace list each time retrieveData runs and shows it in a two-column grid, with
 * an empty-state view when the list comes back empty. setListener must run before retrieveData,
 * because the callback uses rcvMarketPlace, lnlEmpty and the adapter that setListener creates. The
 * adapter holds the same marketPlaces list, so a response replaces that list's contents in place
 * and notifies the adapter instead of building a new one. The host activity's loading indicator
 * covers the request. Any null level in the response, or a network failure, shows the generic
 * error dialog.
 */
package com.zalratra.teleconsultpatientdev.fragments.healthscreening;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.adapters.healthscreening.ItemMarketplaceAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.models.listmarketplace.ListMarketPlaceRequest;
import com.zalratra.teleconsultpatientdev.models.listmarketplace.ListMarketPlaceResponse;
import com.zalratra.teleconsultpatientdev.models.listmarketplace.marketplace.MarketPlace;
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
 * First screen of HealthScreeningActivity: the packages and events from getListMarketPlace in two
 * columns. A tap opens the detail, the card's button the checkout or the event.
 */
public class HomeHealthScreeningFragment extends BaseFragment {
    private RecyclerView rcvMarketPlace;
    private View lnlEmpty;
    /**
     * This instance is handed to the adapter and is final so that reference stays valid. Only
     * clear and refill it, never replace it.
     */
    private final List<MarketPlace> marketPlaces = new ArrayList<>();

    @Override
    public int getViewResource() {
        return R.layout.fragment_home_health_screening;
    }

    @Override
    public void setListener() {
        rcvMarketPlace = getContainerView().findViewById(R.id.rcvMarketPlace);
        lnlEmpty = getContainerView().findViewById(R.id.lnlEmpty);
        // The adapter casts its context to HealthScreeningActivity, the only host of this screen.
        rcvMarketPlace.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rcvMarketPlace.setAdapter(new ItemMarketplaceAdapter(getActivity(), marketPlaces));
    }

    @Override
    public void retrieveData() {
        callApiGetListMarketPlace();
    }

    private void callApiGetListMarketPlace() {
        if (getBaseActivity() != null) getBaseActivity().showLoading();
        // The operation name, an empty request object and the query text travel together. The
        // query declares no variables, so the request object carries nothing.
        BaseRequest<ListMarketPlaceRequest> baseRequest = new BaseRequest<>("getListMarketPlace", new ListMarketPlaceRequest(),
                "query getListMarketPlace {\n" +
                        "    getListMarketPlace {\n" +
                        "        error {\n" +
                        "            code\n" +
                        "            msg\n" +
                        "        }\n" +
                        "        market {\n" +
                        "            id\n" +
                        "            name\n" +
                        "            description\n" +
                        "            price {\n" +
                        "                title\n" +
                        "                price\n" +
                        "            }\n" +
                        "            breakdown\n" +
                        "            image\n" +
                        "            short_description\n" +
                        "            type\n" +
                        "            appointment_id\n" +
                        "            questionaire_uuid\n" +
                        "            uuid\n" +
                        "            sessions\n" +
                        "        }\n" +
                        "    }\n" +
                        "}");
        // The request is enqueued with the user's token and runs asynchronously. Retrofit on
        // Android delivers these callbacks on the main thread, which is why they can touch views
        // directly.
        APIController.builderV1().getListMarketPlace(Utils.getToken(), baseRequest).enqueue(new Callback<BaseResponse<ListMarketPlaceResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<ListMarketPlaceResponse>> call, Response<BaseResponse<ListMarketPlaceResponse>> response) {
                // The indicator is hidden before the isAdded check, so it is cleared even when the
                // fragment has already gone.
                if (getBaseActivity() != null) getBaseActivity().hideLoading();
                // The fragment may have been left while the request ran.
                if (!isAdded()) return;
                // Each nested level is checked in turn. On any null, the error dialog shows and
                // the list on screen is left as it was.
                if (response.body() == null || response.body().getData() == null
                        || response.body().getData().getListMarketPlaceDataResponse() == null
                        || response.body().getData().getListMarketPlaceDataResponse().getMarketPlaces() == null) {
                    showDialogNotification(getString(R.string.error_common));
                    return;
                }
                // Entries are copied as received, duplicates included. An empty list leaves the
                // grid blank and makes lnlEmpty visible.
                marketPlaces.clear();
                marketPlaces.addAll(response.body().getData().getListMarketPlaceDataResponse().getMarketPlaces());
                rcvMarketPlace.getAdapter().notifyDataSetChanged();
                lnlEmpty.setVisibility(marketPlaces.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<BaseResponse<ListMarketPlaceResponse>> call, Throwable t) {
                if (getBaseActivity() != null) getBaseActivity().hideLoading();
                // On failure the grid and the empty view keep their previous state; only the
                // dialog appears.
                if (isAdded()) showDialogNotification(getString(R.string.error_common));
            }
        });
    }
}
