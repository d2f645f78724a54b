/*
 * Lists a user's dependents in a vertical RecyclerView and switches between the list and an empty
 * message as data arrives. setListener builds the adapter and turns its row taps into edit and
 * remove events for an outer listener; showDependentData then refreshes the adapter. The add
 * button reports to the same listener. newInstance does not set that listener, so callers must
 * call setOnActionListener or every action is dropped.
 */
package com.zalratra.teleconsultpatientdev.fragments.informationdetails;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.adapters.informationdetails.MyDependentAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.models.dependent.Dependent;

import java.util.List;

public class MyDependentFragment extends BaseFragment {

    @BindView(R.id.rcv_dependent)
    RecyclerView rcvDependent;
    @BindView(R.id.btn_add)
    CustomTextviewFonts btnAdd;
    @BindView(R.id.group_data)
    Group groupData;
    @BindView(R.id.tv_empty)
    TextView groupEmpty;
    private MyDependentAdapter myDependentAdapter;
    private OnActionListener onActionListener;

    public static MyDependentFragment newInstance() {
        MyDependentFragment fragment = new MyDependentFragment();
        return fragment;
    }

    @Override
    public void retrieveData() {

    }

    @Override
    public void setListener() {
        myDependentAdapter = new MyDependentAdapter(getContext(), new MyDependentAdapter.OnItemActionListener() {
            @Override
            public void onClickView(Dependent dependent, int pos) {
                if (onActionListener != null)
                    onActionListener.onClickEdit(dependent);
            }

            @Override
            public void onClickRemove(Dependent dependent, int pos) {
                // Passes the adapter position and the dependent's id to the listener, rather than
                // the Dependent object itself.
                if (onActionListener != null)
                    onActionListener.onClickRemove(pos, dependent.id);
            }
        });
        rcvDependent.setAdapter(myDependentAdapter);
        rcvDependent.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

    }

    /**
     * Must run after setListener has created the adapter. With 0 items only the empty text shows.
     * Otherwise the list group shows and the add button is disabled only at exactly 2 items: for
     * example, 1 item keeps it enabled and 2 items disable it.
     */
    public void showDependentData(List<Dependent> list) {
        myDependentAdapter.set(list);
        if (list.size() == 0) {
            groupEmpty.setVisibility(View.VISIBLE);
            groupData.setVisibility(View.GONE);
        } else {
            groupEmpty.setVisibility(View.GONE);
            groupData.setVisibility(View.VISIBLE);
            if (list.size() == 2) {
                btnAdd.setEnabled(false);
            } else {
                btnAdd.setEnabled(true);
            }
        }
    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_my_depedent;
    }

    /**
     * The binding class wires this to btn_add taps. While showDependentData has the button
     * disabled, no click reaches this method.
     */
    @OnClick
    void onClickAdd() {
        if (onActionListener != null)
            onActionListener.onClickAdd();
    }

    public void setOnActionListener(final OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    public interface OnActionListener {
        void onClickEdit(Dependent dependent);

        void onClickRemove(int pos, int id);

        void onClickAdd();
    }


    public interface CallBackRemoveDependent {
        void onRemoveSuccess();
    }
}
