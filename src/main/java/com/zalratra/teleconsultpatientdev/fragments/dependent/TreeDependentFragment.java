/*
 * Shows a family tree of dependents as five stacked HorizontalDependentView rows, loads the list
 * with a GraphQL request, and passes add, validate, grant, warning and remove actions to the host
 * IncomeDependantActivity. Each row's state lives in tierState, where indexes 0 to 4 match
 * hdvTier1 to hdvTier5. groupDependants resets the state so only the middle row is shown, gives
 * every row the same list, and calls prepareTierView(-1) to decide which outer rows appear. A
 * click on a row's big add button calls prepareTierView with that row's index to expand it.
 * Validation needs camera and microphone permissions, then the overlay permission, before the
 * activity shows it.
 */
package com.zalratra.teleconsultpatientdev.fragments.dependent;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.dependent.EditDependentActivity;
import com.zalratra.teleconsultpatientdev.activities.dependent.IncomeDependantActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.customviews.HorizontalDependentView;
import com.zalratra.teleconsultpatientdev.models.Account;
import com.zalratra.teleconsultpatientdev.models.RequestCodes;
import com.zalratra.teleconsultpatientdev.models.dependent.DependentType;
import com.zalratra.teleconsultpatientdev.models.dependent.GetDependentRequest;
import com.zalratra.teleconsultpatientdev.models.dependent.GetDependentResponse;
import com.zalratra.teleconsultpatientdev.models.dependent.OutputDependent;
import com.zalratra.teleconsultpatientdev.models.dependent.RelationShipType;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Analytics;
import com.zalratra.teleconsultpatientdev.utils.AnalyticsEngine;
import com.zalratra.teleconsultpatientdev.utils.ParamsEvent;
import com.zalratra.teleconsultpatientdev.utils.Utils;
import com.zalratra.teleconsultpatientdev.utils.listener.OnConfirmListener;

