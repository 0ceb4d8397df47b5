/*
 * Maps the item_navbar layout, a TableRow root, to eleven typed fields: four tab ImageViews, three
 * TextViews and three LinearLayouts found by ID, plus trNavBar, which is the root row itself.
 * inflate produces the row and passes it to bind. bind checks every child in a fixed order and
 * stops at the first one that is not found. A binding object is returned only when all ten lookups
 * succeed, so every public field is non-null on any instance.
 */
package com.dalsatro.touchmyphone.alarm.alert.anti.theft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatro.touchmyphone.alarm.alert.anti.theft.R;

public final class ItemNavbarBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final ImageView tabMotion;

  @NonNull
  public final ImageView tabMotionActive;

  @NonNull
  public final ImageView tabPocket;

  @NonNull
  public final ImageView tabSetting;

  @NonNull
  public final TextView textSetting;

  @NonNull
  public final TableRow trNavBar;

  /**
   * tvFind is typed LinearLayout; the lookup result in bind is assigned to that type, so the
   * layout's view with this ID must really be a LinearLayout or the assignment throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout tvFind;

  @NonNull
  public final TextView tvMotion;

  @NonNull
  public final LinearLayout tvMotionDetector;

  /**
   * tvPocket is a TextView, unlike tvFind, tvMotionDetector and tvSetting, which are
   * LinearLayouts; code that touches these fields must use the declared type.
   */
  @NonNull
  public final TextView tvPocket;

  @NonNull
  public final LinearLayout tvSetting;

  private ItemNavbarBinding(@NonNull TableRow rootView, @NonNull ImageView tabMotion,
      @NonNull ImageView tabMotionActive, @NonNull ImageView tabPocket,
      @NonNull ImageView tabSetting, @NonNull TextView textSetting, @NonNull TableRow trNavBar,
      @NonNull LinearLayout tvFind, @NonNull TextView tvMotion,
      @NonNull LinearLayout tvMotionDetector, @NonNull TextView tvPocket,
      @NonNull LinearLayout tvSetting) {
    this.rootView = rootView;
    this.tabMotion = tabMotion;
    this.tabMotionActive = tabMotionActive;
    this.tabPocket = tabPocket;
    this.tabSetting = tabSetting;
    this.textSetting = textSetting;
    this.trNavBar = trNavBar;
    this.tvFind = tvFind;
    this.tvMotion = tvMotion;
    this.tvMotionDetector = tvMotionDetector;
    this.tvPocket = tvPocket;
    this.tvSetting = tvSetting;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNavbarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout parameters are applied to the inflated row, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNavbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so a non-null parent only lends layout parameters; addView
    // below attaches when requested and needs parent to be non-null then.
    View root = inflater.inflate(R.layout.item_navbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNavbarBinding bind(@NonNull View rootView) {
    int id;
    // With ten lookups, the label saves a separate throw per view: if tab_pocket and tv_find are
    // both absent, the break happens at tab_pocket and only that name appears in the message.
    missingId: {
      id = R.id.tab_motion;
      ImageView tabMotion = ViewBindings.findChildViewById(rootView, id);
      if (tabMotion == null) {
        break missingId;
      }

      id = R.id.tab_motion_active;
      ImageView tabMotionActive = ViewBindings.findChildViewById(rootView, id);
      if (tabMotionActive == null) {
        break missingId;
      }

      id = R.id.tab_pocket;
      ImageView tabPocket = ViewBindings.findChildViewById(rootView, id);
      if (tabPocket == null) {
        break missingId;
      }

      id = R.id.tab_setting;
      ImageView tabSetting = ViewBindings.findChildViewById(rootView, id);
      if (tabSetting == null) {
        break missingId;
      }

      id = R.id.text_setting;
      TextView textSetting = ViewBindings.findChildViewById(rootView, id);
      if (textSetting == null) {
        break missingId;
      }

      // trNavBar needs no lookup because it is the root; the cast sits between text_setting and
      // tv_find, so a root that is not a TableRow surfaces as ClassCastException only after the
      // first five children are found.
      TableRow trNavBar = (TableRow) rootView;

      id = R.id.tv_find;
      LinearLayout tvFind = ViewBindings.findChildViewById(rootView, id);
      if (tvFind == null) {
        break missingId;
      }

      id = R.id.tv_motion;
      TextView tvMotion = ViewBindings.findChildViewById(rootView, id);
      if (tvMotion == null) {
        break missingId;
      }

      id = R.id.tv_motion_detector;
      LinearLayout tvMotionDetector = ViewBindings.findChildViewById(rootView, id);
      if (tvMotionDetector == null) {
        break missingId;
      }

      id = R.id.tv_pocket;
      TextView tvPocket = ViewBindings.findChildViewById(rootView, id);
      if (tvPocket == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      LinearLayout tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      return new ItemNavbarBinding((TableRow) rootView, tabMotion, tabMotionActive, tabPocket,
          tabSetting, textSetting, trNavBar, tvFind, tvMotion, tvMotionDetector, tvPocket,
          tvSetting);
    }
    // getResourceName turns the int ID into its package:type/entry name, and throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
