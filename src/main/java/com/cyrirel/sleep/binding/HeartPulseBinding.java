/*
 * Binds a layout rooted in a ConstraintLayout that holds heart and pulse images and two text
 * views, exposing only ivHeart as a field. bind checks four IDs in order and throws on the first
 * absent one, naming it by its resource name.
 */
package com.cyrirel.sleep.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrirel.sleep.R;

public final class HeartPulseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHeart;

  private HeartPulseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHeart,
      @NonNull ImageView ivPulse, @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivHeart = ivHeart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeartPulseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivHeart;
      ImageView ivHeart = rootView.findViewById(id);
      if (ivHeart == null) {
        break missingId;
      }

      // ivPulse, tvDescription and tvTitle are all required. For example, if only tvTitle is
      // absent, the first three checks pass and bind throws with the tvTitle ID.
      id = R.id.ivPulse;
      ImageView ivPulse = rootView.findViewById(id);
      if (ivPulse == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HeartPulseBinding((ConstraintLayout) rootView, ivHeart, ivPulse, tvDescription,
          tvTitle);
    }
    // getResourceName turns the numeric ID into its package:id/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
