/*
 * Binds the views of the frg_find_phone layout to typed fields so callers can use them directly.
 * inflate builds the view tree and forwards it to bind, or a caller hands bind a tree it inflated
 * itself. bind looks up eleven child views in a fixed order and passes them, with the root, to the
 * private constructor, throwing on the first one it cannot find. The ids match those in
 * FragmentMotionDetectorBinding except that the RecyclerView here is rv_animal.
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

public final class FrgFindPhoneBinding implements ViewBinding {
  /**
   * Top-level view of the layout. bind casts the given view to ConstraintLayout, so a root of
   * another type throws ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is non-null on any instance: the only caller of the private constructor is
   * bind, and bind reaches it only after all lookups succeed.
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
  public final RecyclerView rvAnimal;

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
   * Plain assignment; validation of every argument has already happened in bind.
   */
  private FrgFindPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull RelativeLayout btnHowTo,
      @NonNull RelativeLayout buttonController, @NonNull ImageView imageViewDisable,
      @NonNull LinearLayout lnText, @NonNull RecyclerView rvAnimal,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvHowTo, @NonNull TextView tvStatus,
      @NonNull TextView tvTitleFind, @NonNull View viewGone) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnHowTo = btnHowTo;
    this.buttonController = buttonController;
    this.imageViewDisable = imageViewDisable;
    this.lnText = lnText;
    this.rvAnimal = rvAnimal;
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
  public static FrgFindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are created and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgFindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater yields layout params that fit it. Keeping the attach flag
    // false makes inflate return the new root rather than parent, and the root is added by hand
    // below.
    View root = inflater.inflate(R.layout.frg_find_phone, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgFindPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still set to the failing id. Control then
    // skips the return and reaches the exception. Lookups run in this order, so only the first
    // missing view is named.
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

      // The one id that differs from the motion detector binding's otherwise identical set.
      id = R.id.rv_animal;
      RecyclerView rvAnimal = ViewBindings.findChildViewById(rootView, id);
      if (rvAnimal == null) {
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

      // Reached only if all eleven lookups found a view.
      return new FrgFindPhoneBinding((ConstraintLayout) rootView, animationView, btnHowTo,
          buttonController, imageViewDisable, lnText, rvAnimal, toolbar, tvHowTo, tvStatus,
          tvTitleFind, viewGone);
    }
    // For example, if only rv_animal were absent, five lookups succeed and id holds
    // R.id.rv_animal. The message then names it in the form package:id/rv_animal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
