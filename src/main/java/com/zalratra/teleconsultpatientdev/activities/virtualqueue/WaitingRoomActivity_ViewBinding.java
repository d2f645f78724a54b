/*
 * Connects WaitingRoomActivity to its layout. The constructor finds the tab layout and the pager
 * and stores them in the activity's fields. It also hooks the video-call and back views to
 * onVideoCall and back through debouncing click listeners. unbind reverses this by clearing the
 * fields and the listeners, and it can succeed only once per binding.
 */
package com.zalratra.teleconsultpatientdev.activities.virtualqueue;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zalratra.customviews.CustomViewPager;
import com.zalratra.teleconsultpatient.R;

public class WaitingRoomActivity_ViewBinding implements Unbinder {
    private WaitingRoomActivity target;

    private View viewVideoCall;
    private View viewBack;

    public WaitingRoomActivity_ViewBinding(final WaitingRoomActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups fail when the id is missing or the view has another type. The
        // string names the field or method in that error.
        target.tlWaitingRoom = Utils.findRequiredViewAsType(source, R.id.tl_waiting_room, "field 'tlWaitingRoom'", TabLayout.class);
        target.vpWaitingRoom = Utils.findRequiredViewAsType(source, R.id.vp_waiting_room, "field 'vpWaitingRoom'", CustomViewPager.class);
        view = Utils.findRequiredView(source, R.id.fab_video_call, "method 'onVideoCall'");
        viewVideoCall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onVideoCall();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        WaitingRoomActivity target = this.target;
        // A second unbind throws here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlWaitingRoom = null;
        target.vpWaitingRoom = null;

        viewVideoCall.setOnClickListener(null);
        viewVideoCall = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
