/*
 * Base for fragments that inflate a layout by resource id, bind it with ButterKnife, and forward
 * dialog and API helpers to the hosting BaseActivity. The lifecycle drives the hooks in order:
 * onAttach records a BaseActivity host, onCreate passes any arguments to handleArguments,
 * onCreateView inflates and binds and then calls setListener and setUpCreatingView, and
 * onViewCreated calls retrieveData. Each forwarding helper does nothing when there is no
 * BaseActivity host, which is also the case after onDetach clears it. The keyboard is hidden on
 * resume, on stop and on each touch of the root view.
 */
package com.zalratra.teleconsultpatientdev.bases;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.zalratra.teleconsultpatientdev.dialogs.AlertDialog;
import com.zalratra.teleconsultpatientdev.dialogs.claim.NotifyOneButtonDialog;
import com.zalratra.teleconsultpatientdev.models.doctordetail.DoctorDetail;
import com.zalratra.teleconsultpatientdev.models.virtualqueue.JoinVirtualQueueRequest;
import com.zalratra.teleconsultpatientdev.models.virtualqueue.WaitingRoom;
import com.zalratra.teleconsultpatientdev.utils.listener.OnReturnObjectListener;

public abstract class BaseFragment extends Fragment
        implements View.OnTouchListener{

    public abstract int getViewResource();

    public abstract void setListener();

    public void setUpCreatingView(View containerView) {
    }

    public abstract void retrieveData();

    /**
     * Set in onAttach only when the host is a BaseActivity and cleared in onDetach; while it is
     * null the forwarding helpers are no-ops.
     */
    private BaseActivity mBaseActivity;
    private View containerView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            mBaseActivity = (BaseActivity) context;
            mBaseActivity.onFragmentAttached();
        }
    }


    public BaseActivity getBaseActivity(){
        return mBaseActivity;
    }

    public void handleArguments(Bundle argument){

    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            handleArguments(getArguments());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int viewId = getViewResource();
        // A zero id falls back to the superclass view and skips binding, the touch setup,
        // setListener and setUpCreatingView, leaving containerView null.
        if (viewId == 0) return super.onCreateView(inflater, container, savedInstanceState);

        // Inflated with no parent, so the root's layout params from the XML are not resolved
        // against the container.
        containerView = View.inflate(getActivity(), viewId,null);
        ButterKnife.bind(this, containerView);

        // A clickable root that is focusable in touch mode receives taps on empty space, so
        // onTouch runs and focus can leave text fields.
        containerView.setOnTouchListener(this);
        containerView.setClickable(true);
        containerView.setFocusableInTouchMode(true);

        setListener();
        setUpCreatingView(containerView);

        return containerView;
    }

    @Override public void onViewCreated(@NonNull View view, Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);
        retrieveData();
    }

    public View getContainerView(){
        return  containerView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        hideKeyboard();
        // Returning true consumes the touch on the root view after the keyboard is hidden.
        return true;
    }

    public void hideKeyboard(){
        if(getBaseActivity() == null) return;

        View currentFocus = getBaseActivity().getCurrentFocus();
        // With nothing focused, a new unattached View supplies the window token instead.
        if(currentFocus == null){
            currentFocus = new View(getBaseActivity());
        }

        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if(inputManager!=null) {
            inputManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }

    public void showDialogNotification(final String message) {
        // Null or empty messages are dropped before they reach the activity.
        if(TextUtils.isEmpty(message)) return;
        if(getBaseActivity() != null){
            getBaseActivity().showDialogNotification(message);
        }
    }

    public void showPreAuthECardDialog(final float balance, OnReturnObjectListener<Boolean> onReturnObjectListener) {
        if(getBaseActivity() != null){
            getBaseActivity().showPreAuthECardDialog(balance, onReturnObjectListener);
        }
    }

    public void showDialogSuccessNotification(final String message) {
        if(TextUtils.isEmpty(message)) return;
        if(getBaseActivity() != null){
            getBaseActivity().showDialogSuccessNotification(message);
        }
    }

    public void goTeleConsult() {
        if(getBaseActivity() != null){
            getBaseActivity().goTeleConsult();
        }
    }

    public void showAlertConfirmDialog(String title, String content, String positiveStr, String negativeStr, AlertDialog.onAlertDialogListener listener){
        if(getBaseActivity() != null){
            getBaseActivity().showAlertConfirmDialog(title, content, positiveStr, negativeStr, listener);
        }
    }

    /**
     * Without a host this returns without calling listener, so a caller waiting on the result
     * never gets one; the other forwarders behave the same way.
     */
    public void getDoctorDetail(@NonNull String doctorId, @NonNull OnReturnObjectListener<DoctorDetail> listener) {
        if (getBaseActivity() == null) {
            return;
        }
        getBaseActivity().getDoctorDetail(doctorId, listener);
    }

    public void showNotifyWithOneButton(String title, String message, NotifyOneButtonDialog.OnDialogListener listener){
        if (getBaseActivity() == null) {
            return;
        }
        getBaseActivity().showNotifyWithOneButton(title, message, listener);
    }

    public void showNotifyWithOneButton(String message, NotifyOneButtonDialog.OnDialogListener listener) {
        if (getBaseActivity() == null) {
            return;
        }
        getBaseActivity().showNotifyWithOneButton(message, listener);
    }

    public void callJoinVirtualQueueApi(JoinVirtualQueueRequest.SendCallbackQueueVirtualDataRequest sendCallbackQueueVirtualDataRequest,
                                        OnReturnObjectListener<WaitingRoom> onReturnObjectListener) {
        if(getBaseActivity() != null){
            getBaseActivity().callJoinVirtualQueueApi(sendCallbackQueueVirtualDataRequest, onReturnObjectListener);
        }
    }

    public void checkWaitingRoomBooked(OnReturnObjectListener<Boolean> onReturnObjectListener) {
        if(getBaseActivity() != null){
            getBaseActivity().checkWaitingRoomBooked(onReturnObjectListener);
        }
    }

    public void getQueueSequence(OnReturnObjectListener<Integer> onReturnObjectListener) {
        if(getBaseActivity() != null){
            getBaseActivity().getQueueSequence(onReturnObjectListener);
        }
    }

    /**
     * Hiding the keyboard on both stop and resume keeps it closed when the fragment leaves the
     * screen and when it returns.
     */
    @Override
    public void onStop() {
        super.onStop();
        hideKeyboard();
    }

    @Override
    public void onResume() {
        super.onResume();
        hideKeyboard();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mBaseActivity = null;
    }

    /**
     * requestReadPermission asks for this permission with request code 1, and the result arrives
     * through the host activity's permission callback.
     */
    protected boolean hasReadPermission() {
        return ContextCompat.checkSelfPermission(
                requireContext(),
                android.Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED;
    }

    protected void requestReadPermission() {
        ActivityCompat.requestPermissions(
                requireActivity(),
                new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE},
                1
        );
    }

    /**
     * True only when both the image and the video media permissions are granted; either one alone
     * gives false.
     */
    protected boolean hasReadImagePermission() {
        boolean permissionReadImage = ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED;
        boolean permissionReadVideo = ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED;
        return permissionReadImage && permissionReadVideo;
    }

    /**
     * Uses the same request code 1 as requestReadPermission, so the result callback cannot tell
     * the two requests apart by code.
     */
    protected void requestImageAndPhotoPermission() {
        ActivityCompat.requestPermissions(
                requireActivity(),
                new String[]{
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO
                },
                1
        );
    }

}
