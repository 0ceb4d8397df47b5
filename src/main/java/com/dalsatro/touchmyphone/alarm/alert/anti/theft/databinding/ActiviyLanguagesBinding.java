/*
 * Binds the languages screen. inflate creates the FrameLayout tree, and bind checks iv_back,
 * iv_check, native_ads, rv_languages and viewGone in that order before handing them to the private
 * constructor. The first child bind cannot find makes it throw a NullPointerException with that
 * child's resource name, so no partial binding is returned.
 */
package com.dalsatro.touchmyphone.alarm.alert.anti.theft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatro.touchmyphone.alarm.alert.anti.theft.R;

/**
 * Binds R.layout.activiy_languages with a FrameLayout root; viewGone covers the screen when shown.
 */
public final class ActiviyLanguagesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final FrameLayout nativeAds;

  @NonNull
  public final RecyclerView rvLanguages;

  @NonNull
  public final View viewGone;

  private ActiviyLanguagesBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivCheck, @NonNull FrameLayout nativeAds, @NonNull RecyclerView rvLanguages,
      @NonNull View viewGone) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCheck = ivCheck;
    this.nativeAds = nativeAds;
    this.rvLanguages = rvLanguages;
    this.viewGone = viewGone;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiviyLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiviyLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. With attachToParent true the root is added below,
    // so parent must not be null.
    View root = inflater.inflate(R.layout.activiy_languages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiviyLanguagesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.native_ads;
      // This is declared as a FrameLayout; a view of another class under native_ads throws
      // ClassCastException here.
      FrameLayout nativeAds = ViewBindings.findChildViewById(rootView, id);
      if (nativeAds == null) {
        break missingId;
      }

      id = R.id.rv_languages;
      RecyclerView rvLanguages = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguages == null) {
        break missingId;
      }

      id = R.id.viewGone;
      // This has a plain View type, so any widget with this id is accepted.
      View viewGone = ViewBindings.findChildViewById(rootView, id);
      if (viewGone == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new ActiviyLanguagesBinding((FrameLayout) rootView, ivBack, ivCheck, nativeAds,
          rvLanguages, viewGone);
    }
    // For example, with rv_languages missing, the first three lookups pass, id is rv_languages,
    // and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
