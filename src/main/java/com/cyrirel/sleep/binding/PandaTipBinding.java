/*
 * Binds a tip layout rooted in a ConstraintLayout with a panda image and one description text,
 * exposing the got-it button and topLine. bind checks four IDs in order and throws a
 * NullPointerException named after the first missing one.
 */
package com.cyrirel.sleep.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrirel.sleep.R;

public final class PandaTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGotIt;

  @NonNull
  public final View topLine;

  private PandaTipBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnGotIt,
      @NonNull ImageView ivPanda, @NonNull View topLine, @NonNull TextView tvDescription1) {
    this.rootView = rootView;
    this.btnGotIt = btnGotIt;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PandaTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnGotIt;
      Button btnGotIt = rootView.findViewById(id);
      if (btnGotIt == null) {
        break missingId;
      }

      // ivPanda must be found for bind to succeed, even though the binding exposes no field for
      // it.
      id = R.id.ivPanda;
      ImageView ivPanda = rootView.findViewById(id);
      if (ivPanda == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = rootView.findViewById(id);
      if (topLine == null) {
        break missingId;
      }

      // The ID here is tvDescription1, not tvDescription, so a layout that defines only
      // tvDescription ends in the missing-ID exception at this step.
      id = R.id.tvDescription1;
      TextView tvDescription1 = rootView.findViewById(id);
      if (tvDescription1 == null) {
        break missingId;
      }

      return new PandaTipBinding((ConstraintLayout) rootView, btnGotIt, ivPanda, topLine,
          tvDescription1);
    }
    // id names the first absent view in the order btnGotIt, ivPanda, topLine, tvDescription1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
