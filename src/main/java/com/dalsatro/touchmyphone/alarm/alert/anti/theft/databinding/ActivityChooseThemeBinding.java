/*
 * Turns the choose-theme layout into one object with typed view fields. Each inflate overload ends
 * in bind, which finds the four children in order and passes them with the root to the private
 * constructor. A lookup that comes back null makes bind throw a NullPointerException naming that
 * id, so a returned binding has no null fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatro.touchmyphone.alarm.alert.anti.theft.R;

/**
 * Binds R.layout.activity_choose_theme. The grid's layout manager comes from the layout file.
 */
public final class ActivityChooseThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rcvChooseTheme;

  @NonNull
  public final TextView tvTitle;

  private ActivityChooseThemeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNext,
      @NonNull ImageView ivBack, @NonNull RecyclerView rcvChooseTheme, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivBack = ivBack;
    this.rcvChooseTheme = rcvChooseTheme;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater. The root takes layout params from parent and
    // is then added by hand, so a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_choose_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseThemeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rcv_choose_theme;
      RecyclerView rcvChooseTheme = ViewBindings.findChildViewById(rootView, id);
      if (rcvChooseTheme == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityChooseThemeBinding((LinearLayout) rootView, btnNext, ivBack,
          rcvChooseTheme, tvTitle);
    }
    // id still holds the lookup that failed. With btn_next found but iv_back absent, the message
    // ends in the package-qualified name of iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
