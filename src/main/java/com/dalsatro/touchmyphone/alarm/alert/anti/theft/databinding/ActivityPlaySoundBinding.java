/*
 * Holds typed references to the views of the activity_play_sound layout, so callers can avoid
 * repeated findViewById calls. A caller gets an instance in one of two ways: inflate the layout
 * through one of the two inflate methods, or pass an already inflated root to bind. Both routes
 * end in bind, which looks up all twenty-five child views by id and then calls the private
 * constructor. After that, every field is final and nothing here changes the views. getRoot
 * returns the ConstraintLayout that the lookups were made under.
 */
package com.dalsatro.touchmyphone.alarm.alert.anti.theft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatro.touchmyphone.alarm.alert.anti.theft.R;

public final class ActivityPlaySoundBinding implements ViewBinding {
  /**
   * Kept private; getRoot is its only way out.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnApply;

  @NonNull
  public final LinearLayout btnPlay;

  @NonNull
  public final FrameLayout frBanner;

  @NonNull
  public final FrameLayout frNative;

  @NonNull
  public final ImageView imBck;

  @NonNull
  public final ImageView imPlay;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout lnSound;

  @NonNull
  public final RecyclerView rcvPocket;

  @NonNull
  public final LinearLayout rlImagePlay;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final SwitchCompat soundbox;

  @NonNull
  public final LinearLayout trSound;

  @NonNull
  public final TextView tv15s;

  @NonNull
  public final TextView tv1m;

  @NonNull
  public final TextView tv2m;

  @NonNull
  public final TextView tv30s;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvNameAudio;

  @NonNull
  public final TextView tvSound;

  @NonNull
  public final TextView tvVolume;

  @NonNull
  public final View viewGone;

  @NonNull
  public final View viewblock;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. Arguments follow the field order.
   */
  private ActivityPlaySoundBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnApply,
      @NonNull LinearLayout btnPlay, @NonNull FrameLayout frBanner, @NonNull FrameLayout frNative,
      @NonNull ImageView imBck, @NonNull ImageView imPlay, @NonNull ImageView imageView,
      @NonNull View line, @NonNull LinearLayout lnSound, @NonNull RecyclerView rcvPocket,
      @NonNull LinearLayout rlImagePlay, @NonNull RelativeLayout rlTop, @NonNull SeekBar seekbar,
      @NonNull SwitchCompat soundbox, @NonNull LinearLayout trSound, @NonNull TextView tv15s,
      @NonNull TextView tv1m, @NonNull TextView tv2m, @NonNull TextView tv30s,
      @NonNull TextView tvDuration, @NonNull TextView tvNameAudio, @NonNull TextView tvSound,
      @NonNull TextView tvVolume, @NonNull View viewGone, @NonNull View viewblock) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnPlay = btnPlay;
    this.frBanner = frBanner;
    this.frNative = frNative;
    this.imBck = imBck;
    this.imPlay = imPlay;
    this.imageView = imageView;
    this.line = line;
    this.lnSound = lnSound;
    this.rcvPocket = rcvPocket;
    this.rlImagePlay = rlImagePlay;
    this.rlTop = rlTop;
    this.seekbar = seekbar;
    this.soundbox = soundbox;
    this.trSound = trSound;
    this.tv15s = tv15s;
    this.tv1m = tv1m;
    this.tv2m = tv2m;
    this.tv30s = tv30s;
    this.tvDuration = tvDuration;
    this.tvNameAudio = tvNameAudio;
    this.tvSound = tvSound;
    this.tvVolume = tvVolume;
    this.viewGone = viewGone;
    this.viewblock = viewblock;
  }

  /**
   * Returns the view that bind received, cast to ConstraintLayout, so callers can pass it to
   * setContentView or add it to a container without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout parameters are not
   * resolved against any container. The caller must attach the returned root itself, for example
   * through setContentView(getRoot()).
   */
  @NonNull
  public static ActivityPlaySoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, so the inflater returns the layout's own
   * root rather than the parent, and bind can work on it. A given parent still supplies layout
   * parameters for that root. attachToParent true with a null parent throws a NullPointerException
   * at parent.addView.
   */
  @NonNull
  public static ActivityPlaySoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_play_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up all required children of an existing root, so it also serves layouts inflated
   * elsewhere, such as by setContentView with a layout id. rootView must be a ConstraintLayout, or
   * the cast in the final constructor call throws ClassCastException after all lookups have
   * succeeded.
   */
  @NonNull
  public static ActivityPlaySoundBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The throw below can only be reached by a break out of this block. A successful run leaves
    // through return, so the throw never sees an id that was found.
    missingId: {
      // id is overwritten before each lookup, so after a break it names exactly the missing view.
      // Lookups run in field order, so if btnApply and btnPlay are both absent, only btnApply is
      // reported.
      id = R.id.btnApply;
      // findChildViewById returns null when the id is absent. Its result is cast to the declared
      // variable type, so a view of another class under the same id throws ClassCastException here
      // instead of breaking out.
      TextView btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      LinearLayout btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.frBanner;
      FrameLayout frBanner = ViewBindings.findChildViewById(rootView, id);
      if (frBanner == null) {
        break missingId;
      }

      id = R.id.frNative;
      FrameLayout frNative = ViewBindings.findChildViewById(rootView, id);
      if (frNative == null) {
        break missingId;
      }

      id = R.id.imBck;
      ImageView imBck = ViewBindings.findChildViewById(rootView, id);
      if (imBck == null) {
        break missingId;
      }

      id = R.id.imPlay;
      ImageView imPlay = ViewBindings.findChildViewById(rootView, id);
      if (imPlay == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ln_sound;
      LinearLayout lnSound = ViewBindings.findChildViewById(rootView, id);
      if (lnSound == null) {
        break missingId;
      }

      id = R.id.rcvPocket;
      RecyclerView rcvPocket = ViewBindings.findChildViewById(rootView, id);
      if (rcvPocket == null) {
        break missingId;
      }

      id = R.id.rl_image_play;
      LinearLayout rlImagePlay = ViewBindings.findChildViewById(rootView, id);
      if (rlImagePlay == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.soundbox;
      SwitchCompat soundbox = ViewBindings.findChildViewById(rootView, id);
      if (soundbox == null) {
        break missingId;
      }

      id = R.id.tr_sound;
      LinearLayout trSound = ViewBindings.findChildViewById(rootView, id);
      if (trSound == null) {
        break missingId;
      }

      id = R.id.tv_15s;
      TextView tv15s = ViewBindings.findChildViewById(rootView, id);
      if (tv15s == null) {
        break missingId;
      }

      id = R.id.tv_1m;
      TextView tv1m = ViewBindings.findChildViewById(rootView, id);
      if (tv1m == null) {
        break missingId;
      }

      id = R.id.tv_2m;
      TextView tv2m = ViewBindings.findChildViewById(rootView, id);
      if (tv2m == null) {
        break missingId;
      }

      id = R.id.tv_30s;
      TextView tv30s = ViewBindings.findChildViewById(rootView, id);
      if (tv30s == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvNameAudio;
      TextView tvNameAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvNameAudio == null) {
        break missingId;
      }

      id = R.id.tvSound;
      TextView tvSound = ViewBindings.findChildViewById(rootView, id);
      if (tvSound == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      id = R.id.viewGone;
      View viewGone = ViewBindings.findChildViewById(rootView, id);
      if (viewGone == null) {
        break missingId;
      }

      id = R.id.viewblock;
      View viewblock = ViewBindings.findChildViewById(rootView, id);
      if (viewblock == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded, so every constructor argument is
      // non-null.
      return new ActivityPlaySoundBinding((ConstraintLayout) rootView, btnApply, btnPlay, frBanner,
          frNative, imBck, imPlay, imageView, line, lnSound, rcvPocket, rlImagePlay, rlTop,
          seekbar, soundbox, trSound, tv15s, tv1m, tv2m, tv30s, tvDuration, tvNameAudio, tvSound,
          tvVolume, viewGone, viewblock);
    }
    // getResourceName turns the numeric id into its full name of the form package:id/entry. A
    // missing tvVolume therefore yields a message ending in id/tv_volume.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces when the binding is created rather than later, at the first use of a
    // missing field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
