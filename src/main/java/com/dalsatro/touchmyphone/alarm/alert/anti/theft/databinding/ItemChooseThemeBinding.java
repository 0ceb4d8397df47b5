/*
 * Binds the item_choose_theme layout, a FrameLayout root with two ImageViews, to typed fields.
 * inflate creates the layout and delegates to bind, and bind can also be called on a view the
 * caller already has; it requires both images to be present beneath the root.
 */
package com.dalsatro.touchmyphone.alarm.alert.anti.theft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatro.touchmyphone.alarm.alert.anti.theft.R;

public final class ItemChooseThemeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivChooseTheme;

  @NonNull
  public final ImageView ivTheme;

  private ItemChooseThemeBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivChooseTheme,
      @NonNull ImageView ivTheme) {
    this.rootView = rootView;
    this.ivChooseTheme = ivChooseTheme;
    this.ivTheme = ivTheme;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the explicit addView, so parent is only used for layout
    // parameters; a true attachToParent with a null parent fails at that call.
    View root = inflater.inflate(R.layout.item_choose_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseThemeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_choose_theme then iv_theme; if both are absent, only the first
    // is reported.
    missingId: {
      id = R.id.iv_choose_theme;
      ImageView ivChooseTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseTheme == null) {
        break missingId;
      }

      id = R.id.iv_theme;
      ImageView ivTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivTheme == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed, so a root of the wrong type that
      // also lacks a child reports the missing child first.
      return new ItemChooseThemeBinding((FrameLayout) rootView, ivChooseTheme, ivTheme);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
