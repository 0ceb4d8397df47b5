/*
 * Binds the activity_splash layout: a ConstraintLayout root holding a LottieAnimationView, a
 * FrameLayout, a plain View and a TextView. inflate creates the tree and passes its root to bind,
 * which finds the four children by id. bind throws with the name of the first child absent;
 * otherwise it stores them in final fields that callers read directly.
 */
package com.dalsatro.touchmyphone.alarm.alert.anti.theft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animLoad;

  @NonNull
  public final FrameLayout flBanner;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvAds;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animLoad, @NonNull FrameLayout flBanner, @NonNull View line,
      @NonNull TextView tvAds) {
    this.rootView = rootView;
    this.animLoad = animLoad;
    this.flBanner = flBanner;
    this.line = line;
    this.tvAds = tvAds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; the caller attaches getRoot() itself.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false here even when attaching, so root is the inflated ConstraintLayout.
   * attachToParent true needs a non-null parent, or addView throws.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The view at this id must be a LottieAnimationView or a subclass, or the assignment throws
      // ClassCastException instead of reporting a missing id.
      id = R.id.animLoad;
      LottieAnimationView animLoad = ViewBindings.findChildViewById(rootView, id);
      if (animLoad == null) {
        break missingId;
      }

      id = R.id.fl_banner;
      FrameLayout flBanner = ViewBindings.findChildViewById(rootView, id);
      if (flBanner == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_ads;
      TextView tvAds = ViewBindings.findChildViewById(rootView, id);
      if (tvAds == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, animLoad, flBanner, line,
          tvAds);
    }
    // Turns the int id into a readable name such as package:id/fl_banner for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
