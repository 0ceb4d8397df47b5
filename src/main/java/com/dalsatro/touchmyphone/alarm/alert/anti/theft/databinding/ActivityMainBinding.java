/*
 * Binds the main screen's layout. inflate creates the tree and hands the root to bind, which looks
 * up bannerLay, frNative, the navbar include, viewBanner and viewblock in that order. The navbar
 * is stored as a nested ItemNavbarBinding rather than a View. Any null lookup throws naming that
 * id; otherwise the private constructor stores everything with the FrameLayout root.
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

import com.dalsatro.touchmyphone.alarm.alert.anti.theft.R;

/**
 * Binds R.layout.activity_main. navbar is the included item_navbar, bound with its own binding.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bannerLay;

  @NonNull
  public final FrameLayout frNative;

  @NonNull
  public final ItemNavbarBinding navbar;

  @NonNull
  public final View viewBanner;

  @NonNull
  public final View viewblock;

  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bannerLay,
      @NonNull FrameLayout frNative, @NonNull ItemNavbarBinding navbar, @NonNull View viewBanner,
      @NonNull View viewblock) {
    this.rootView = rootView;
    this.bannerLay = bannerLay;
    this.frNative = frNative;
    this.navbar = navbar;
    this.viewBanner = viewBanner;
    this.viewblock = viewblock;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. A true attachToParent adds the root here and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.bannerLay;
      FrameLayout bannerLay = ViewBindings.findChildViewById(rootView, id);
      if (bannerLay == null) {
        break missingId;
      }

      id = R.id.frNative;
      FrameLayout frNative = ViewBindings.findChildViewById(rootView, id);
      if (frNative == null) {
        break missingId;
      }

      id = R.id.navbar;
      // Only the presence of the include is checked here; its children are left to
      // ItemNavbarBinding.bind.
      View navbar = ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }
      // The include's id replaces the included root's own id; bind casts that root.
      ItemNavbarBinding binding_navbar = ItemNavbarBinding.bind(navbar);

      // This is checked after the navbar binding is built, so that bind runs before any check of
      // viewBanner or viewblock.
      id = R.id.viewBanner;
      View viewBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewBanner == null) {
        break missingId;
      }

      id = R.id.viewblock;
      View viewblock = ViewBindings.findChildViewById(rootView, id);
      if (viewblock == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ActivityMainBinding((FrameLayout) rootView, bannerLay, frNative, binding_navbar,
          viewBanner, viewblock);
    }
    // If only viewblock is absent, all four earlier lookups and the navbar bind still run, and the
    // message names viewblock.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
