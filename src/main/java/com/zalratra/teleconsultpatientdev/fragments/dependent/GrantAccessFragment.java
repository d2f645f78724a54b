/*
 * Lets the user choose which users are granted access for a dependent, then saves that choice.
 * retrieveData reads the dependent from the arguments and starts callListGranted. The list
 * response fills the baseline ids and the working selection, and hands the adapter cloned rows.
 * The adapter's GrantListener edits grantedDependentIds, and each change compares it with
 * mDefaultGrantedDependentIds to enable btnGiveAccess and to relabel btnReset as Reset or Cancel.
 * Give access sends the working selection and goes back on success, while Reset copies the
 * baseline back and redraws the rows. The list callback uses adapter, so setListener has to have
 * run before that response arrives.
 */
package com.zalratra.teleconsultpatientdev.fragments.dependent;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.adapters.dependent.GrantAccessAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.models.dependent.GetListGrantedAccessRequest;
import com.zalratra.teleconsultpatientdev.models.dependent.GetListGrantedAccessResponse;
import com.zalratra.teleconsultpatientdev.models.dependent.GrantDependent;
import com.zalratra.teleconsultpatientdev.models.dependent.OutputDependent;
import com.zalratra.teleconsultpatientdev.models.dependent.UpdateGrantedAccessRequest;
import com.zalratra.teleconsultpatientdev.models.dependent.UpdateGrantedAccessResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GrantAccessFragment extends BaseFragment {
    @BindView(R.id.rvContainer)
    RecyclerView rvContainer;
    @BindView(R.id.btnGiveAccess)
    CustomTextviewFonts btnGiveAccess;
    @BindView(R.id.btnReset)
    CustomTextviewFonts btnReset;

    /**
     * Working selection: the ids ticked right now. The grant listener and Reset edit it, and Give
     * access sends it as access_list_ids.
     */
    private List<Integer> grantedDependentIds = new ArrayList<>();
    /**
     * Ids that were granted when the list loaded. The working selection is compared against this
     * baseline, and Reset restores from it.
     */
    private List<Integer> mDefaultGrantedDependentIds = new ArrayList<>();
    /**
     * Rows as the server returned them. The fragment only ever replaces this list and never edits
     * it, and remoteGrants copies from it each time the adapter is filled.
     */
    private List<GrantDependent> mDefaultGrants = new ArrayList<>();
    /**
     * Null when no dependent was passed in the arguments, in which case no list request is made.
     */
    private OutputDependent mDependent;
    private GrantAccessAdapter adapter;

    @Override
    public int getViewResource() {
        return R.layout.fragment_grant_access;
    }

    @Override
    public void setListener() {
        rvContainer.setLayoutManager(new LinearLayoutManager(getActivity()));
        // requireNonNull throws NullPointerException if the fragment has no activity at this
        // point.
        adapter = new GrantAccessAdapter(Objects.requireNonNull(getActivity()));
        adapter.setGrantListener(new GrantAccessAdapter.GrantListener() {
            @Override
            public void onGrantChanged(int userId, boolean granted, View v) {
                if (granted) {
                    grantedDependentIds.add(userId);
                } else {
                    // Boxing with Integer.valueOf selects List.remove(Object), which drops the
                    // first matching id; remove(int) would treat userId as a position.
                    grantedDependentIds.remove(Integer.valueOf(userId));
                }

                // Enable give access only when the selection differs from the loaded grants
                Object[] a1 = mDefaultGrantedDependentIds.toArray();
                Object[] a2 = grantedDependentIds.toArray();
                // Sorting makes order irrelevant. With loaded ids [5, 3], unticking 5 and ticking
                // it again gives [3, 5]; both sort to [3, 5], their hashes match, and the button
                // is disabled again.
                Arrays.sort(a1);
                Arrays.sort(a2);
                btnGiveAccess.setEnabled(Arrays.hashCode(a1) != Arrays.hashCode(a2));
                // The second button reads Reset while the selection differs from the baseline and
                // Cancel otherwise; onViewClicked branches on the same enabled state.
                btnReset.setText(btnGiveAccess.isEnabled() ? "Reset" : "Cancel");
            }
        });
        rvContainer.setAdapter(adapter);
    }

    @Override
    public void retrieveData() {
        Bundle args = getArguments();
        if (args != null) {
            // A missing or null DEPENDENT_EXTRA skips the request, so no rows are loaded.
            mDependent = (OutputDependent) args.getSerializable("DEPENDENT_EXTRA");
            if (mDependent != null) {
                callListGranted();
            }
        }
        // Runs as soon as the request is queued and before any response, so the screen starts with
        // nothing to save and Cancel as the second button.
        btnGiveAccess.setEnabled(false);
        btnReset.setText("Cancel");

    }

    private void callListGranted() {
        // Both onResponse and onFailure hide the loading indicator first, so every outcome of the
        // request clears it.
        getBaseActivity().showLoading();
        // The GraphQL query passes the dependent's id as $dependent_id and asks for each user's
        // id, names, role and granted flag.
        BaseRequest<GetListGrantedAccessRequest> request = new BaseRequest<>("getListGrantedAccess", new GetListGrantedAccessRequest(mDependent.getId()), "query getListGrantedAccess($dependent_id: Int) { getListGrantedAccess(dependent_id: $dependent_id){\n" +
                "    users{\n" +
                "       id\n" +
                "       firstName\n" +
                "       lastName\n" +
                "       role{\n" +
                "         role\n" +
                "         type\n" +
                "       }\n" +
                "       granted\n" +
                "    }\n" +
                "}}");
        APIController.builderV1().getListGrantedAccess(Utils.getToken(), request).enqueue(new Callback<BaseResponse<GetListGrantedAccessResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetListGrantedAccessResponse>> call, Response<BaseResponse<GetListGrantedAccessResponse>> response) {
                getBaseActivity().hideLoading();
                // A missing body, data or dataResponse gives the generic error. A present
                // errorResponse shows the server's message and loads no rows.
                if (response.body() != null && response.body().getData() != null && response.body().getData().getDataResponse() != null) {
                    if (response.body().getData().getDataResponse().getErrorResponse() != null) {
                        showDialogNotification(response.body().getData().getDataResponse().getErrorResponse().getMsg());
                    } else {
                        mDefaultGrants = response.body().getData().getDataResponse().getList();
                        // Each granted user's id goes into both lists, so they start equal and
                        // Give access stays disabled until a row changes.
                        for (GrantDependent item : mDefaultGrants) {
                            if (item.isGranted()) {
                                grantedDependentIds.add(item.getId());
                                mDefaultGrantedDependentIds.add(item.getId());
                            }
                        }
                        // The adapter gets copies rather than mDefaultGrants itself, so Reset can
                        // later rebuild rows from the loaded data.
                        adapter.set(remoteGrants());
                    }
                } else {
                    showDialogNotification(getString(R.string.error_common));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GetListGrantedAccessResponse>> call, Throwable t) {
                getBaseActivity().hideLoading();
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    private List<GrantDependent> remoteGrants() {
        // Keeps the loaded order. An item whose clone throws is logged and left out, so the result
        // can be shorter than mDefaultGrants.
        List<GrantDependent> clonedList = new ArrayList<>(mDefaultGrants.size());
        for (GrantDependent item : mDefaultGrants) {
            try {
                clonedList.add((GrantDependent) item.clone());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return clonedList;
    }

    private void callUpdateGrantedAccess() {
        getBaseActivity().showLoading();
        // Sends the whole working selection as access_list_ids, not only the changes. mDependent
        // must be non-null because its id is read here.
        BaseRequest<UpdateGrantedAccessRequest> request = new BaseRequest<>("updateListGrantedAccess", new UpdateGrantedAccessRequest(mDependent.getId(), grantedDependentIds), "mutation updateListGrantedAccess($dependent_id: Int, $access_list_ids:[Int]) { updateListGrantedAccess(dependent_id: $dependent_id, access_list_ids: $access_list_ids){\n" +
                "   update\n" +
                "}}");
        APIController.builderV1().updateGrantedAccess(Utils.getToken(), request).enqueue(new Callback<BaseResponse<UpdateGrantedAccessResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<UpdateGrantedAccessResponse>> call, Response<BaseResponse<UpdateGrantedAccessResponse>> response) {
                getBaseActivity().hideLoading();
                if (response.body() != null && response.body().getData() != null && response.body().getData().getDataResponse() != null) {
                    if (response.body().getData().getDataResponse().getErrorResponse() != null) {
                        showDialogNotification(response.body().getData().getDataResponse().getErrorResponse().getMsg());
                    } else {
                        // On success the screen closes with a back press instead of reloading the
                        // list.
                        Objects.requireNonNull(getActivity()).onBackPressed();
                    }
                } else {
                    showDialogNotification(getString(R.string.error_common));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<UpdateGrantedAccessResponse>> call, Throwable t) {
                getBaseActivity().hideLoading();
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    @OnClick({R.id.btnClose, R.id.btnGiveAccess, R.id.btnReset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnClose:
                Objects.requireNonNull(getActivity()).onBackPressed();
                break;
            case R.id.btnGiveAccess:
                callUpdateGrantedAccess();
                break;
            case R.id.btnReset:
                // Reset doubles as Cancel: when nothing has changed, Give access is disabled and
                // the click just goes back.
                if (!btnGiveAccess.isEnabled()) {
                    Objects.requireNonNull(getActivity()).onBackPressed();
                } else {
                    // Restores the selection to the loaded grants, redraws the rows from them and
                    // returns the button to its Cancel state.
                    grantedDependentIds.clear();
                    grantedDependentIds.addAll(mDefaultGrantedDependentIds);
                    adapter.set(remoteGrants());
                    btnGiveAccess.setEnabled(false);
                    btnReset.setText("Cancel");
                }

                break;
        }
    }
}
