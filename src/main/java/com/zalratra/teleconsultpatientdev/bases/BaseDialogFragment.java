/*
 * Base bottom sheet that inflates a subclass's layout, binds it with ButterKnife and then passes
 * it to setUp. onCreateView creates the Unbinder, onViewCreated calls setUp once binding is done,
 * and onDestroyView releases the bindings so the fields stop holding destroyed views.
 */
package com.zalratra.teleconsultpatientdev.bases;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet whose content comes from getViewResource. The view is bound before setUp runs, and
 * unbound when it is destroyed.
 */
public abstract class BaseDialogFragment extends BottomSheetDialogFragment {

    /**
     * Null when inflation failed, and again after onDestroyView.
     */
    private Unbinder unbinder;

    public abstract int getViewResource();

    protected abstract void setUp(View view);

    protected abstract void notFoundView();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view;
        try {
            // attachToRoot is false because the fragment framework adds the view to its container
            // itself.
            view = inflater.inflate(getViewResource(), container, false);
        } catch (Exception e) {
            // The subclass is told through notFoundView, and the sheet stays empty.
            notFoundView();
            return null;
        }
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after binding, so bound fields are ready. It is not reached when onCreateView
        // returned null.
        setUp(view);
    }

    @Override
    public void onDestroyView() {
        // Null when inflation failed, so there is nothing to unbind.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }
}
