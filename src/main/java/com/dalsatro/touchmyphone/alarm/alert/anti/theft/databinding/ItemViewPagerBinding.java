/*
 * Collects the eleven child views of the item_view_pager layout under a ConstraintLayout root,
 * mixing platform widgets with a LottieAnimationView, a NestedScrollView and a Material TabLayout.
 * Both inflate overloads inflate that layout and pass it to bind. bind resolves every child by ID
 * in the order the fields are declared and fails on the first absent one. No field aliases the
 * root, which is reached only through getRoot, and every field is non-null on any constructed
 * instance.
 */
package com.dalsatro.touchmyphone.alarm.alert.anti.theft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.R;
import com.google.android.material.tabs.TabLayout;

public final class ItemViewPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dot;

  @NonNull
  public final FrameLayout flNativeCenter;

  @NonNull
  public final FrameLayout frNativeFull;

  @NonNull
  public final ImageView img1;

  /**
   * imgNext is declared as a TextView, so the layout's view with ID imgNext must be a TextView or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView imgNext;

  @NonNull
  public final LottieAnimationView lottieSlide;

  /**
   * rcvTop is typed LinearLayout, and the same rule applies: a view of another type under that ID
   * fails at the assignment in bind.
   */
  @NonNull
  public final LinearLayout rcvTop;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TabLayout tabIndicator;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvText;

  private ItemViewPagerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView dot,
      @NonNull FrameLayout flNativeCenter, @NonNull FrameLayout frNativeFull,
      @NonNull ImageView img1, @NonNull TextView imgNext, @NonNull LottieAnimationView lottieSlide,
      @NonNull LinearLayout rcvTop, @NonNull NestedScrollView scrollView,
      @NonNull TabLayout tabIndicator, @NonNull TextView tvContent, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.dot = dot;
    this.flNativeCenter = flNativeCenter;
    this.frNativeFull = frNativeFull;
    this.img1 = img1;
    this.imgNext = imgNext;
    this.lottieSlide = lottieSlide;
    this.rcvTop = rcvTop;
    this.scrollView = scrollView;
    this.tabIndicator = tabIndicator;
    this.tvContent = tvContent;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating against a null parent drops any container layout parameters, and the result is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater only borrows parent for layout parameters; attachment, if
    // asked for, is done by addView below and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPagerBinding bind(@NonNull View rootView) {
    int id;
    // The first null result in declaration order decides the reported name: if img1 and tv_text
    // are both absent, the message names img1, because the break happens before tv_text is tried.
    missingId: {
      id = R.id.dot;
      ImageView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.fl_nativeCenter;
      FrameLayout flNativeCenter = ViewBindings.findChildViewById(rootView, id);
      if (flNativeCenter == null) {
        break missingId;
      }

      id = R.id.frNativeFull;
      FrameLayout frNativeFull = ViewBindings.findChildViewById(rootView, id);
      if (frNativeFull == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.imgNext;
      TextView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      // Lookups of third-party and Material widget types work like the platform ones, but the view
      // under this ID must be a LottieAnimationView for the typed assignment to succeed.
      id = R.id.lottie_slide;
      LottieAnimationView lottieSlide = ViewBindings.findChildViewById(rootView, id);
      if (lottieSlide == null) {
        break missingId;
      }

      id = R.id.rcvTop;
      LinearLayout rcvTop = ViewBindings.findChildViewById(rootView, id);
      if (rcvTop == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tab_indicator;
      TabLayout tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The ConstraintLayout cast is done last, in the constructor call, so a root of another type
      // is detected only after all eleven children are found.
      return new ItemViewPagerBinding((ConstraintLayout) rootView, dot, flNativeCenter,
          frNativeFull, img1, imgNext, lottieSlide, rcvTop, scrollView, tabIndicator, tvContent,
          tvText);
    }
    // The exception message carries the full resource name rather than the bare int, so a failed
    // tab_indicator lookup produces a message ending in id/tab_indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
