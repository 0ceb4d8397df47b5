/*
 * Binds the pocket-permission screen. inflate builds the tree and calls bind, which fetches six
 * children, btn_continue through tv_later, in order and passes them with the LinearLayout root to
 * the private constructor. The first null lookup stops the chain and throws with that id's
 * resource name, so a returned binding has every field set.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatro.touchmyphone.alarm.alert.anti.theft.R;

/**
 * Binds R.layout.activity_permision_pocket with a LinearLayout root.
 */
public final class ActivityPermisionPocketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SwitchCompat swPermission;

  @NonNull
  public final LinearLayout trCheck;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvLater;

  /**
   * This constructor is private; bind is its only caller in this class, and calls it only after
   * all six views are found.
   */
  private ActivityPermisionPocketBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnContinue, @NonNull ImageView ivBack, @NonNull SwitchCompat swPermission,
      @NonNull LinearLayout trCheck, @NonNull TextView tv1, @NonNull TextView tvLater) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.ivBack = ivBack;
    this.swPermission = swPermission;
    this.trCheck = trCheck;
    this.tv1 = tv1;
    this.tvLater = tvLater;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermisionPocketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermisionPocketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true the root is added here, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_permision_pocket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermisionPocketBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_continue;
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.sw_permission;
      // findChildViewById returns whatever view has this id, cast to the declared type. A view
      // here that is not a SwitchCompat throws ClassCastException rather than the missing-view
      // error.
      SwitchCompat swPermission = ViewBindings.findChildViewById(rootView, id);
      if (swPermission == null) {
        break missingId;
      }

      id = R.id.tr_check;
      // This is declared as a LinearLayout, so the view with tr_check must be one.
      LinearLayout trCheck = ViewBindings.findChildViewById(rootView, id);
      if (trCheck == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // Checked last: if tv_1 and tv_later are both missing, the message names tv_1.
      id = R.id.tv_later;
      TextView tvLater = ViewBindings.findChildViewById(rootView, id);
      if (tvLater == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout for this cast to succeed.
      return new ActivityPermisionPocketBinding((LinearLayout) rootView, btnContinue, ivBack,
          swPermission, trCheck, tv1, tvLater);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
