/*
 * Shows symptom categories in a two-column grid, loaded by one GraphQL query sent through the
 * app's API controller. setListener creates the list and adapter, sends category clicks to the
 * host TeleconsultActivity, and then calls getSymptom. The response callback passes the category
 * list to showCategories, which filters it by the stored campaign ID and refills the adapter's
 * list. The flags isRequest and isStopped are shared between the request and its callbacks.
 * isRequest stops a second request from starting while one is running, and isStopped, set in
 * onDestroy, keeps late callbacks away from the UI.
 */
package com.zalratra.teleconsultpatientdev.fragments.teleconsult.normal;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.teleconsult.TeleconsultActivity;
import com.zalratra.teleconsultpatientdev.adapters.teleconsult.SymptomCategoryAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.models.symptom.SymptomCategory;
import com.zalratra.teleconsultpatientdev.models.symptom.SymptomRequest;
import com.zalratra.teleconsultpatientdev.models.symptom.SymptomResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryFragment extends BaseFragment {
    @BindView(R.id.rcvCategory)
    RecyclerView rcvCategory;

    /**
     * Both are created in setListener. The list instance given to the adapter's constructor is
     * later cleared and refilled in place by showCategories rather than replaced.
     */
    SymptomCategoryAdapter symptomCategoryAdapter;
    List<SymptomCategory> symptomCategories;
    /**
     * isRequest is true while a fetch is running. isStopped turns true in onDestroy and nothing in
     * this class resets it.
     */
    boolean isRequest = false, isStopped = false;

    @Override
    public int getViewResource() {
        return R.layout.fragment_teleconsult_category1;
    }

    @Override
    public void retrieveData() {

    }

    @SuppressLint("WrongConstant")
    @Override
    public void setListener() {
        symptomCategories = new ArrayList<>();
        symptomCategoryAdapter = new SymptomCategoryAdapter(getActivity(), symptomCategories);
        // The click is dropped when the fragment has no activity. Otherwise the host must be a
        // TeleconsultActivity, or the cast throws. The host receives the category's symptom list
        // and its id.
        symptomCategoryAdapter.setOnClickItemListener(category -> {
            if (getActivity() == null) {
                return;
            }
            ((TeleconsultActivity) getActivity()).showSelectSymtom(category.getSymtomp(), category.getId());
        });
        rcvCategory.setLayoutManager(new GridLayoutManager(getActivity(), 2, LinearLayoutManager.VERTICAL, false));
        rcvCategory.setAdapter(symptomCategoryAdapter);
        // The fetch runs only after the adapter is attached, so the results have a list and
        // adapter to land in.
        getSymptom();
    }

    public void getSymptom() {
        if (getBaseActivity() != null) {
            getBaseActivity().showLoading();
        }
        // A call made while a request is running returns here without sending another one. The
        // loading indicator was already shown above, and the running request's callback is what
        // hides it.
        if (isRequest) {
            return;
        }
        isRequest = true;
        // The query asks for every category's id, name and image, plus each symptom's id, text and
        // isUrgent flag, and an error field.
        BaseRequest request = new BaseRequest<>("getSymtomp",
                new SymptomRequest(),
                "query getSymtomp {\n  getSymtomp {\n    list {\n      id\n      category\n      image\n      symtomp {\n        id\n        symptom\n        isUrgent\n        __typename\n      }\n      __typename\n    }\n    error\n    __typename\n  }\n}\n"
        );
        // Retrofit runs the call asynchronously, and on Android it delivers the callbacks on the
        // main thread, so they can update views directly.
        APIController.builderV1().getSymptom(Utils.getToken(), request).enqueue(new Callback<BaseResponse<SymptomResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<SymptomResponse>> call, Response<BaseResponse<SymptomResponse>> response) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                // isRequest is cleared before the isStopped check, so a response that arrives
                // after onDestroy still releases the guard.
                isRequest = false;
                if (isStopped) {
                    return;
                }
                // A missing body or data object is handled like a network failure and shows the
                // same retry message.
                if (response.body() == null || response.body().getData() == null) {
                    showDialogNotification("Can\u2019t process your request now. Please try again!");
                    return;
                }
                showCategories(response.body().getData().getSymptomDataResponse().getSymptomCategories());
            }

            @Override
            public void onFailure(Call<BaseResponse<SymptomResponse>> call, Throwable t) {
                if (getBaseActivity() != null) {
                    getBaseActivity().hideLoading();
                }
                // After onDestroy a failure shows no dialog and returns before isRequest is
                // cleared.
                if (isStopped) {
                    return;
                }
                isRequest = false;
                showDialogNotification("Can\u2019t process your request now. Please try again!");
            }
        });
    }

    /**
     * The list passed in is edited directly by the filter and then copied into the adapter's list.
     * A null or empty list leaves the grid empty.
     */
    public void showCategories(List<SymptomCategory> symptomCategories) {
        String id = (String) Utils.shared().getSharedPreference("campaignID", "");
        // These categories are removed for groupcare and mplify campaigns
        if (symptomCategories != null && (id.startsWith("groupcare") || id.equals("mplify"))) {
            for (int i = 0; i < symptomCategories.size(); i++) {
                SymptomCategory category = symptomCategories.get(i);
                if ("Travel Advice".equals(category.getCategory()) || "Second Opinion".equals(category.getCategory()) || "Sexual Health".equals(category.getCategory())) {
                    symptomCategories.remove(i);
                    // Stepping back after a removal re-checks the element that moved into slot i.
                    // For example, with [A, Travel Advice, Second Opinion, B], i=1 removes Travel
                    // Advice and returns to 1, which removes Second Opinion, and then B at index 1
                    // is kept.
                    i--;
                }
            }
        }
        this.symptomCategories.clear();
        if (symptomCategories != null && symptomCategories.size() > 0) {
            this.symptomCategories.addAll(symptomCategories);
        }
        symptomCategoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // From here on, pending request callbacks return before showing categories or dialogs.
        isStopped = true;
    }


    @OnClick({R.id.btnChatSupport, R.id.btnBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnChatSupport:
                Utils.startChatSupport(getActivity());
                break;
            // Back ends the whole host activity with RESULT_OK instead of popping this fragment.
            case R.id.btnBack:
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
                break;
        }
    }
}
