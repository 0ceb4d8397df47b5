/*
 * Wraps one inflated item_animal layout, a TableRow root holding a CheckBox, an ImageView and a
 * TextView, and exposes those views as final fields. Callers either inflate the layout through one
 * of the two inflate overloads or hand an existing row view to bind, and both paths end in bind.
 * bind looks up each child by ID and builds the object only when all of them are present. The
 * field trBackGround is the very same TableRow as the root, so changes made through either
 * reference affect one view.
 */
package com.dalsatro.touchmyphone.alarm.alert.anti.theft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatro.touchmyphone.alarm.alert.anti.theft.R;

public final class ItemAnimalBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final CheckBox cbSound;

  @NonNull
  public final ImageView ivAnimal;

  @NonNull
  public final TableRow trBackGround;

  @NonNull
  public final TextView tvTitle;

  private ItemAnimalBinding(@NonNull TableRow rootView, @NonNull CheckBox cbSound,
      @NonNull ImageView ivAnimal, @NonNull TableRow trBackGround, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbSound = cbSound;
    this.ivAnimal = ivAnimal;
    this.trBackGround = trBackGround;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnimalBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated row gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnimalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout parameters;
    // attaching happens on the next step, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_animal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnimalBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just tried, so the
    // exception below names the first absent view in lookup order.
    missingId: {
      id = R.id.cb_sound;
      CheckBox cbSound = ViewBindings.findChildViewById(rootView, id);
      if (cbSound == null) {
        break missingId;
      }

      id = R.id.iv_animal;
      ImageView ivAnimal = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimal == null) {
        break missingId;
      }

      // No lookup here: the row background is the root itself, and the cast throws
      // ClassCastException if the view passed in is not a TableRow.
      TableRow trBackGround = (TableRow) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemAnimalBinding((TableRow) rootView, cbSound, ivAnimal, trBackGround, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
