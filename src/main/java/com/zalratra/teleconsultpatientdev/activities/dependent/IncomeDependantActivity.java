/*
 * Hosts the dependant-management screens, swapping fragments into the frContainer view, and each
 * swap is pushed onto the back stack so Back steps through them. Most overlays first lay a blurred
 * copy over viewGroup, which is removed on Back or when a dialog closes. The typeTree field is
 * shared state that other screens set, and it only chooses which analytics parameters the button
 * clicks log. Removing a dependant goes from a confirmation dialog to a network mutation, and the
 * caller's listener fires only after the server reports success. The camera and microphone
 * permission flow sends the user to the app's settings screen and rechecks both permissions when
 * they come back.
 */
package com.zalratra.teleconsultpatientdev.activities.dependent;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.activities.dependant.IncomeAddDependantActivity;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.dialogs.dependent.IncomeConfirmationRemoveDependentDialog;
import com.zalratra.teleconsultpatientdev.dialogs.teleconsult.RequestPermissionToCallDialog;
import com.zalratra.teleconsultpatientdev.fragments.dependent.ChooseAddDependentFragment;
import com.zalratra.teleconsultpatientdev.fragments.dependent.GrantAccessFragment;
import com.zalratra.teleconsultpatientdev.fragments.dependent.ValidateDependantsFragment;
import com.zalratra.teleconsultpatientdev.fragments.dependent.WarningInfoFragment;
import com.zalratra.teleconsultpatientdev.models.RequestCodes;
import com.zalratra.teleconsultpatientdev.models.dependent.DependentFlowType;
import com.zalratra.teleconsultpatientdev.models.dependent.OutputDependent;
import com.zalratra.teleconsultpatientdev.models.dependent.RemoveDependentNewRequest;
import com.zalratra.teleconsultpatientdev.models.dependent.RemoveDependentNewResponse;
import com.zalratra.teleconsultpatientdev.networks.APIController;
import com.zalratra.teleconsultpatientdev.networks.BaseRequest;
import com.zalratra.teleconsultpatientdev.networks.BaseResponse;
import com.zalratra.teleconsultpatientdev.utils.Analytics;
import com.zalratra.teleconsultpatientdev.utils.AnalyticsEngine;
import com.zalratra.teleconsultpatientdev.utils.ParamsEvent;
import com.zalratra.teleconsultpatientdev.utils.Utils;
import com.zalratra.teleconsultpatientdev.utils.listener.OnConfirmListener;
import com.zalratra.teleconsultpatientdev.utils.listener.OnReturnObjectListener;

import java.util.List;

import jp.wasabeef.blurry.Blurry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Its layout must contain viewGroup, frContainer and the btnBenefit, btnDependant and btnBack
 * buttons that the bindings and fragment transactions use.
 */
public class IncomeDependantActivity extends BaseActivity {

    @BindView(R.id.viewGroup)
    ConstraintLayout viewGroup;
    /**
     * When true, Back leaves for the home screen instead of popping the back stack.
     */
    private boolean showFromHome = false;

    /**
     * No SHOW_FROM_HOME_EXTRA is put here, so an activity started through this intent gets the
     * normal Back behaviour.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, IncomeDependantActivity.class);
    }

    @Override
    public int getViewResource() {
        return R.layout.activity_income_dependant;
    }

    @Override
    public void foundView(View view) {
        // The extra is read only once, when the view is found, and it defaults to false when
        // absent.
        showFromHome = getIntent().getBooleanExtra("SHOW_FROM_HOME_EXTRA", false);
    }

    @Override
    public void notFoundView() {}

    @Override
    public void setListener() {}

    /**
     * Starts as DEPENDENT_FAMILY_TREE until setTypeTree changes it, and it is read only to choose
     * analytics parameters in onViewClicked.
     */
    private TypeTree typeTree = TypeTree.DEPENDENT_FAMILY_TREE;
    /**
     * The order matters, because onActivityResult checks index 0 as the camera permission and
     * index 1 as the microphone permission.
     */
    private static final String[] REQUESTED_PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    public void setTypeTree(TypeTree typeTree) {
        this.typeTree = typeTree;
    }

    @Override
    public void onBackPressed() {
        // The blur overlay is removed first, so it never outlives the screen or the fragment being
        // popped.
        Blurry.delete(viewGroup);
        if (showFromHome){
            Utils.backToHome(this);
        }else{
            super.onBackPressed();
        }
    }

