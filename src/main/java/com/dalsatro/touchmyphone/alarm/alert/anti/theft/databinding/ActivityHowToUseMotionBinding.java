/*
 * Binds the motion how-to screen. inflate defers to bind, bind finds the back icon and then the
 * title, and the private constructor keeps both beside the LinearLayout root. A null lookup stops
 * bind with a NullPointerException that carries that view's resource name.
 */
package com.dalsatro.touchmyphone.alarm.alert.anti.theft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatro.touchmyphone.alarm.alert.anti.theft.R;

/**
 * Binds R.layout.activity_how_to_use_motion with a LinearLayout root.
 */
public final class ActivityHowToUseMotionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final TextView tvTitleHowTo;

  private ActivityHowToUseMotionBinding(@NonNull LinearLayout rootView, @NonNull ImageView icBack,
      @NonNull TextView tvTitleHowTo) {
    this.rootView = rootView;
    this.icBack = icBack;
    this.tvTitleHowTo = tvTitleHowTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHowToUseMotionBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHowToUseMotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false goes to the inflater even when attachToParent is true, so parent supplies layout
    // params only. The explicit addView then needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_how_to_use_motion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHowToUseMotionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.icBack;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      // Runs only after icBack was found. With icBack present and this title missing, the error
      // names tv_title_how_to.
      id = R.id.tv_title_how_to;
      TextView tvTitleHowTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHowTo == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException.
      return new ActivityHowToUseMotionBinding((LinearLayout) rootView, icBack, tvTitleHowTo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
