/*
 * Binds SignupPreviewImageFragment's imageView field and wires the txt_use_photo and txt_cancel
 * views to usePhoto and cancel. Each lookup throws if the layout lacks the id. unbind clears the
 * field and both listeners, and throws if called a second time.
 */
package com.zalratra.teleconsultpatientdev.fragments.signup;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class SignupPreviewImageFragment_ViewBinding implements Unbinder {
  private SignupPreviewImageFragment target;

  private View usePhotoView;

  private View cancelView;

  public SignupPreviewImageFragment_ViewBinding(final SignupPreviewImageFragment target,
      View source) {
    this.target = target;

    View view;
    // Must run before setListener, since the fragment loads the image into this field.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.img, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txt_use_photo, "method 'usePhoto'");
    usePhotoView = view;
    // The debouncing listener drops a second tap that follows right after the first, so the choice
    // is reported once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.usePhoto();
      }
    });
    // The variable is reused; the first view is already held in usePhotoView.
    view = Utils.findRequiredView(source, R.id.txt_cancel, "method 'cancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy keeps the fragment reachable while its fields are cleared after this.target is
    // nulled.
    SignupPreviewImageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;

    usePhotoView.setOnClickListener(null);
    usePhotoView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