    /**
     * Each button first logs an analytics event whose parameters depend on the current typeTree,
     * then acts, and the four typeTree cases cover every TypeTree value.
     */
    @OnClick({R.id.btnBenefit, R.id.btnDependant, R.id.btnBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBenefit:
                switch (typeTree){
                    case ADD_DEPENDENT:
                        AnalyticsEngine.getInstance().log(this, Analytics.Event.EVENT_2, Analytics.Type.FIREBASE,ParamsEvent.getParams(ParamsEvent.TypeParams.ADD_DEPENDENT_2,"Benefits"));
                        break;
                    case VALIDATE_DEPENDENT:
                        AnalyticsEngine.getInstance().log(this, Analytics.Event.EVENT_2, Analytics.Type.FIREBASE,ParamsEvent.getParams(ParamsEvent.TypeParams.VALIDATE_DEPENDENT_2,"Benefits"));
                        break;
                    case MAIN_ACC_HOLDER_FAMILY_TREE:
                        AnalyticsEngine.getInstance().log(this, Analytics.Event.EVENT_2, Analytics.Type.FIREBASE,ParamsEvent.getParams(ParamsEvent.TypeParams.MAIN_ACC_HOLDER_2,"Benefits"));
                        break;
                    case DEPENDENT_FAMILY_TREE:
                        AnalyticsEngine.getInstance().log(this, Analytics.Event.EVENT_2, Analytics.Type.FIREBASE,ParamsEvent.getParams(ParamsEvent.TypeParams.FAMILY_TREE_2,"Benefits"));
                        break;
                }
                // The benefits screen always opens in its NORMAL view type, whatever typeTree is.
                MyFamilyBenefitActivity.ViewType viewType = MyFamilyBenefitActivity.ViewType.NORMAL;
                startActivity(MyFamilyBenefitActivity.getStartIntent(this,viewType));
                break;
            case R.id.btnDependant:
                switch (typeTree){
                    case ADD_DEPENDENT:
                        AnalyticsEngine.getInstance().log(this, Analytics.Event.EVENT_2, Analytics.Type.FIREBASE,ParamsEvent.getParams(ParamsEvent.TypeParams.ADD_DEPENDENT_2,"Family Tree"));
                        break;
                    case VALIDATE_DEPENDENT:
                        AnalyticsEngine.getInstance().log(this, Analytics.Event.EVENT_2, Analytics.Type.FIREBASE,ParamsEvent.getParams(ParamsEvent.TypeParams.VALIDATE_DEPENDENT_2,"Family Tree"));
                        break;
                    case MAIN_ACC_HOLDER_FAMILY_TREE:
                        AnalyticsEngine.getInstance().log(this, Analytics.Event.EVENT_2, Analytics.Type.FIREBASE,ParamsEvent.getParams(ParamsEvent.TypeParams.MAIN_ACC_HOLDER_2,"Family Tree"));
                        break;
                    case DEPENDENT_FAMILY_TREE:
                        AnalyticsEngine.getInstance().log(this, Analytics.Event.EVENT_2, Analytics.Type.FIREBASE,ParamsEvent.getParams(ParamsEvent.TypeParams.FAMILY_TREE_2,"Family Tree"));
                        break;
                }

                break;
            case R.id.btnBack:
                switch (typeTree){
                    case ADD_DEPENDENT:
                        AnalyticsEngine.getInstance().log(this, Analytics.Event.EVENT_1, Analytics.Type.FIREBASE,ParamsEvent.getParams(ParamsEvent.TypeParams.ADD_DEPENDENT_1,""));
                        break;
                    case VALIDATE_DEPENDENT:
                        AnalyticsEngine.getInstance().log(this, Analytics.Event.EVENT_1, Analytics.Type.FIREBASE,ParamsEvent.getParams(ParamsEvent.TypeParams.VALIDATE_DEPENDENT_1,""));
                        break;
                    case MAIN_ACC_HOLDER_FAMILY_TREE:
                        AnalyticsEngine.getInstance().log(this, Analytics.Event.EVENT_1, Analytics.Type.FIREBASE,ParamsEvent.getParams(ParamsEvent.TypeParams.MAIN_ACC_HOLDER_1,""));
                        break;
                    case DEPENDENT_FAMILY_TREE:
                        AnalyticsEngine.getInstance().log(this, Analytics.Event.EVENT_1, Analytics.Type.FIREBASE,ParamsEvent.getParams(ParamsEvent.TypeParams.FAMILY_TREE_1,""));
                        break;
                }
                // The back button goes through onBackPressed, so it shares the blur removal and
                // the showFromHome routing with the system Back key.
                onBackPressed();
                break;
        }
    }

