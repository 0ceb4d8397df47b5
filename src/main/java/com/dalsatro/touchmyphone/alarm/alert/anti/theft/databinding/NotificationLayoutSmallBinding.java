/*
 * Wraps the notification_layout_small layout in the same shape as the larger notification binding:
 * the LinearLayout root, referenced again as notificationLayoutSmall, and a notification_title
 * TextView. bind accepts an already inflated view as well as the one produced by inflate. It
 * succeeds only when the title is found beneath the root.
 */
package com.dalsatro.touchmyphone.alarm.alert.anti.theft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatro.touchmyphone.alarm.alert.anti.theft.R;

public final class NotificationLayoutSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout notificationLayoutSmall;

  /**
   * This title uses the same R.id.notification_title constant as the other notification binding;
   * the lookup searches only under this binding's root, so the two layouts do not mix up each
   * other's title.
   */
  @NonNull
  public final TextView notificationTitle;

  private NotificationLayoutSmallBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout notificationLayoutSmall, @NonNull TextView notificationTitle) {
    this.rootView = rootView;
    this.notificationLayoutSmall = notificationLayoutSmall;
    this.notificationTitle = notificationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationLayoutSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root keeps no container layout parameters and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationLayoutSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflate call and done by the explicit addView, which needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.notification_layout_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationLayoutSmallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast comes before the title lookup, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view exception.
      LinearLayout notificationLayoutSmall = (LinearLayout) rootView;

      id = R.id.notification_title;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      // A null here is the only way to reach the throw below, whose message then always names
      // notification_title.
      if (notificationTitle == null) {
        break missingId;
      }

      return new NotificationLayoutSmallBinding((LinearLayout) rootView, notificationLayoutSmall,
          notificationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
