/*
 * Shows a list of items of any type T in a vertical RecyclerView under a title and hands the
 * tapped position back to the caller. The constructor fills the bound title and list views,
 * creates a RecyclerViewDialogAdapter over the given list and registers this dialog as its item
 * click listener. A tap then flows from the adapter to onItemClick, which dismisses and calls
 * OnListener. The back button, wired in RecyclerViewDialog_ViewBinding, only dismisses.
 */
package com.zalratra.teleconsultpatientdev.dialogs.claim;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.adapters.claim.RecyclerViewDialogAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseDialog;
import com.zalratra.teleconsultpatientdev.bases.BaseRecyclerViewAdapter;

import java.util.List;

public class RecyclerViewDialog<T> extends BaseDialog implements BaseRecyclerViewAdapter.ItemClickListener {

    private RecyclerViewDialogAdapter<T> adapter;
    private OnListener listener;
    private List<T> list;

    @BindView(R.id.rv_container)
    RecyclerView rvContainer;

    @BindView(R.id.tv_title)
    CustomTextviewFonts tvTitle;

    public RecyclerViewDialog(Context context, String title, List<T> list, OnListener listener) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);

        // tvTitle and rvContainer are used right away, so they must already be bound when super
        // returns.
        tvTitle.setText(title);
        this.list = list;
        this.listener = listener;
        adapter = new RecyclerViewDialogAdapter<>(context, list);
        adapter.setOnItemClickListener(this);
        rvContainer.setAdapter(adapter);

        // The layout manager is attached after the adapter. A vertical, non-reversed
        // LinearLayoutManager shows items top to bottom in list order.
        setLinearLayoutManager();
    }

    public void setLinearLayoutManager() {
        rvContainer.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public int getViewResource() {
        return R.layout.dialog_recyclerview;
    }

    @Override
    public void foundView() {

    }

    @Override
    public void notFoundView() {

    }

    @Override
    public void setHeader(Context context) {
        Window window = getWindow();
        // A null window skips the flag copy instead of throwing. When the window exists, context
        // must still be an Activity for the cast.
        if (window != null) {
            int flags = ((Activity) context).getWindow().getAttributes().flags;
            window.setFlags(flags, flags);
            window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        }
    }

    @OnClick
    public void onBack() {
        dismiss();
    }

    @Override
    public void onItemClick(View view, int position) {
        dismiss();
        // listener is called without a null check, so a non-null listener must be passed to the
        // constructor.
        listener.onItemClick(view, position);
    }

    public interface OnListener {
        void onItemClick(View view, int position);
    }
}
