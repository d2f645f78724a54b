/*
 * The Version travels in the arguments bundle and is restored in handleArguments. The listener is
 * set only by newInstance, so it is lost if the system recreates the fragment. setListener applies
 * the server text and hides Skip for forced updates. The tap handler opens the store and reports
 * onConfirm, or reports onCancel for Skip.
 */
package com.zalratra.teleconsultpatientdev.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.models.updateversion.Version;
import com.zalratra.teleconsultpatientdev.utils.listener.OnConfirmListener;

/**
 * Update prompt for a newer published version. Update opens the store page; Skip, hidden when the
 * update is forced, hands back to the host through the listener's onCancel.
 */
public class UpdateVersionFragment extends BaseFragment {
    @BindView(R.id.txtTitle)
    CustomTextviewFonts txtTitle;
    @BindView(R.id.txtContent)
    CustomTextviewFonts txtContent;
    @BindView(R.id.btnUpdateVersion)
    CustomTextviewFonts btnUpdateVersion;
    @BindView(R.id.btnSkip)
    CustomTextviewFonts btnSkip;

    /**
     * Null when the arguments carry no VERSION; then the layout's default texts and a visible Skip
     * remain.
     */
    private Version version;
    private OnConfirmListener onConfirmListener;

    public static UpdateVersionFragment newInstance(Version version, OnConfirmListener onConfirmListener) {
        UpdateVersionFragment fragment = new UpdateVersionFragment();
        Bundle bundle = new Bundle();
        // Version must be Serializable to go into the bundle, and handleArguments reads it back
        // under the same key.
        bundle.putSerializable("VERSION", version);
        fragment.setArguments(bundle);
        fragment.onConfirmListener = onConfirmListener;
        return fragment;
    }

    @Override
    public void handleArguments(Bundle argument) {
        version = (Version) argument.getSerializable("VERSION");
    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_update_version;
    }

    @Override
    public void setListener() {
        if (version == null) return;
        // The server's own wording is used when it sends one.
        if (version.getTitle() != null) txtTitle.setText(version.getTitle());
        if (version.getContent() != null) txtContent.setText(version.getContent());
        btnSkip.setVisibility(version.isForce_update() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void retrieveData() {

    }

    @OnClick({R.id.btnUpdateVersion, R.id.btnSkip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnUpdateVersion:
                String packageName = getActivity().getPackageName();
                try {
                    // The market scheme opens the store app directly. When no app handles it, the
                    // web page for the same package id is opened instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                }
                // onConfirm is reported after the store is launched, whichever of the two links
                // was used; a null listener skips it.
                if (onConfirmListener != null) onConfirmListener.onConfirm();
                break;
            case R.id.btnSkip:
                if (onConfirmListener != null) onConfirmListener.onCancel();
                break;
        }
    }
}