import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TreeDependentFragment extends BaseFragment implements HorizontalDependentView.Listener {
    /**
     * Order matters: index 0 (camera) and index 1 (microphone) are checked separately in
     * validateMe and read back as grantResults[0] and [1] under request code 834.
     */
    private static final String[] REQUESTED_PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
    };

    /**
     * HIDE becomes View.GONE. VISIBLE goes to rows without dependents that may still offer the big
     * add button. SHOWED marks rows that hold dependents or were expanded by a click. VISIBLE and
     * SHOWED both render as View.VISIBLE but count separately toward the limits in
     * changeTierStateAtIndex.
     */
    enum TierStateView{HIDE, VISIBLE, SHOWED}

    /**
     * Request code for the overlay settings screen opened by checkPermissionShow; onActivityResult
     * matches it again.
     */
    public static int ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE = 2323;
    @BindView(R.id.swRefresh)
    SwipeRefreshLayout swRefresh;
    @BindView(R.id.hdvTier1)
    HorizontalDependentView hdvTier1;
    @BindView(R.id.hdvTier2)
    HorizontalDependentView hdvTier2;
    @BindView(R.id.hdvTier3)
    HorizontalDependentView hdvTier3;
    @BindView(R.id.hdvTier4)
    HorizontalDependentView hdvTier4;
    @BindView(R.id.hdvTier5)
    HorizontalDependentView hdvTier5;
    @BindView(R.id.svContainer)
    NestedScrollView svContainer;

    /**
     * One state per row, indexed as in tierViewAtIndex. groupDependants replaces it with a fresh
     * array on every call, and every layout helper reads it, so the array must exist before any of
     * them runs.
     */
    private TierStateView[] tierState;

    /**
     * Sent as the GraphQL $type variable on every load and reload.
     */
    private String[] types = new String[]{"dependent", "pending"};
    /**
     * Dependent from the last onValidateMe, kept so validateMe can run again after the permission
     * dialog returns.
     */
    private OutputDependent dependent;

    @Override
    public void setListener() {
        // Loads the list as soon as the listeners are wired; the response redraws the rows through
        // groupDependants.
        callApiGetListDependent(types, false);
        swRefresh.setOnRefreshListener(() -> {
            callApiGetListDependent(types, false);
            // The swipe spinner stops at once because the request shows the activity's own loading
            // indicator instead.
            swRefresh.setRefreshing(false);
        });
        hdvTier1.setListener(this);
        hdvTier2.setListener(this);
        hdvTier3.setListener(this);
        hdvTier4.setListener(this);
        hdvTier5.setListener(this);
        // Only rows 1, 2, 4 and 5 get a big add handler, so prepareTierView receives index 0, 1, 3
        // or 4 from clicks, or -1 for a full layout pass.
        hdvTier1.setBigAddClickListener(() -> prepareTierView(0));
        hdvTier2.setBigAddClickListener(() -> prepareTierView(1));
        hdvTier4.setBigAddClickListener(() -> prepareTierView(3));
        hdvTier5.setBigAddClickListener(() -> prepareTierView(4));
    }

    /**
     * Updates tierState and applies it to the rows. Index -1 recomputes the whole layout from
     * which rows hold dependents; any other index expands the clicked row and trims the others. A
     * row with forceHide set always ends up hidden, and the scroll adjustment runs after layout.
     */
    private void prepareTierView(int index) {
        if(index != -1) {
            switch (index) {
                case 0:
                    // Expanding the top row also shows row 2, then drops the lower outer rows 4
                    // and 5 unless they hold dependents.
                    tierState[0] = tierState[1] = TierStateView.SHOWED;
                    if (!hdvTier4.isHasDependent()) tierState[3] = TierStateView.HIDE;
                    if (!hdvTier5.isHasDependent()) tierState[4] = TierStateView.HIDE;
                    break;
                case 1:
                    tierState[1] = TierStateView.SHOWED;
                    // When row 2 is expanded while row 4 is an add slot, row 1 becomes the next
                    // add slot. Example: starting from HIDE, VISIBLE, SHOWED, VISIBLE, HIDE, the
                    // result is VISIBLE, SHOWED, SHOWED, VISIBLE, HIDE. That is four non-hidden
                    // rows, so row 4 is kept.
                    if (tierState[3] == TierStateView.VISIBLE) tierState[0] = TierStateView.VISIBLE;

                    if (!hdvTier5.isHasDependent()) tierState[4] = TierStateView.HIDE;
                    // More than four non-hidden rows means all five would show; in that case row 4
                    // is dropped unless it holds dependents.
                    if (numbersOfTierViewByState(TierStateView.SHOWED) + numbersOfTierViewByState(TierStateView.VISIBLE) > 4 && !hdvTier4.isHasDependent()) {
                        tierState[3] = TierStateView.HIDE;
                    }
                    break;
                case 3:
                    // Mirror of case 1 for the lower side: row 5 becomes an add slot when row 2 is
                    // one, and row 2 gives way when all five would show.
                    tierState[3] = TierStateView.SHOWED;
                    if (tierState[1] == TierStateView.VISIBLE) tierState[4] = TierStateView.VISIBLE;

                    if (!hdvTier1.isHasDependent()) tierState[0] = TierStateView.HIDE;
                    if (numbersOfTierViewByState(TierStateView.SHOWED) + numbersOfTierViewByState(TierStateView.VISIBLE) > 4 && !hdvTier2.isHasDependent()) {
                        tierState[1] = TierStateView.HIDE;
                    }
                    break;
                case 4:
                    // Mirror of case 0: the upper outer rows are hidden unless they hold
                    // dependents, and rows 4 and 5 are both shown.
                    if (!hdvTier1.isHasDependent()) tierState[0] = TierStateView.HIDE;
                    if (!hdvTier2.isHasDependent()) tierState[1] = TierStateView.HIDE;
                    tierState[3] = tierState[4] = TierStateView.SHOWED;
                    break;
            }
        }else{
            // Rows with dependents are settled first so that the counts in changeTierStateAtIndex
            // include them.
            if (hdvTier1.isHasDependent()) changeTierStateAtIndex(0);
            if (hdvTier2.isHasDependent()) changeTierStateAtIndex(1);
            if (hdvTier4.isHasDependent()) changeTierStateAtIndex(3);
            if (hdvTier5.isHasDependent()) changeTierStateAtIndex(4);
            // Inner rows are filled before outer ones, so an outer row is considered only when its
            // inner neighbour is not an add slot. Example: with no dependents and every big add
            // button wanted, starting from the reset state, row 2 and then row 4 become VISIBLE,
            // and rows 1 and 5 are skipped, giving HIDE, VISIBLE, SHOWED, VISIBLE, HIDE. When row
            // 5 is not hidden, the same steps run starting from row 4.
            if(tierState[4] == TierStateView.HIDE) {
                if(tierState[1] == TierStateView.HIDE) changeTierStateAtIndex(1);
                if(tierState[3] == TierStateView.HIDE) changeTierStateAtIndex(3);
                if(tierState[1] != TierStateView.VISIBLE) changeTierStateAtIndex(0);
                if(tierState[3] != TierStateView.VISIBLE) changeTierStateAtIndex(4);
            }
            else {
                if(tierState[3] == TierStateView.HIDE) changeTierStateAtIndex(3);
                if(tierState[1] == TierStateView.HIDE) changeTierStateAtIndex(1);
                if(tierState[3] != TierStateView.VISIBLE) changeTierStateAtIndex(4);
                if(tierState[1] != TierStateView.VISIBLE) changeTierStateAtIndex(0);
            }

            // clear force-hide on tiers 2 and 4 when their outer tiers are not hidden
            Account account = Account.getCache();
            if(account != null){
                // Runs only when a cached account exists and either it is not the logged-in
                // account or a dependent id is selected. In that case rows 4 and 2 lose forceHide,
                // so the final loop no longer hides them for that reason.
                boolean hidden = !account.isLoggedInAccount() || Utils.currentDependentId() > 0;
                if(hidden){
                    HorizontalDependentView hdvLeft = tierViewAtIndex(3), hdvRight = tierViewAtIndex(1);
                    if(hdvLeft != null) {
                        if(tierState[4] != TierStateView.HIDE) {
                            if (hdvLeft.isForceHide()) {
                                hdvLeft.setForceHide(false);
                            }
                        }
                    }
                    if(hdvRight != null) {
                        if(tierState[0] != TierStateView.HIDE) {
                            if (hdvRight.isForceHide()) {
                                hdvRight.setForceHide(false);
                            }
                        }
                    }
                }
            }
        }
        // forceHide overrides the computed state, then each row's visibility follows its state.
        // Row 3 keeps SHOWED through every path here, so only forceHide can hide it.
        for(int i = 0; i < tierState.length; i++){
            HorizontalDependentView hdv = tierViewAtIndex(i);
            if(hdv != null){
                if(hdv.isForceHide()){
                    tierState[i] = TierStateView.HIDE;
                }
                hdv.setVisibility(tierState[i] == TierStateView.HIDE ? View.GONE : View.VISIBLE);
            }
        }
        // Posted so it runs after the new visibilities are laid out and hdvTier1 has a measured
        // height.
        svContainer.post(new Runnable() {
            @Override
            public void run() {
                // Converts 0 dp, so h is 0 pixels and the scroll offset is just row 1's height.
                int h = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics());
                // After row 2 is expanded and row 1 appears above it as an add slot, scrolls down
                // by row 1's height to offset the newly shown row.
                if(index == 1 && tierState[0] == TierStateView.VISIBLE) {
                    svContainer.scrollTo(0, hdvTier1.getMeasuredHeight() + h + svContainer.getScrollY());
                }
            }
        });
    }

    /**
     * Settles one row. It becomes SHOWED when it holds dependents. Otherwise it becomes VISIBLE
     * only if it wants the big add button and the tree still has room, and HIDE if not. The counts
     * include every row's current state, row 3 among them.
     */
    private void changeTierStateAtIndex(int index){
        HorizontalDependentView hdv = tierViewAtIndex(index);
        if(hdv == null) return;
        if(hdv.isHasDependent())
            tierState[index] = TierStateView.SHOWED;
        else {
            int numberVisible = numbersOfTierViewByState(TierStateView.VISIBLE);
            int numberShowed = numbersOfTierViewByState(TierStateView.SHOWED);
            // At most four non-hidden rows are allowed, or three once one side has an expanded
            // outer row with an add slot inside it. There may also be no more than two add slots
            // and three shown rows. Example: with only row 3 SHOWED and row 2 VISIBLE, 1 visible
            // plus 1 shown is 2, under 4, so row 4 can also become VISIBLE.
            int numberStep = 4;
            if (hasStepTierDependent()) numberStep = 3;
            if (hdv.needShowBigAddButton() &&
                    numberVisible + numberShowed < numberStep &&
                    numberVisible < 2 && numberShowed < 3) {
                tierState[index] = TierStateView.VISIBLE;
            } else tierState[index] = TierStateView.HIDE;
        }
    }

    private int numbersOfTierViewByState(TierStateView state){
        int num = 0;
        for (TierStateView tierStateView : tierState) {
            if(tierStateView == state)
                num++;
        }
        return num;
    }

    /**
     * True when, on either side, an outer row is SHOWED while its inner neighbour is only an add
     * slot; this lowers the row limit to three.
     */
    private boolean hasStepTierDependent(){
        return (tierState[0] == TierStateView.SHOWED && tierState[1] == TierStateView.VISIBLE)
                || (tierState[4] == TierStateView.SHOWED && tierState[3] == TierStateView.VISIBLE);
    }

    /**
     * Maps tierState indexes 0 to 4 to the bound rows; any other index gives null.
     */
    private HorizontalDependentView tierViewAtIndex(int index) {
        switch (index){
            case 0: return hdvTier1;
            case 1: return hdvTier2;
            case 2: return hdvTier3;
            case 3: return hdvTier4;
            case 4: return hdvTier5;
        }
        return null;
    }

    @Override
    public void retrieveData() {
        // Until data arrives only the middle row is visible. Passing the empty list through
        // groupDependants creates tierState and runs the layout rules once.
        hdvTier1.setVisibility(View.GONE);
        hdvTier2.setVisibility(View.GONE);
        hdvTier3.setVisibility(View.VISIBLE);
        hdvTier4.setVisibility(View.GONE);
        hdvTier5.setVisibility(View.GONE);
        groupDependants(Collections.emptyList());

        Account account = Account.getCache();
        // The screen-view event is logged only under the same condition prepareTierView uses for
        // forceHide: the account is not the logged-in one, or a dependent id is selected.
        boolean hidden = !account.isLoggedInAccount() || Utils.currentDependentId() > 0;
        if(hidden){
            AnalyticsEngine.getInstance().log(getActivity(), Analytics.Event.SCREEN_VIEW_EVENT, Analytics.Type.FIREBASE, ParamsEvent.getScreenViewParams(ParamsEvent.TypeParams.FAMILY_TREE_STEP_9));
        }
    }

    /**
     * Resets every row to HIDE except row 3, which is SHOWED. The rows get the list before
     * prepareTierView runs, so their isHasDependent answers reflect it.
     */
    private void groupDependants(List<OutputDependent> outputDependents) {
        tierState = new TierStateView[]{
                TierStateView.HIDE,
                TierStateView.HIDE,
                TierStateView.SHOWED,
                TierStateView.HIDE,
                TierStateView.HIDE
        };
        hdvTier1.setDependents(outputDependents);
        hdvTier2.setDependents(outputDependents);
        hdvTier3.setDependents(outputDependents);
        hdvTier4.setDependents(outputDependents);
        hdvTier5.setDependents(outputDependents);

        prepareTierView(-1);
    }

    /**
     * Shows the activity's loading indicator and posts the getListDependentNew query with the
     * token from Utils.getToken and the given types. A usable list redraws the tree. A missing
     * level in the response, or a network failure, shows the common error dialog instead.
     */
    private void callApiGetListDependent(String[] types, boolean isNoLoadingProcess) {
        getBaseActivity().showLoading();
        BaseRequest<GetDependentRequest> baseRequestBaseRequest = new BaseRequest<>("getListDependentNew", new GetDependentRequest(types),
                "query getListDependentNew($type: [String]) { getListDependentNew (type: $type) {\n" +
                        "   error{\n" +
                        "       code\n" +
                        "       msg\n" +
                        "       }\n" +
                        "   listDependent{\n" +
                        "   id\n" +
                        "   firstName\n" +
                        "   lastName\n" +
                        "   birthday\n" +
                        "   gender\n" +
                        "   medication\n" +
                        "   allergies\n" +
                        "   chronic_illness\n" +
                        "   height\n" +
                        "   weight\n" +
                        "   postal_code\n" +
                        "   emergency_contact{\n" +
                        "   name\n" +
                        "   relationship\n" +
                        "   mobile\n" +
                        "   }\n" +
                        "   mobile\n" +
                        "   country_code\n" +
                        "   address\n" +
                        "   nric\n" +
                        "   nric_pic\n" +
                        "   country\n" +
                        "   type\n" +
                        "   isShare\n" +
                        "   avatar\n" +
                        "   status\n" +
                        "   isOwner\n" +
                        "   granted\n" +
                        "   is_main\n" +
                        "   become_main\n" +
                        "   unit_number\n" +
                        "   registration\n" +
                        "   role{\n" +
                        "   type" +
                        "   role" +
                        "   }\n" +
                        "   }\n" +
                        "}\n" +
                        "}\n");

        APIController.builderV1().getDependents(Utils.getToken(), baseRequestBaseRequest).enqueue(new Callback<BaseResponse<GetDependentResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<GetDependentResponse>> call, Response<BaseResponse<GetDependentResponse>> response) {
                // A callback can arrive after the fragment is detached; returning early avoids
                // touching its views, resources and activity.
                if (!isAdded()) return;
                getBaseActivity().hideLoading();
                // Every level from the body down to the list must be non-null. An empty list is
                // still accepted and collapses the tree to row 3 plus any add slots.
                if (response.body() != null && response.body().getData() != null && response.body().getData().getGetDependentDataResponse() != null && response.body().getData().getGetDependentDataResponse().getList() != null) {
                    groupDependants(response.body().getData().getGetDependentDataResponse().getList());
                } else {
                    showDialogNotification(getString(R.string.error_common));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<GetDependentResponse>> call, Throwable t) {
                if (!isAdded()) return;
                getBaseActivity().hideLoading();
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(getContext())) {
                }
            }
        }
        // After a successful edit, add or validate screen, the list is reloaded. A dependent in
        // the "A" extra goes straight to the activity's validate screen.
        if (requestCode == RequestCodes.EDIT.getCode() || requestCode == RequestCodes.ADD.getCode() || requestCode == RequestCodes.VALIDATE_DEPENDENT.getCode()) {
            if (resultCode == Activity.RESULT_OK) {
                callApiGetListDependent(types, false);
                if(data != null && data.getSerializableExtra("A") != null){
                    ((IncomeDependantActivity)getActivity()).showValidateDependants((OutputDependent)data.getSerializableExtra("A"));
                }
            }
        }
    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_tree_dependent;
    }

    /**
     * Forwards the flow type only when the host is an IncomeDependantActivity; otherwise the call
     * has no effect.
     */
    public void setTypeTree(IncomeDependantActivity.TypeTree typeTree){
        if(getActivity() instanceof IncomeDependantActivity) {
            ((IncomeDependantActivity) getActivity()).setTypeTree(typeTree);
        }
    }

    @Override
    public void onAdd(OutputDependent dependentParent) {
        // Each action callback records the flow type on the host, logs analytics, then opens the
        // matching screen.
        setTypeTree(IncomeDependantActivity.TypeTree.ADD_DEPENDENT);
        AnalyticsEngine.getInstance().log(getActivity(), Analytics.Event.EVENT_3, Analytics.Type.FIREBASE, ParamsEvent.getParams(ParamsEvent.TypeParams.ADD_DEPENDENT_3, ""));
        AnalyticsEngine.getInstance().log(getActivity(), Analytics.Event.SCREEN_VIEW_EVENT, Analytics.Type.FIREBASE, ParamsEvent.getScreenViewParams(ParamsEvent.TypeParams.FAMILY_TREE_STEP_1));

        ((IncomeDependantActivity)getActivity()).showAdd(dependentParent);
    }

    @Override
    public void onValidateMe(OutputDependent dependentParent) {
        setTypeTree(IncomeDependantActivity.TypeTree.VALIDATE_DEPENDENT);

        AnalyticsEngine.getInstance().log(getActivity(), Analytics.Event.EVENT_3, Analytics.Type.FIREBASE, ParamsEvent.getParams(ParamsEvent.TypeParams.VALIDATE_DEPENDENT_3, ""));
        // Kept so onRequestPermissionsResult can run validateMe again once permissions are
        // granted.
        dependent = dependentParent;
        validateMe(dependentParent);
    }

    public void validateMe(OutputDependent dependentParent) {
        // Both checks use request code 834. Because && short-circuits, a missing camera permission
        // sends the request for both permissions and skips the microphone check. The overlay
        // permission is checked only after both are granted.
        if (checkSelfPermission(REQUESTED_PERMISSIONS[0], 834)
                && checkSelfPermission(REQUESTED_PERMISSIONS[1], 834)) {
            if (!checkPermissionShow())
                return;
            ((IncomeDependantActivity)getActivity()).showValidateDependants(dependentParent);
        }
    }

    @Override
    public void onViewDetails(OutputDependent dependent) {
        setTypeTree(IncomeDependantActivity.TypeTree.ADD_DEPENDENT);
        AnalyticsEngine.getInstance().log(getActivity(), Analytics.Event.EVENT_3, Analytics.Type.FIREBASE, ParamsEvent.getParams(ParamsEvent.TypeParams.ADD_DEPENDENT_3, ""));
        // Opens the edit screen for a result; RequestCodes.EDIT triggers the reload in
        // onActivityResult.
        startActivityForResult(EditDependentActivity.getStartIntent(getActivity(), dependent), RequestCodes.EDIT.getCode());
    }

    @Override
    public void onGrantAccess(OutputDependent dependent) {
        setTypeTree(IncomeDependantActivity.TypeTree.MAIN_ACC_HOLDER_FAMILY_TREE);
        AnalyticsEngine.getInstance().log(getActivity(), Analytics.Event.EVENT_3, Analytics.Type.FIREBASE, ParamsEvent.getParams(ParamsEvent.TypeParams.MAIN_ACC_HOLDER_3, ""));
        AnalyticsEngine.getInstance().log(getActivity(), Analytics.Event.SCREEN_VIEW_EVENT, Analytics.Type.FIREBASE, ParamsEvent.getScreenViewParams(ParamsEvent.TypeParams.FAMILY_TREE_STEP_10));

        ((IncomeDependantActivity)getActivity()).showGrandAccess(dependent);
    }

    @Override
    public void onShowWarning(OutputDependent dependent, String content) {
        // A rejected invitation gets its own dialog; any other dependent type gets the general
        // warning with the same content.
        if (dependent.type == DependentType.REJECT_INVITATION) {
            ((IncomeDependantActivity)getActivity()).showRejectInvitation(content);
        } else {
            ((IncomeDependantActivity)getActivity()).showWarning(content);
        }
    }

    @Override
    public void onRemove(OutputDependent dependent) {
        ((IncomeDependantActivity)getActivity()).showRemoveDependent(dependent, new OnConfirmListener() {
            @Override
            public void onConfirm() {
                // On confirmation, the dependent is removed only from the row that its
                // relationship type's index selects; the list is not reloaded here. If index()
                // throws RelationShipType.Exception, the stack trace is printed and no success
                // dialog appears.
                RelationShipType relationshipType = dependent.getRelationship().type;
                try {
                    tierViewAtIndex(relationshipType.index()).removeDependent(dependent);
                    getBaseActivity().showDialogSuccessNotification("Your dependant has been successfully removed.");
                } catch (RelationShipType.Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Returns true when the permission is already granted. Otherwise it requests the whole
     * REQUESTED_PERMISSIONS array, not only the given permission, and returns false so the caller
     * waits for onRequestPermissionsResult.
     */
    private boolean checkSelfPermission(final String permission, final int requestCode) {
        if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(REQUESTED_PERMISSIONS, requestCode);
            return false;
        }
        return true;
    }

    private boolean checkPermissionShow() {

        // On Android 6.0 and later without the overlay permission, opens this app's overlay
        // settings page and returns false; older versions always pass.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(getContext())) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + getActivity().getPackageName()));
                    startActivityForResult(intent, ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE);
                    return false;
                }
            }
        }
        return true;

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 834:
                // Both camera and microphone must be granted; then validation resumes with the
                // stored dependent. A denial, or a cancelled request with empty results, shows the
                // host's permission dialog.
                if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    if (dependent != null)
                        validateMe(dependent);
                } else {
                    ((IncomeDependantActivity)getActivity()).showRequestPermissionDialog();
                }
                break;
        }
    }
}
