/*
 * Gives typed access to the nine child views of the activity_pocket layout, whose root is a
 * ScrollView. inflate builds the view tree and then calls bind, while bind alone can wrap a tree
 * that already exists. Either way, bind looks up every child by id and throws on the first one
 * missing; otherwise it hands all of them to the private constructor. The fields never change
 * after that, and getRoot returns the ScrollView itself.
 */
package com.dalsatro.touchmyphone.alarm.alert.anti.theft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatro.touchmyphone.alarm.alert.anti.theft.R;

public final class ActivityPocketBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Fields are final and non-null for the life of this binding, because bind builds an instance
   * only after every lookup succeeds.
   */
  @NonNull
  public final TextView ivShadow;

  @NonNull
  public final TextView ivShadow2;

  @NonNull
  public final LinearLayoutCompat lnWarnning1;

  @NonNull
  public final LinearLayoutCompat lnWarnning2;

  @NonNull
  public final TextView pocketTitle;

  @NonNull
  public final TextView pressButton;

  @NonNull
  public final RelativeLayout rlGuide;

  @NonNull
  public final TextView tvActive;

  @NonNull
  public final TextView tvDeActive2;

  /**
   * Private, so bind and its null checks are the only way to an instance.
   */
  private ActivityPocketBinding(@NonNull ScrollView rootView, @NonNull TextView ivShadow,
      @NonNull TextView ivShadow2, @NonNull LinearLayoutCompat lnWarnning1,
      @NonNull LinearLayoutCompat lnWarnning2, @NonNull TextView pocketTitle,
      @NonNull TextView pressButton, @NonNull RelativeLayout rlGuide, @NonNull TextView tvActive,
      @NonNull TextView tvDeActive2) {
    this.rootView = rootView;
    this.ivShadow = ivShadow;
    this.ivShadow2 = ivShadow2;
    this.lnWarnning1 = lnWarnning1;
    this.lnWarnning2 = lnWarnning2;
    this.pocketTitle = pocketTitle;
    this.pressButton = pressButton;
    this.rlGuide = rlGuide;
    this.tvActive = tvActive;
    this.tvDeActive2 = tvDeActive2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates detached; the caller must add getRoot() to the window or to a container.
   */
  @NonNull
  public static ActivityPocketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if any, only lends layout parameters during inflation. Attachment happens
   * afterwards through addView, and attachToParent true with a null parent throws at that call.
   */
  @NonNull
  public static ActivityPocketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pocket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ScrollView. The cast happens in the final constructor call, after all nine
   * lookups have passed.
   */
  @NonNull
  public static ActivityPocketBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups follow field order, so when several ids are missing, the message names iv_shadow
      // before iv_shadow2 and so on down to tv_deActive2.
      id = R.id.iv_shadow;
      TextView ivShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivShadow == null) {
        break missingId;
      }

      id = R.id.iv_shadow2;
      TextView ivShadow2 = ViewBindings.findChildViewById(rootView, id);
      if (ivShadow2 == null) {
        break missingId;
      }

      id = R.id.ln_warnning_1;
      LinearLayoutCompat lnWarnning1 = ViewBindings.findChildViewById(rootView, id);
      if (lnWarnning1 == null) {
        break missingId;
      }

      id = R.id.ln_warnning_2;
      LinearLayoutCompat lnWarnning2 = ViewBindings.findChildViewById(rootView, id);
      if (lnWarnning2 == null) {
        break missingId;
      }

      id = R.id.pocket_title;
      TextView pocketTitle = ViewBindings.findChildViewById(rootView, id);
      if (pocketTitle == null) {
        break missingId;
      }

      id = R.id.press_button;
      TextView pressButton = ViewBindings.findChildViewById(rootView, id);
      if (pressButton == null) {
        break missingId;
      }

      id = R.id.rl_guide;
      RelativeLayout rlGuide = ViewBindings.findChildViewById(rootView, id);
      if (rlGuide == null) {
        break missingId;
      }

      id = R.id.tvActive;
      TextView tvActive = ViewBindings.findChildViewById(rootView, id);
      if (tvActive == null) {
        break missingId;
      }

      id = R.id.tv_deActive2;
      TextView tvDeActive2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDeActive2 == null) {
        break missingId;
      }

      return new ActivityPocketBinding((ScrollView) rootView, ivShadow, ivShadow2, lnWarnning1,
          lnWarnning2, pocketTitle, pressButton, rlGuide, tvActive, tvDeActive2);
    }
    // getResourceName gives the id's full name, for example package:id/tv_deActive2 when only the
    // last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
