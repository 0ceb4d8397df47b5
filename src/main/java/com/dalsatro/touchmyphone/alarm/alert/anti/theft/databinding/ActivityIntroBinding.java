/*
 * Binds the intro layout. inflate produces the view tree, bind checks for the ViewPager2 and then
 * the covering view, and the private constructor stores both with the FrameLayout root. If either
 * view is absent, bind throws a NullPointerException naming it, so callers never get a binding
 * with a null field.
 */
package com.dalsatro.touchmyphone.alarm.alert.anti.theft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dalsatro.touchmyphone.alarm.alert.anti.theft.R;

/**
 * Binds R.layout.activity_intro: the intro pager and the tap shield above it.
 */
public final class ActivityIntroBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager2 screenViewpager;

  @NonNull
  public final View viewGone;

  private ActivityIntroBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 screenViewpager,
      @NonNull View viewGone) {
    this.rootView = rootView;
    this.screenViewpager = screenViewpager;
    this.viewGone = viewGone;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A true attachToParent adds the root by hand and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.screen_viewpager;
      ViewPager2 screenViewpager = ViewBindings.findChildViewById(rootView, id);
      if (screenViewpager == null) {
        break missingId;
      }

      // This is typed as a plain View, so any widget class carrying this id passes.
      id = R.id.viewGone;
      View viewGone = ViewBindings.findChildViewById(rootView, id);
      if (viewGone == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ActivityIntroBinding((FrameLayout) rootView, screenViewpager, viewGone);
    }
    // id is whichever lookup broke out; for example, it is screen_viewpager when the pager is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
