/*
 * Binds the call screen's views and tap handlers onto a VideoCallActivity, and undoes that
 * binding. The constructor finds each view by id under the source root, stores it in the
 * activity's fields, and attaches click listeners that forward to endCall, answerCall,
 * reverseCamera and endCallOnVideo. The four views carrying listeners are also kept here so that
 * unbind can detach them. unbind may run once: it nulls the activity fields, clears those
 * listeners, and throws on a second call.
 */
package com.zalratra.teleconsultpatientdev.activities.teleconsult;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class VideoCallActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; unbind treats null as meaning the bindings are already
   * cleared.
   */
  private VideoCallActivity target;

  /**
   * Kept only so unbind can remove listeners; the two camera controls below get no activity field
   * and exist only here.
   */
  private View view7f0a03ca;

  private View view7f0a03c1;

  private View view7f0a036a;

  private View view7f0a0368;

  public VideoCallActivity_ViewBinding(final VideoCallActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and castView throws if the view is
    // not an ImageView; the description string names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.img_end_call, "field 'imgEndCall' and method 'endCall'");
    target.imgEndCall = Utils.castView(view, R.id.img_end_call, "field 'imgEndCall'", ImageView.class);
    view7f0a03ca = view;
    // The debouncing listener drops a further tap while a previous click is still pending, so a
    // quick double tap runs endCall once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.endCall();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_answer_call, "field 'imgAnswerCall' and method 'answerCall'");
    target.imgAnswerCall = Utils.castView(view, R.id.img_answer_call, "field 'imgAnswerCall'", ImageView.class);
    view7f0a03c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.answerCall();
      }
    });
    target.txtDoctorName = Utils.findRequiredViewAsType(source, R.id.txt_patient_name, "field 'txtDoctorName'", TextView.class);
    target.imgDoctor = Utils.findRequiredViewAsType(source, R.id.img_patient, "field 'imgDoctor'", ImageView.class);
    target.frameRemoteView = Utils.findRequiredViewAsType(source, R.id.frame_remote_video, "field 'frameRemoteView'", FrameLayout.class);
    target.videoLocalContainer = Utils.findRequiredViewAsType(source, R.id.frame_local_video_layout, "field 'videoLocalContainer'", FrameLayout.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.txtConnecting = Utils.findRequiredViewAsType(source, R.id.textView53, "field 'txtConnecting'", TextView.class);
    target.ctButtonVideoCall = Utils.findRequiredViewAsType(source, R.id.ct_button_video_call, "field 'ctButtonVideoCall'", ConstraintLayout.class);
    target.frPermission = Utils.findRequiredViewAsType(source, R.id.frPermission, "field 'frPermission'", FrameLayout.class);
    // Bound only for its click; the activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.imageView20, "method 'reverseCamera'");
    view7f0a036a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reverseCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView19, "method 'endCallOnVideo'");
    view7f0a0368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.endCallOnVideo();
      }
    });
  }

  @Override
  public void unbind() {
    VideoCallActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgEndCall = null;
    target.imgAnswerCall = null;
    target.txtDoctorName = null;
    target.imgDoctor = null;
    target.frameRemoteView = null;
    target.videoLocalContainer = null;
    target.txtTime = null;
    target.txtConnecting = null;
    target.ctButtonVideoCall = null;
    target.frPermission = null;

    // Detaching the anonymous listeners drops their references to the activity, so these views no
    // longer keep it reachable.
    view7f0a03ca.setOnClickListener(null);
    view7f0a03ca = null;
    view7f0a03c1.setOnClickListener(null);
    view7f0a03c1 = null;
    view7f0a036a.setOnClickListener(null);
    view7f0a036a = null;
    view7f0a0368.setOnClickListener(null);
    view7f0a0368 = null;
  }
}