    /**
     * Logs the step-5 screen view and then shows the dependant for validation, with a listener
     * that takes no action on confirm or cancel.
     */
    public void showValidateDependants(OutputDependent outputDependent) {
        AnalyticsEngine.getInstance().log(this, Analytics.Event.SCREEN_VIEW_EVENT, Analytics.Type.FIREBASE,ParamsEvent.getScreenViewParams(ParamsEvent.TypeParams.FAMILY_TREE_STEP_5));
        ValidateDependantsFragment fragment = new ValidateDependantsFragment(outputDependent, new OnConfirmListener() {
            @Override
            public void onConfirm() {
            }

            @Override
            public void onCancel() {

            }
        });
        // replace plus addToBackStack means a later Back restores whichever fragment was showing
        // before.
        getSupportFragmentManager().beginTransaction().replace(R.id.frContainer, fragment).addToBackStack(null).commit();
    }

    /**
     * Shows a chooser for the type of add flow, and once a type is picked it opens the add screen
     * carrying both the dependant and that chosen type.
     */
    public void showAdd(OutputDependent outputDependent) {
        ChooseAddDependentFragment chooseAddDependentFragment = new ChooseAddDependentFragment();
        chooseAddDependentFragment.setListener(new OnReturnObjectListener<DependentFlowType>() {
            @Override
            public void onReturn(DependentFlowType dependentFlowType) {
                Intent intent = IncomeAddDependantActivity.getStartIntent(IncomeDependantActivity.this);
                intent.putExtra("DEPENDENT_EXTRA", outputDependent);
                intent.putExtra("DEPENDENT_FLOW_EXTRA", dependentFlowType);
                // The result comes back through onActivityResult under the ADD request code, and
                // that method passes it on to the fragments currently held by the manager.
                startActivityForResult(intent, RequestCodes.ADD.getCode());
            }
        });
        // The chooser receives the dependant as a Serializable argument under the same
        // DEPENDENT_EXTRA key that the intent uses.
        Bundle bundle2 = new Bundle();
        bundle2.putSerializable("DEPENDENT_EXTRA", outputDependent);
        chooseAddDependentFragment.setArguments(bundle2);
        getSupportFragmentManager().beginTransaction().replace(R.id.frContainer, chooseAddDependentFragment).addToBackStack(null).commit();
    }

    public void showGrandAccess(OutputDependent outputDependent) {
        // Blurs viewGroup with radius 18 and sampling 10, and then tints it white at alpha 66 out
        // of 255, so the screen underneath stays faintly visible.
        Blurry.with(IncomeDependantActivity.this).radius(18).sampling(10).color(Color.argb(66, 255, 255, 255)).onto(viewGroup);

        GrantAccessFragment grantAccessFragment = new GrantAccessFragment();
        Bundle b = new Bundle();
        b.putSerializable("DEPENDENT_EXTRA", outputDependent);
        grantAccessFragment.setArguments(b);
        getSupportFragmentManager().beginTransaction().replace(R.id.frContainer, grantAccessFragment).addToBackStack(null).commit();
    }

    /**
     * Shows a warning message over a blurred background, with an empty argument bundle and so no
     * back-button label is passed.
     */
    public void showWarning(String msg) {

        Blurry.with(IncomeDependantActivity.this).radius(18).sampling(10).color(Color.argb(66, 255, 255, 255)).onto(viewGroup);
        WarningInfoFragment warningInfoFragment = new WarningInfoFragment(msg);
        warningInfoFragment.setArguments(new Bundle());
        getSupportFragmentManager().beginTransaction().replace(R.id.frContainer, warningInfoFragment).addToBackStack(null).commit();
    }

