/*
 * Shows a searchable list of items of type T: a title, a text field and a vertical RecyclerView
 * backed by a RecyclerViewDialogAdapter over the given list. Each edit of the search text passes
 * the whole current text to the adapter's Filter, which decides the rows shown. A tap on a row
 * dismisses the dialog and passes the view and position to the caller's OnListener. Views are
 * bound by RecyclerViewSearchDialog_ViewBinding, which also wires btn_back to onBack.
 */
package com.zalratra.teleconsultpatientdev.dialogs.claim;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomEditTextFonts;
import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.adapters.claim.RecyclerViewDialogAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseDialog;
import com.zalratra.teleconsultpatientdev.bases.BaseRecyclerViewAdapter;
import com.zalratra.teleconsultpatientdev.utils.Log;

import java.util.List;

public class RecyclerViewSearchDialog<T> extends BaseDialog implements BaseRecyclerViewAdapter.ItemClickListener {

    private RecyclerViewDialogAdapter<T> adapter;
    private List<T> list;
    private OnListener listener;

    @BindView(R.id.rv_container)
    RecyclerView rvContainer;
    @BindView(R.id.search)
    CustomEditTextFonts search;
    @BindView(R.id.tv_title)
    CustomTextviewFonts tvTitle;

    public RecyclerViewSearchDialog(Context context, String title, List<T> list, OnListener listener) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);

        // tvTitle and rvContainer are used right after super, so they must be bound by then.
        tvTitle.setText(title);
        this.list = list;
        this.listener = listener;
        adapter = new RecyclerViewDialogAdapter<>(context, list);
        adapter.setOnItemClickListener(this);

        rvContainer.setAdapter(adapter);

        setLinearLayoutManager();
    }

    public void setLinearLayoutManager() {
        rvContainer.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public int getViewResource() {
        return R.layout.dialog_recyclerview_search;
    }

    @Override
    public void foundView() {
        // The watcher reads adapter at each text change rather than when it is added, so adapter
        // must be non-null by the first keystroke.
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.d("", "");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filter.filter works asynchronously, so the rows update after the text does. For
                // example, typing "ab" quickly queues a filter for "a" and then one for "ab".
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d("", "");
            }
        });
    }

    @Override
    public void notFoundView() {

    }

    @Override
    public void setHeader(Context context) {
        Window window = getWindow();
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
        // listener must be non-null. It is called after dismiss with the view and position that
        // the adapter reported.
        listener.onItemClick(view, position);
    }

    public interface OnListener {
        void onItemClick(View view, int position);
    }
}
