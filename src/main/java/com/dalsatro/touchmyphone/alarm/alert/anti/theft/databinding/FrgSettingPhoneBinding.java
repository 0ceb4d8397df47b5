/*
 * Binds the views of the frg_setting_phone layout to typed fields for the code that drives that
 * screen. Callers inflate through inflate or pass an inflated tree to bind; either way bind looks
 * up thirty-one child views in a fixed order and hands them, with the root, to the private
 * constructor. Seven suffixes (Default, DefaultLight, DiscoMode, Heartbeat, SOSMode,
 * StrongVibration, Ticktock) each have a LinearLayout, a RadioButton and a TextView. Two
 * SwitchCompat views and five more LinearLayout rows sit alongside them. bind throws on the first
 * missing view instead of returning a partial binding.
 */
package com.dalsatro.touchmyphone.alarm.alert.anti.theft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatro.touchmyphone.alarm.alert.anti.theft.R;

public final class FrgSettingPhoneBinding implements ViewBinding {
  /**
   * Top-level view. bind casts the given view to ConstraintLayout, so any other root type fails
   * with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The seven btn fields are LinearLayouts, one per suffix; each pairs by suffix with a checkbox
   * field and a tv field below. None of the public fields can be null, since only bind creates
   * instances and only after every lookup succeeds.
   */
  @NonNull
  public final LinearLayout btnDefault;

  @NonNull
  public final LinearLayout btnDefaultLight;

  @NonNull
  public final LinearLayout btnDiscoMode;

  @NonNull
  public final LinearLayout btnHeartbeat;

  @NonNull
  public final LinearLayout btnSOSMode;

  @NonNull
  public final LinearLayout btnStrongVibration;

  @NonNull
  public final LinearLayout btnTicktock;

  /**
   * Despite the field names, these seven views are RadioButtons. The binding itself does nothing
   * to group them or make their checked states exclusive.
   */
  @NonNull
  public final RadioButton checkboxDefault;

  @NonNull
  public final RadioButton checkboxDefaultLight;

  @NonNull
  public final RadioButton checkboxDiscoMode;

  @NonNull
  public final RadioButton checkboxHeartbeat;

  @NonNull
  public final RadioButton checkboxSOSMode;

  @NonNull
  public final RadioButton checkboxStrongVibration;

  @NonNull
  public final RadioButton checkboxTicktock;

  /**
   * Typed as the AppCompat SwitchCompat, not the platform Switch, so the layout must declare that
   * same class at this id.
   */
  @NonNull
  public final SwitchCompat flashbox;

  /**
   * Five further LinearLayout rows; their ids use snake case (ln_change_themne, ln_flash,
   * ln_languages, ln_vibrate), except lnFlashBox, which is camel case.
   */
  @NonNull
  public final LinearLayout lnChangeThemne;

  @NonNull
  public final LinearLayout lnFlash;

  @NonNull
  public final LinearLayout lnFlashBox;

  @NonNull
  public final LinearLayout lnLanguages;

  @NonNull
  public final LinearLayout lnVibrate;

  /**
   * A RelativeLayout here, the same type and id name as the toolbar in the other two bindings.
   */
  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Seven tv fields pair by suffix with the btn and checkbox fields above. tvEnglishName and
   * tvTitleSetting follow them and have no such pair.
   */
  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvDefaultLight;

  @NonNull
  public final TextView tvDiscoMode;

  @NonNull
  public final TextView tvEnglishName;

  @NonNull
  public final TextView tvHeartbeat;

  @NonNull
  public final TextView tvSOSMode;

  @NonNull
  public final TextView tvStrongVibration;

  @NonNull
  public final TextView tvTicktock;

  @NonNull
  public final TextView tvTitleSetting;

  /**
   * The second SwitchCompat, looked up last in bind.
   */
  @NonNull
  public final SwitchCompat vibratebox;

