/*
 * Binds the notification_layout view tree: a LinearLayout root and a TextView with ID
 * notification_title. notificationLayout is the root itself, taken by cast before any lookup, so
 * bind only has to find the title. inflate builds the layout and delegates to bind.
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

public final class NotificationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout notificationLayout;

  @NonNull
  public final TextView notificationTitle;

  private NotificationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout notificationLayout, @NonNull TextView notificationTitle) {
    this.rootView = rootView;
    this.notificationLayout = notificationLayout;
    this.notificationTitle = notificationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflated root no container layout parameters and leaves it
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is kept from attaching; a non-null parent still shapes layout parameters, and
    // addView attaches afterwards only when attachToParent is true, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs first, so a root of the wrong type throws ClassCastException even if the
      // title is also absent.
      LinearLayout notificationLayout = (LinearLayout) rootView;

      id = R.id.notification_title;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      // notification_title is the only lookup, which makes it the only ID the exception below can
      // name.
      if (notificationTitle == null) {
        break missingId;
      }

      return new NotificationLayoutBinding((LinearLayout) rootView, notificationLayout,
          notificationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
