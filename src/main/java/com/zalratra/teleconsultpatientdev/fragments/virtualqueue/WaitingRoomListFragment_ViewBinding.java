/*
 * Connects the three view fields of WaitingRoomListFragment to the views with matching ids in the
 * inflated layout, and sets them back to null on unbind. Construction fails if a required view is
 * missing or has the wrong type.
 */
package com.zalratra.teleconsultpatientdev.fragments.virtualqueue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class WaitingRoomListFragment_ViewBinding implements Unbinder {
    private WaitingRoomListFragment target;

    public WaitingRoomListFragment_ViewBinding(WaitingRoomListFragment target, View source) {
        this.target = target;

        // Each lookup throws, with the field name in its message, if the id is absent or the view
        // cannot be cast.
        target.srlWaitingRoom = Utils.findRequiredViewAsType(source, R.id.srl_waiting_room, "field 'srlWaitingRoom'", SwipeRefreshLayout.class);
        target.rcvWaitingRoom = Utils.findRequiredViewAsType(source, R.id.rcv_waiting_room, "field 'rcvWaitingRoom'", RecyclerView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    }

    @Override
    public void unbind() {
        WaitingRoomListFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srlWaitingRoom = null;
        target.rcvWaitingRoom = null;
        target.tvEmpty = null;
    }
}