  /**
   * Many arguments share a type: twelve LinearLayouts, seven RadioButtons, nine TextViews and two
   * SwitchCompats. The compiler would therefore accept two swapped arguments of the same type, so
   * this order must match the call at the end of bind exactly.
   */
  private FrgSettingPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnDefault, @NonNull LinearLayout btnDefaultLight,
      @NonNull LinearLayout btnDiscoMode, @NonNull LinearLayout btnHeartbeat,
      @NonNull LinearLayout btnSOSMode, @NonNull LinearLayout btnStrongVibration,
      @NonNull LinearLayout btnTicktock, @NonNull RadioButton checkboxDefault,
      @NonNull RadioButton checkboxDefaultLight, @NonNull RadioButton checkboxDiscoMode,
      @NonNull RadioButton checkboxHeartbeat, @NonNull RadioButton checkboxSOSMode,
      @NonNull RadioButton checkboxStrongVibration, @NonNull RadioButton checkboxTicktock,
      @NonNull SwitchCompat flashbox, @NonNull LinearLayout lnChangeThemne,
      @NonNull LinearLayout lnFlash, @NonNull LinearLayout lnFlashBox,
      @NonNull LinearLayout lnLanguages, @NonNull LinearLayout lnVibrate,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvDefault,
      @NonNull TextView tvDefaultLight, @NonNull TextView tvDiscoMode,
      @NonNull TextView tvEnglishName, @NonNull TextView tvHeartbeat, @NonNull TextView tvSOSMode,
      @NonNull TextView tvStrongVibration, @NonNull TextView tvTicktock,
      @NonNull TextView tvTitleSetting, @NonNull SwitchCompat vibratebox) {
    this.rootView = rootView;
    this.btnDefault = btnDefault;
    this.btnDefaultLight = btnDefaultLight;
    this.btnDiscoMode = btnDiscoMode;
    this.btnHeartbeat = btnHeartbeat;
    this.btnSOSMode = btnSOSMode;
    this.btnStrongVibration = btnStrongVibration;
    this.btnTicktock = btnTicktock;
    this.checkboxDefault = checkboxDefault;
    this.checkboxDefaultLight = checkboxDefaultLight;
    this.checkboxDiscoMode = checkboxDiscoMode;
    this.checkboxHeartbeat = checkboxHeartbeat;
    this.checkboxSOSMode = checkboxSOSMode;
    this.checkboxStrongVibration = checkboxStrongVibration;
    this.checkboxTicktock = checkboxTicktock;
    this.flashbox = flashbox;
    this.lnChangeThemne = lnChangeThemne;
    this.lnFlash = lnFlash;
    this.lnFlashBox = lnFlashBox;
    this.lnLanguages = lnLanguages;
    this.lnVibrate = lnVibrate;
    this.toolbar = toolbar;
    this.tvDefault = tvDefault;
    this.tvDefaultLight = tvDefaultLight;
    this.tvDiscoMode = tvDiscoMode;
    this.tvEnglishName = tvEnglishName;
    this.tvHeartbeat = tvHeartbeat;
    this.tvSOSMode = tvSOSMode;
    this.tvStrongVibration = tvStrongVibration;
    this.tvTicktock = tvTicktock;
    this.tvTitleSetting = tvTitleSetting;
    this.vibratebox = vibratebox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root bind was given, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FrgSettingPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent means no container layout params are made for the root and it is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgSettingPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params; the false flag keeps inflate returning the new root instead
    // of parent.
    View root = inflater.inflate(R.layout.frg_setting_phone, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths finish here, so a layout missing any required view fails during
    // inflation, not later.
    return bind(root);
  }

  @NonNull
  public static FrgSettingPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks to the exception below with id still holding the failing id. Only
    // the first missing view in this order is reported, even if others are missing too.
    missingId: {
      // The R.id names mix camel case (btnDefault, tvSOSMode) with snake case (ln_change_themne,
      // tv_english_name). Each must match its layout id exactly, while the local and field names
      // are always camel case.
      id = R.id.btnDefault;
      LinearLayout btnDefault = ViewBindings.findChildViewById(rootView, id);
      if (btnDefault == null) {
        break missingId;
      }

      id = R.id.btnDefaultLight;
      LinearLayout btnDefaultLight = ViewBindings.findChildViewById(rootView, id);
      if (btnDefaultLight == null) {
        break missingId;
      }

      id = R.id.btnDiscoMode;
      LinearLayout btnDiscoMode = ViewBindings.findChildViewById(rootView, id);
      if (btnDiscoMode == null) {
        break missingId;
      }

      id = R.id.btnHeartbeat;
      LinearLayout btnHeartbeat = ViewBindings.findChildViewById(rootView, id);
      if (btnHeartbeat == null) {
        break missingId;
      }

      id = R.id.btnSOSMode;
      LinearLayout btnSOSMode = ViewBindings.findChildViewById(rootView, id);
      if (btnSOSMode == null) {
        break missingId;
      }

      id = R.id.btnStrongVibration;
      LinearLayout btnStrongVibration = ViewBindings.findChildViewById(rootView, id);
      if (btnStrongVibration == null) {
        break missingId;
      }

      id = R.id.btnTicktock;
      LinearLayout btnTicktock = ViewBindings.findChildViewById(rootView, id);
      if (btnTicktock == null) {
        break missingId;
      }

      // The checkbox lookups come straight after the seven btn lookups, so they start at the
      // eighth position.
      id = R.id.checkboxDefault;
      RadioButton checkboxDefault = ViewBindings.findChildViewById(rootView, id);
      if (checkboxDefault == null) {
        break missingId;
      }

      id = R.id.checkboxDefaultLight;
      RadioButton checkboxDefaultLight = ViewBindings.findChildViewById(rootView, id);
      if (checkboxDefaultLight == null) {
        break missingId;
      }

      id = R.id.checkboxDiscoMode;
      RadioButton checkboxDiscoMode = ViewBindings.findChildViewById(rootView, id);
      if (checkboxDiscoMode == null) {
        break missingId;
      }

      id = R.id.checkboxHeartbeat;
      RadioButton checkboxHeartbeat = ViewBindings.findChildViewById(rootView, id);
      if (checkboxHeartbeat == null) {
        break missingId;
      }

      id = R.id.checkboxSOSMode;
      RadioButton checkboxSOSMode = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSOSMode == null) {
        break missingId;
      }

      id = R.id.checkboxStrongVibration;
      RadioButton checkboxStrongVibration = ViewBindings.findChildViewById(rootView, id);
      if (checkboxStrongVibration == null) {
        break missingId;
      }

      id = R.id.checkboxTicktock;
      RadioButton checkboxTicktock = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTicktock == null) {
        break missingId;
      }

      // The fifteenth lookup, after all seven btn and seven checkbox views have been found.
      id = R.id.flashbox;
      SwitchCompat flashbox = ViewBindings.findChildViewById(rootView, id);
      if (flashbox == null) {
        break missingId;
      }

      id = R.id.ln_change_themne;
      LinearLayout lnChangeThemne = ViewBindings.findChildViewById(rootView, id);
      if (lnChangeThemne == null) {
        break missingId;
      }

      id = R.id.ln_flash;
      LinearLayout lnFlash = ViewBindings.findChildViewById(rootView, id);
      if (lnFlash == null) {
        break missingId;
      }

      id = R.id.lnFlashBox;
      LinearLayout lnFlashBox = ViewBindings.findChildViewById(rootView, id);
      if (lnFlashBox == null) {
        break missingId;
      }

      id = R.id.ln_languages;
      LinearLayout lnLanguages = ViewBindings.findChildViewById(rootView, id);
      if (lnLanguages == null) {
        break missingId;
      }

      id = R.id.ln_vibrate;
      LinearLayout lnVibrate = ViewBindings.findChildViewById(rootView, id);
      if (lnVibrate == null) {
        break missingId;
      }

      // From here on the lookups move to the toolbar and the TextViews.
      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDefault;
      TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tvDefaultLight;
      TextView tvDefaultLight = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultLight == null) {
        break missingId;
      }

      id = R.id.tvDiscoMode;
      TextView tvDiscoMode = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscoMode == null) {
        break missingId;
      }

      id = R.id.tv_english_name;
      TextView tvEnglishName = ViewBindings.findChildViewById(rootView, id);
      if (tvEnglishName == null) {
        break missingId;
      }

      id = R.id.tvHeartbeat;
      TextView tvHeartbeat = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartbeat == null) {
        break missingId;
      }

      id = R.id.tvSOSMode;
      TextView tvSOSMode = ViewBindings.findChildViewById(rootView, id);
      if (tvSOSMode == null) {
        break missingId;
      }

      id = R.id.tvStrongVibration;
      TextView tvStrongVibration = ViewBindings.findChildViewById(rootView, id);
      if (tvStrongVibration == null) {
        break missingId;
      }

      id = R.id.tvTicktock;
      TextView tvTicktock = ViewBindings.findChildViewById(rootView, id);
      if (tvTicktock == null) {
        break missingId;
      }

      id = R.id.tv_title_setting;
      TextView tvTitleSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSetting == null) {
        break missingId;
      }

      // The thirty-first and final lookup; passing it means every field can be filled.
      id = R.id.vibratebox;
      SwitchCompat vibratebox = ViewBindings.findChildViewById(rootView, id);
      if (vibratebox == null) {
        break missingId;
      }

      // Arguments go in the constructor's parameter order, which matches the lookup order above.
      return new FrgSettingPhoneBinding((ConstraintLayout) rootView, btnDefault, btnDefaultLight,
          btnDiscoMode, btnHeartbeat, btnSOSMode, btnStrongVibration, btnTicktock,
          checkboxDefault, checkboxDefaultLight, checkboxDiscoMode, checkboxHeartbeat,
          checkboxSOSMode, checkboxStrongVibration, checkboxTicktock, flashbox, lnChangeThemne,
          lnFlash, lnFlashBox, lnLanguages, lnVibrate, toolbar, tvDefault, tvDefaultLight,
          tvDiscoMode, tvEnglishName, tvHeartbeat, tvSOSMode, tvStrongVibration, tvTicktock,
          tvTitleSetting, vibratebox);
    }
    // For example, if only flashbox were absent, the fourteen btn and checkbox lookups succeed and
    // id holds R.id.flashbox at the break. The message then ends with a name of the form
    // package:id/flashbox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
