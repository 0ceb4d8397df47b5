/*
 * Gives typed access to the item_pocket_item layout, a LinearLayout root with one ImageView.
 * inflate creates the layout and hands it to bind, which needs only iv_pocket to exist;
 * trBackGround is simply the root again.
 */
package com.dalsatro.touchmyphone.alarm.alert.anti.theft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsatro.touchmyphone.alarm.alert.anti.theft.R;

public final class ItemPocketItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPocket;

  @NonNull
  public final LinearLayout trBackGround;

  private ItemPocketItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPocket,
      @NonNull LinearLayout trBackGround) {
    this.rootView = rootView;
    this.ivPocket = ivPocket;
    this.trBackGround = trBackGround;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPocketItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPocketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the explicit addView, letting parent serve only for layout parameters
    // unless attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.item_pocket_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPocketItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup the block has one exit path, so a missing-view exception from here
    // always names iv_pocket.
    missingId: {
      id = R.id.iv_pocket;
      ImageView ivPocket = ViewBindings.findChildViewById(rootView, id);
      if (ivPocket == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a LinearLayout, but only after
      // iv_pocket was found.
      LinearLayout trBackGround = (LinearLayout) rootView;

      return new ItemPocketItemBinding((LinearLayout) rootView, ivPocket, trBackGround);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
