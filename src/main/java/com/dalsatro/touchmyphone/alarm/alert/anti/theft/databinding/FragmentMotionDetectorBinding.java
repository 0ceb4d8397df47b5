/*
 * Binds the views of the fragment_motion_detector layout to typed fields, so calling code can
 * reach them without doing its own lookups. Callers either let inflate build the view tree or pass
 * an already inflated tree to bind. Both paths end in bind, which fetches eleven child views by id
 * in a fixed order and hands them, with the root, to the private constructor. All fields are
 * final, and bind throws rather than return a partly filled binding.
 */
package com.dalsatro.touchmyphone.alarm.alert.anti.theft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.R;

public final class FragmentMotionDetectorBinding implements ViewBinding {
  /**
   * Top-level view of the layout. bind casts whatever view it is given to ConstraintLayout, so a
   * root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below holds the child view with the matching id. None can be null, because
   * the constructor is private and bind calls it only after every lookup has succeeded.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RelativeLayout btnHowTo;

  @NonNull
  public final RelativeLayout buttonController;

  @NonNull
  public final ImageView imageViewDisable;

  @NonNull
  public final LinearLayout lnText;

  @NonNull
  public final RecyclerView rcvMotion;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvHowTo;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitleFind;

  @NonNull
  public final View viewGone;

  /**
   * Only stores its arguments; every check on them happens earlier, in bind.
   */
  private FragmentMotionDetectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull RelativeLayout btnHowTo,
      @NonNull RelativeLayout buttonController, @NonNull ImageView imageViewDisable,
      @NonNull LinearLayout lnText, @NonNull RecyclerView rcvMotion,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvHowTo, @NonNull TextView tvStatus,
      @NonNull TextView tvTitleFind, @NonNull View viewGone) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnHowTo = btnHowTo;
    this.buttonController = buttonController;
    this.imageViewDisable = imageViewDisable;
    this.lnText = lnText;
    this.rcvMotion = rcvMotion;
    this.toolbar = toolbar;
    this.tvHowTo = tvHowTo;
    this.tvStatus = tvStatus;
    this.tvTitleFind = tvTitleFind;
    this.viewGone = viewGone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMotionDetectorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no container layout params for the root, and the root is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMotionDetectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root. The false flag matters
    // because with attachToRoot true the inflater would return parent instead of the new root,
    // which bind needs, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_motion_detector, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMotionDetectorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block gives one exit for every failed lookup: break skips the return and lands
    // on the error code, with id still holding the id that failed. If several views are missing,
    // only the first in this order is reported.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btn_how_to;
      RelativeLayout btnHowTo = ViewBindings.findChildViewById(rootView, id);
      if (btnHowTo == null) {
        break missingId;
      }

      id = R.id.buttonController;
      RelativeLayout buttonController = ViewBindings.findChildViewById(rootView, id);
      if (buttonController == null) {
        break missingId;
      }

      id = R.id.imageViewDisable;
      ImageView imageViewDisable = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDisable == null) {
        break missingId;
      }

      id = R.id.lnText;
      LinearLayout lnText = ViewBindings.findChildViewById(rootView, id);
      if (lnText == null) {
        break missingId;
      }

      id = R.id.rcv_motion;
      RecyclerView rcvMotion = ViewBindings.findChildViewById(rootView, id);
      if (rcvMotion == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_how_to;
      TextView tvHowTo = ViewBindings.findChildViewById(rootView, id);
      if (tvHowTo == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title_find;
      TextView tvTitleFind = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFind == null) {
        break missingId;
      }

      id = R.id.viewGone;
      View viewGone = ViewBindings.findChildViewById(rootView, id);
      if (viewGone == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view.
      return new FragmentMotionDetectorBinding((ConstraintLayout) rootView, animationView,
          btnHowTo, buttonController, imageViewDisable, lnText, rcvMotion, toolbar, tvHowTo,
          tvStatus, tvTitleFind, viewGone);
    }
    // For example, if only tv_status were absent, the first eight lookups succeed and id is
    // R.id.tv_status at the break. The message then ends with a name of the form
    // package:id/tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
