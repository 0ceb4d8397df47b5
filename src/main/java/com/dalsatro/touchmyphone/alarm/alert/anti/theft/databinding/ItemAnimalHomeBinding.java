/*
 * Holds the views of one item_animal_home layout: a LinearLayout root with two ImageViews and a
 * TextView. Both inflate overloads inflate that layout and pass the result to bind. bind resolves
 * the children by ID in a fixed order and constructs the binding only if every one is found.
 * trBackGround refers to the root LinearLayout itself rather than to a separate child.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatro.touchmyphone.alarm.alert.anti.theft.R;

public final class ItemAnimalHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAnimal;

  @NonNull
  public final ImageView ivTick;

  @NonNull
  public final LinearLayout trBackGround;

  @NonNull
  public final TextView tvTitle;

  private ItemAnimalHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAnimal,
      @NonNull ImageView ivTick, @NonNull LinearLayout trBackGround, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAnimal = ivAnimal;
    this.ivTick = ivTick;
    this.trBackGround = trBackGround;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnimalHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnimalHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while still letting a non-null parent supply
    // layout parameters; the explicit addView below then attaches only on request.
    View root = inflater.inflate(R.layout.item_animal_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnimalHomeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for any failed lookup: if iv_tick is absent, id equals
    // R.id.iv_tick when the break lands, and the message carries that resource's name.
    missingId: {
      id = R.id.iv_animal;
      ImageView ivAnimal = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimal == null) {
        break missingId;
      }

      id = R.id.iv_tick;
      ImageView ivTick = ViewBindings.findChildViewById(rootView, id);
      if (ivTick == null) {
        break missingId;
      }

      // The cast fails with ClassCastException rather than the missing-view exception when the
      // root is not a LinearLayout.
      LinearLayout trBackGround = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemAnimalHomeBinding((LinearLayout) rootView, ivAnimal, ivTick, trBackGround,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
