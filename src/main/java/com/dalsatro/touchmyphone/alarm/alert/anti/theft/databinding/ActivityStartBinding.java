/*
 * Binds the activity_start layout, whose RelativeLayout root holds three LinearLayout entries and
 * a TextView title. Both inflate methods end in bind, which requires all four children by id and
 * builds the binding with the root cast to RelativeLayout. A missing child stops construction with
 * an exception naming its id.
 */
package com.dalsatro.touchmyphone.alarm.alert.anti.theft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatro.touchmyphone.alarm.alert.anti.theft.R;

public final class ActivityStartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lnMotionDetector;

  @NonNull
  public final LinearLayout lnPocketMode;

  @NonNull
  public final LinearLayout lnSetting;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance passes through the null checks in bind.
   */
  private ActivityStartBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout lnMotionDetector, @NonNull LinearLayout lnPocketMode,
      @NonNull LinearLayout lnSetting, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.lnMotionDetector = lnMotionDetector;
    this.lnPocketMode = lnPocketMode;
    this.lnSetting = lnSetting;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the returned root is the RelativeLayout, then attaches it
   * to parent only when asked. attachToParent true with a null parent throws at addView.
   */
  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Checked in field order: with ln_motion_detector and tvTitle both absent, the message names
      // ln_motion_detector.
      id = R.id.ln_motion_detector;
      LinearLayout lnMotionDetector = ViewBindings.findChildViewById(rootView, id);
      if (lnMotionDetector == null) {
        break missingId;
      }

      id = R.id.ln_pocket_mode;
      LinearLayout lnPocketMode = ViewBindings.findChildViewById(rootView, id);
      if (lnPocketMode == null) {
        break missingId;
      }

      id = R.id.ln_setting;
      LinearLayout lnSetting = ViewBindings.findChildViewById(rootView, id);
      if (lnSetting == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if bind was given a root that is not a RelativeLayout.
      return new ActivityStartBinding((RelativeLayout) rootView, lnMotionDetector, lnPocketMode,
          lnSetting, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
