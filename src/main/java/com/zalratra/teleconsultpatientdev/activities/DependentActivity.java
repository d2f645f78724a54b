/*
 * Runs the dependents screen. A list fragment sits in frContainer, and an add/edit form fragment
 * can be pushed on top of it. The activity fetches the dependent list with a GraphQL query, caches
 * it in mDependents and hands it to the list fragment, whose add, edit and remove actions call
 * back into this class. A removal is confirmed in a dialog and sent as a mutation; the cached list
 * is trimmed and re-rendered only after the server reports success. The form's success callback
 * either refetches the list (new dependent) or re-renders the cache (edit).
 */
package com.zalratra.teleconsultpatientdev.activities;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.marketplace.CartActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.dialogs.ecard.ECardDialog;
import com.zalratra.teleconsultpatientdev.fragments.informationdetails.AddDependentFormFragment;
import com.zalratra.teleconsultpatientdev.fragments.informationdetails.MyDependentFragment;
import com.zalratra.teleconsultpatientdev.models.dependent.Dependent;
import com.zalratra.teleconsultpatientdev.models.dependent.GetListDependentRequest;
import com.zalratra.teleconsultpatientdev.models.dependent.GetListDependentResponse;
import com.zalratra.teleconsultpatientdev.models.dependent.RemoveDependentRequest;
import com.zalratra.teleconsultpatientdev.models.dependent.RemoveDependentResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Utils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DependentActivity extends BaseActivity {

    @BindView(R.id.tv_count_cart)
    TextView tvCartCount;
    /**
     * Set by showMyDependentFragment; the network handlers and the form callbacks all render
     * through this instance.
     */
    private MyDependentFragment myDependentFragment;
    /**
     * Cache of the last fetched list, passed to the fragment after each change. It stays null
     * until the first successful fetch, and removal edits it in place by position.
     */
    private List<Dependent> mDependents;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public int getViewResource() {
        return R.layout.activity_dependent;
    }

    @Override
    protected int getWindowSoftInputMode() {
        return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
    }

    /**
     * Puts the list container in place first, then starts loading its contents.
     */
    @Override
    public void foundView(View view) {
        showMyDependentFragment();
        requestDependentData();
    }

    @Override
    public void setListener() {

    }

    @Override
    public void notFoundView() {

    }

    /**
     * Creates a fresh list fragment, wires its three actions, and swaps it into frContainer with
     * replace and no back-stack entry, so it is the screen's base layer. Add passes null to
     * showAddFragment to mean a new dependent; edit passes the chosen one.
     */
    public void showMyDependentFragment() {
        myDependentFragment = MyDependentFragment.newInstance();
        myDependentFragment.setOnActionListener(new MyDependentFragment.OnActionListener() {
            @Override
            public void onClickAdd() {
                showAddFragment(null);
            }

            @Override
            public void onClickEdit(Dependent dependent) {
                showAddFragment(dependent);
            }

            // pos indexes mDependents and id is the server id. The dialog only asks for
            // confirmation; nothing changes locally until the server confirms the removal.
            @Override
            public void onClickRemove(int pos, int id) {
                ECardDialog eCardDialog = new ECardDialog.Builder()
                        .setText1("Are you sure that you want to remove this dependent?")
                        .setText2("To add your dependents again you can do so under “My Personal Details”")
                        .setTextAction("Remove dependent")
                        .setHideCheckBox(true)
                        .setTypeButton(1)
                        .build();
                eCardDialog.setOnActionListener(new ECardDialog.OnActionListener() {
                    @Override
                    public void onClickDone(boolean isChecked) {
                        eCardDialog.dismiss();
                        // Runs only after the server reports remove as true. Example: removing pos
                        // 1 from [A, B, C] leaves [A, C], which is re-rendered without a refetch.
                        requestRemoveDependent(id, () -> {
                            mDependents.remove(pos);
                            myDependentFragment.showDependentData(mDependents);
                        });

                    }

                    @Override
                    public void onClickClose() {
                        eCardDialog.dismiss();
                    }
                });
                eCardDialog.show(getSupportFragmentManager(), null);

            }
        });
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.frContainer, myDependentFragment)
                .commit();

    }

    /**
     * Pushes the form over the list with add plus addToBackStack, so the list stays underneath and
     * a back-stack pop returns to it. A null dependent selects registration mode; a non-null one
     * selects editing that dependent.
     */
    public void showAddFragment(Dependent dependent) {
        AddDependentFormFragment fragment = AddDependentFormFragment.newInstance(dependent);
        fragment.setOnSubmitListener(new AddDependentFormFragment.OnSubmitListener() {
            @Override
            public void onUpdateSuccess(boolean isSmsSent) {
                // New dependent: the confirmation's second line depends on whether the form
                // reported an SMS was sent. The list is then refetched so the new entry appears
                // with its server data.
                if (dependent == null) {
                    ECardDialog eCardDialog = new ECardDialog.Builder()
                            .setText1("Thank you! Your registration is completed.")
                            .setText2(isSmsSent ? "You will receive a confirmation message shortly." : "You will receive a confirmation email shortly.")
                            .setTextAction("Go back")
                            .setHideCheckBox(true)
                            .setHideClose(true)
                            .setNoticeType(1)
                            .build();
                    // setHideClose(true) hides the close control, so only Done needs to dismiss.
                    eCardDialog.setOnActionListener(new ECardDialog.OnActionListener() {
                        @Override
                        public void onClickDone(boolean isChecked) {
                            eCardDialog.dismiss();
                        }

                        @Override
                        public void onClickClose() {

                        }
                    });
                    eCardDialog.show(getSupportFragmentManager(), null);
                    requestDependentData();
                } else {
                    // Edit: no refetch. The cached mDependents is re-rendered as it is and a
                    // success notice is shown.
                    myDependentFragment.showDependentData(mDependents);
                    showDialogSuccessNotification(getString(R.string.success_update_dependent));
                }
            }
        });
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.frContainer, fragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Goes through onBackPressed rather than finishing directly, so the activity's back handling,
     * including the fragment back stack, applies.
     */
    @OnClick
    public void onBtnBackClicked() {
        onBackPressed();
    }

    @OnClick
    public void onBtnChatSupportClicked() {
        Utils.startChatSupport(this);
    }

    /**
     * The cart-count text view itself acts as the cart button.
     */
    @OnClick
    public void onTvCountCartClicked() {
        startActivity(CartActivity.getStartIntent(this));
    }

    /**
     * Fetches the list through the v1 API with the user's token. The loading indicator shown here
     * is hidden first in both the response and the failure path. A missing body, data or
     * dataResponse shows the generic error. A non-null errorResponse shows the server's message.
     * Otherwise the list replaces mDependents and is rendered.
     */
    public void requestDependentData() {
        showLoading();
        GetListDependentRequest request = new GetListDependentRequest();
        String query = "query getListDependent { getListDependent {\n" +
                "   error{\n" +
                "       code\n" +
                "       msg\n" +
                "       }\n" +
                "   listDependent{\n" +
                "       id\n" +
                "       firstName\n" +
                "       lastName\n" +
                "       nric\n" +
                "       email\n" +
                "       relationship\n" +
                "       birthday\n" +
                "       status\n" +
                "       }\n" +
                "}\n" +
                "}\n";
        // Wraps the request object and the query under the name getListDependent, the same name as
        // the query's operation.
        BaseRequest<GetListDependentRequest> baseRequest = new BaseRequest<>("getListDependent", request, query);
        Call<BaseResponse<GetListDependentResponse>> responseCall = APIController.builderV1().getListDependent(Utils.getToken(), baseRequest);
        responseCall.enqueue(new Callback<BaseResponse<GetListDependentResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetListDependentResponse>> call, Response<BaseResponse<GetListDependentResponse>> response) {
                hideLoading();
                if (response.body() == null || response.body().getData() == null || response.body().getData().dataResponse == null) {
                    showDialogNotification(getString(R.string.error_common));
                    return;
                }
                if (response.body().getData().dataResponse.errorResponse != null) {
                    showDialogNotification(response.body().getData().dataResponse.errorResponse.getMsg());
                    return;
                }
                // The returned list is stored as it is; if the reply has no list, the fragment
                // receives null.
                mDependents = response.body().getData().dataResponse.listDependent;
                myDependentFragment.showDependentData(mDependents);
            }

            @Override
            public void onFailure(Call<BaseResponse<GetListDependentResponse>> call, Throwable t) {
                hideLoading();
                showDialogNotification(getString(R.string.error_common));
            }
        });

    }

    /**
     * Sends the removeDependent mutation for id. The callback runs only when the reply has no
     * error and remove is true. Every other outcome, including a transport failure, shows a
     * notification and leaves mDependents unchanged.
     */
    public void requestRemoveDependent(int id, MyDependentFragment.CallBackRemoveDependent callBackRemoveDependent) {
        RemoveDependentRequest request = new RemoveDependentRequest(id);
        String query = "mutation removeDependent($dependent_id: Int) { removeDependent(dependent_id: $dependent_id) {\n" +
                "   error{\n" +
                "       code\n" +
                "       msg\n" +
                "       }\n" +
                "   remove\n" +
                "}\n" +
                "}\n";
        BaseRequest<RemoveDependentRequest> baseRequest = new BaseRequest<>("removeDependent", request, query);
        Call<BaseResponse<RemoveDependentResponse>> responseCall = APIController.builderV1().removeDependent(Utils.getToken(), baseRequest);
        // Loading is shown just before enqueue and hidden first thing in both callbacks.
        showLoading();
        responseCall.enqueue(new Callback<BaseResponse<RemoveDependentResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<RemoveDependentResponse>> call, Response<BaseResponse<RemoveDependentResponse>> response) {
                hideLoading();
                if (response.body() == null || response.body().getData() == null || response.body().getData().dataResponse == null) {
                    showDialogNotification(getString(R.string.error_common));
                    return;
                }
                if (response.body().getData().dataResponse.getErrorResponse() != null) {
                    showDialogNotification(response.body().getData().dataResponse.getErrorResponse().getMsg());
                    return;
                }
                // A well-formed reply with remove false still counts as a failure and shows the
                // generic error.
                if (response.body().getData().dataResponse.isRemove()) {
                    showDialogSuccessNotification("Remove Dependent Successfully");
                    callBackRemoveDependent.onRemoveSuccess();
                } else {
                    showDialogNotification(getString(R.string.error_common));
                }


            }

            @Override
            public void onFailure(Call<BaseResponse<RemoveDependentResponse>> call, Throwable t) {
                hideLoading();
                showDialogNotification(getString(R.string.error_common));
            }
        });

    }
}
