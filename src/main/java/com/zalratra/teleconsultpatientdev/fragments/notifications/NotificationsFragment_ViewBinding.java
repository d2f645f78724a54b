/*
 * Binds NotificationsFragment's notification list and its pull-to-refresh container to their
 * layout views by id. No click handlers are attached, so unbind only nulls the two fields and
 * clears the target. Calling unbind twice throws IllegalStateException. A missing view, or one of
 * the wrong type, fails at bind time.
 */
package com.zalratra.teleconsultpatientdev.fragments.notifications;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalratra.teleconsultpatient.R;

public class NotificationsFragment_ViewBinding implements Unbinder {
  private NotificationsFragment target;

  @UiThread
  public NotificationsFragment_ViewBinding(NotificationsFragment target, View source) {
    this.target = target;

    target.rcvNotifications = Utils.findRequiredViewAsType(source, R.id.rcvNotifications, "field 'rcvNotifications'", RecyclerView.class);
    target.refreshNotifications = Utils.findRequiredViewAsType(source, R.id.refreshNotifications, "field 'refreshNotifications'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the target be cleared before its fields are nulled, so a repeated call
    // fails fast.
    NotificationsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvNotifications = null;
    target.refreshNotifications = null;
  }
}
