/*
 * Binds a card layout rooted in a ConstraintLayout and exposes its buy button, card background and
 * imageGuide view as final fields. bind searches for six IDs in a fixed order and rejects the
 * layout at the first one missing. It throws a NullPointerException carrying that view's resource
 * name. Only when all six are found does it cast the root and construct the binding, so each
 * instance stays tied to one view tree.
 */
package com.cyrirel.sleep.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrirel.sleep.R;

public final class GadgetCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBuyNow;

  @NonNull
  public final CardView gadgetCardBg;

  @NonNull
  public final View imageGuide;

  private GadgetCardBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBuyNow,
      @NonNull CardView gadgetCardBg, @NonNull View imageGuide, @NonNull ImageView ivTracker,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBuyNow = btnBuyNow;
    this.gadgetCardBg = gadgetCardBg;
    this.imageGuide = imageGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GadgetCardBinding bind(@NonNull View rootView) {
    // id is set before every lookup and read only after a break, so the message always names the
    // view whose lookup returned null.
    int id;
    missingId: {
      id = R.id.btnBuyNow;
      Button btnBuyNow = rootView.findViewById(id);
      if (btnBuyNow == null) {
        break missingId;
      }

      id = R.id.gadgetCardBg;
      CardView gadgetCardBg = rootView.findViewById(id);
      if (gadgetCardBg == null) {
        break missingId;
      }

      id = R.id.imageGuide;
      View imageGuide = rootView.findViewById(id);
      if (imageGuide == null) {
        break missingId;
      }

      // ivTracker, tvDesc and tvTitle must be present for bind to succeed, even though the binding
      // has no field for them.
      id = R.id.ivTracker;
      ImageView ivTracker = rootView.findViewById(id);
      if (ivTracker == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; otherwise this cast throws ClassCastException
      // instead of the missing-ID exception.
      return new GadgetCardBinding((ConstraintLayout) rootView, btnBuyNow, gadgetCardBg,
          imageGuide, ivTracker, tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
