/*
 * Gives the detected-pocket screen's views typed fields. inflate builds the layout and hands its
 * root to bind, which checks for the animation child and then the slider, and throws naming the
 * first one it cannot find. The private constructor runs only after both are found, so every field
 * is non-null.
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

import com.airbnb.lottie.LottieAnimationView;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.R;
import com.ncorti.slidetoact.SlideToActView;

/**
 * Binds R.layout.activity_detected_pocket. bgTheme and getRoot return the same FrameLayout.
 */
public final class ActivityDetectedPocketBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final FrameLayout bgTheme;

  @NonNull
  public final SlideToActView slideToActiveView;

  private ActivityDetectedPocketBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull FrameLayout bgTheme,
      @NonNull SlideToActView slideToActiveView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.bgTheme = bgTheme;
    this.slideToActiveView = slideToActiveView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetectedPocketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetectedPocketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When attachToParent is true the root is added by
    // hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_detected_pocket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetectedPocketBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // The root is cast, not searched for.
      FrameLayout bgTheme = (FrameLayout) rootView;

      // This is checked second, so if neither child exists the error names animationView.
      id = R.id.slideToActiveView;
      SlideToActView slideToActiveView = ViewBindings.findChildViewById(rootView, id);
      if (slideToActiveView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails the bgTheme cast above with ClassCastException.
      return new ActivityDetectedPocketBinding((FrameLayout) rootView, animationView, bgTheme,
          slideToActiveView);
    }
    // getResourceName turns the failing id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
