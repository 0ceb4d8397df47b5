/*
 * Exposes the views of the item_languages layout: a RelativeLayout root containing two ImageViews
 * and a TextView. Inflation and binding converge in bind. bind looks up iv_check, iv_languages and
 * tv_lang under the root and throws with the absent view's resource name if any lookup returns
 * null. The trLanguages field is another reference to the root layout, so getRoot() and
 * trLanguages return the same object.
 */
package com.dalsatro.touchmyphone.alarm.alert.anti.theft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatro.touchmyphone.alarm.alert.anti.theft.R;

public final class ItemLanguagesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivLanguages;

  @NonNull
  public final RelativeLayout trLanguages;

  @NonNull
  public final TextView tvLang;

  private ItemLanguagesBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCheck,
      @NonNull ImageView ivLanguages, @NonNull RelativeLayout trLanguages,
      @NonNull TextView tvLang) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivLanguages = ivLanguages;
    this.trLanguages = trLanguages;
    this.tvLang = tvLang;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag stops the inflater from attaching; the view is added below only when the
    // caller asks, which requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.item_languages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguagesBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so whichever check breaks out leaves the matching ID
    // for the error message.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_languages;
      ImageView ivLanguages = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguages == null) {
        break missingId;
      }

      // The root doubles as trLanguages; casting it here means a root that is not a RelativeLayout
      // throws ClassCastException after the two image lookups but before tv_lang is checked.
      RelativeLayout trLanguages = (RelativeLayout) rootView;

      id = R.id.tv_lang;
      TextView tvLang = ViewBindings.findChildViewById(rootView, id);
      if (tvLang == null) {
        break missingId;
      }

      return new ItemLanguagesBinding((RelativeLayout) rootView, ivCheck, ivLanguages, trLanguages,
          tvLang);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