    /**
     * Works the same as showWarning, except that it passes a BACK_NAME_EXTRA label for the
     * fragment to use.
     */
    public void showRejectInvitation(String msg) {
        Blurry.with(IncomeDependantActivity.this).radius(18).sampling(10).color(Color.argb(66, 255, 255, 255)).onto(viewGroup);

        WarningInfoFragment warningInfoFragment = new WarningInfoFragment(msg);
        Bundle bundle = new Bundle();
        bundle.putSerializable("BACK_NAME_EXTRA", "Go to My Family");
        warningInfoFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.frContainer, warningInfoFragment).addToBackStack(null).commit();
    }

    /**
     * The listener may be null, and the dialog's confirm and cancel paths both remove the blur
     * they added.
     */
    public void showRemoveDependent(OutputDependent outputDependent, OnConfirmListener listener) {
        Blurry.with(IncomeDependantActivity.this).radius(18).sampling(10).color(Color.argb(66, 255, 255, 255)).onto(viewGroup);

        IncomeConfirmationRemoveDependentDialog removeDependentDialog = new IncomeConfirmationRemoveDependentDialog(this);
        removeDependentDialog.setDependent(outputDependent);
        removeDependentDialog.setListener(new OnConfirmListener() {
            @Override
            public void onConfirm() {
                // The outer listener is not told here, because callRemoveDependent calls its
                // onConfirm only once the server confirms the removal.
                callRemoveDependent(outputDependent, listener);
                Blurry.delete(viewGroup);
            }

            @Override
            public void onCancel() {
                // A cancel is forwarded at once, since no request is made.
                if (listener != null) {
                    listener.onCancel();
                }
                Blurry.delete(viewGroup);
            }
        });
        removeDependentDialog.show();
    }

    /**
     * Sends the removeDependentNew mutation for the dependant's id, shows a loading state until
     * the call returns, and then reports the outcome.
     */
    private void callRemoveDependent(OutputDependent outputDependent, OnConfirmListener listener) {
        showLoading();
        // The mutation takes the id as a non-null Int, and it asks back for an error code with a
        // message plus the update flag that decides success.
        BaseRequest<RemoveDependentNewRequest> request = new BaseRequest<>("removeDependentNew",
                new RemoveDependentNewRequest(outputDependent.getId()),
                "mutation removeDependentNew($dependent_id: Int!) { removeDependentNew(dependent_id: $dependent_id) {\n" +
                        "   error{\n" +
                        "       code\n" +
                        "       msg\n" +
                        "       }\n" +
                        "   update\n" +
                        "}\n" +
                        "}\n");
        APIController.builderV1().removeDependentNew(Utils.getToken(), request).enqueue(new Callback<BaseResponse<RemoveDependentNewResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<RemoveDependentNewResponse>> call, Response<BaseResponse<RemoveDependentNewResponse>> response) {
                hideLoading();
                // A missing body, data or dataResponse counts as a general error, while a response
                // that arrives but has update set to false counts as a failed removal.
                if (response.body() != null && response.body().getData() != null && response.body().getData().getDataResponse() != null) {
                    RemoveDependentNewResponse.DataResponse res = response.body().getData().getDataResponse();
                    if (res.isUpdate()) {
                        if (listener != null) {
                            // onConfirm is the only success signal the caller receives, and a null
                            // listener means success passes silently.
                            listener.onConfirm();
                        }
                    } else {
                        showDialogNotification(getString(R.string.remove_failed));
                    }
                } else {
                    showDialogNotification(getString(R.string.error_common));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<RemoveDependentNewResponse>> call, Throwable t) {
                // hideLoading runs on both the response path and the failure path, so the loading
                // state never stays on screen.
                hideLoading();
                showDialogNotification(getString(R.string.error_common));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to every fragment in the manager, which is how fragments shown
        // here receive results from activities that this activity started.
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragmentList) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
        // returning from the app settings screen opened by showRequestPermissionDialog
        if (requestCode == 934) {
            // If either camera or microphone permission is still missing, the user is told and the
            // activity closes 4000 ms later, after the notification has been shown.
            if (!checkSelfPermissionOnly(REQUESTED_PERMISSIONS[0]) || !checkSelfPermissionOnly(REQUESTED_PERMISSIONS[1])) {
                showDialogNotification(getString(R.string.msg_request_camera_and_microphone_not_br));
                new Handler().postDelayed(() -> finish(), 4000);
            }
        }
    }

    /**
     * Only checks the current permission state and never prompts the user.
     */
    private boolean checkSelfPermissionOnly(String perm) {
        return ContextCompat.checkSelfPermission(this,
                perm) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Offers two paths: opening the app's settings screen, which returns under request code 934,
     * or closing this activity straight away.
     */
    public void showRequestPermissionDialog(){
        // Uses a lighter tint than the other overlays, alpha 22 over a pale blue-grey.
        Blurry.with(this).radius(18).sampling(10).color(Color.argb(22, 235, 240, 247)).onto(viewGroup);
        RequestPermissionToCallDialog dialog = new RequestPermissionToCallDialog(this);
        // Because the dialog cannot be cancelled, only its two buttons can dismiss it, and each
        // button removes the blur itself.
        dialog.setCancelable(false);
        dialog.txtEnable.setOnClickListener((v) -> {
            startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + "com.zalratra.teleconsultpatient")), 934);
            Blurry.delete(viewGroup);
            dialog.dismiss();
        });
        dialog.txtNotNow.setOnClickListener((v) -> {
            Blurry.delete(viewGroup);
            dialog.dismiss();
            finish();
        });
        dialog.show();
    }

    /**
     * Holds the context this screen was reached from, and it chooses the analytics parameter set
     * for each button click.
     */
    public enum TypeTree {
        ADD_DEPENDENT,
        VALIDATE_DEPENDENT,
        DEPENDENT_FAMILY_TREE,
        MAIN_ACC_HOLDER_FAMILY_TREE
    }
}
