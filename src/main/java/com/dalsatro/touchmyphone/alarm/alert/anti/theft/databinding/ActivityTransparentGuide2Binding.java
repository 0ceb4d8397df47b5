/*
 * Binds the activity_transparent_guide2 layout, a RelativeLayout root with two ImageView children
 * and a RelativeLayout at the bottom. bind looks up the two images and rl_bottom by id, reuses the
 * root itself as the parent field, and constructs the binding. A missing child ends in an
 * exception naming its id.
 */
package com.dalsatro.touchmyphone.alarm.alert.anti.theft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatro.touchmyphone.alarm.alert.anti.theft.R;

public final class ActivityTransparentGuide2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icLogo;

  @NonNull
  public final ImageView icWarning;

  /**
   * Refers to the root view itself, the same object getRoot returns, not to the ViewGroup passed
   * to inflate.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final RelativeLayout rlBottom;

  private ActivityTransparentGuide2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icLogo, @NonNull ImageView icWarning, @NonNull RelativeLayout parent,
      @NonNull RelativeLayout rlBottom) {
    this.rootView = rootView;
    this.icLogo = icLogo;
    this.icWarning = icWarning;
    this.parent = parent;
    this.rlBottom = rlBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransparentGuide2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransparentGuide2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_transparent_guide2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, since it is cast both for parent and for the constructor's
   * root argument.
   */
  @NonNull
  public static ActivityTransparentGuide2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.ic_logo;
      ImageView icLogo = ViewBindings.findChildViewById(rootView, id);
      if (icLogo == null) {
        break missingId;
      }

      id = R.id.ic_warning;
      ImageView icWarning = ViewBindings.findChildViewById(rootView, id);
      if (icWarning == null) {
        break missingId;
      }

      // No lookup and no null check here, because the root is non-null by contract. The cast is
      // the only way this step can fail, with ClassCastException before rl_bottom is checked.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      return new ActivityTransparentGuide2Binding((RelativeLayout) rootView, icLogo, icWarning,
          parent, rlBottom);
    }
    // id is one of ic_logo, ic_warning or rl_bottom and never relates to parent, because the
    // parent step sets no id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
