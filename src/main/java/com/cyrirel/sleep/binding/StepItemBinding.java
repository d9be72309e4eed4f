/*
 * Checks that a step card rooted in a CardView holds six children: a description, arrow and melody
 * images, a content layout, a duration text and a title text. bind looks them up in that order and
 * throws on the first one absent. The constructor receives all six but keeps only the root, so
 * getRoot is the only thing a caller reaches through this binding.
 */
package com.cyrirel.sleep.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrirel.sleep.R;

public final class StepItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private StepItemBinding(@NonNull CardView rootView, @NonNull TextView description,
      @NonNull ImageView ivArrow, @NonNull ImageView ivMelody,
      @NonNull ConstraintLayout stepContent, @NonNull TextView tvDuration,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StepItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported in the exception.
    int id;
    // Each lookup assigns id before searching, so after a break id names exactly the child that
    // failed. The casts throw ClassCastException instead when a view with that id has another
    // widget type, for example stepContent not being a ConstraintLayout.
    missingId: {
      id = R.id.description;
      TextView description = (TextView) rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = (ImageView) rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivMelody;
      ImageView ivMelody = (ImageView) rootView.findViewById(id);
      if (ivMelody == null) {
        break missingId;
      }

      id = R.id.stepContent;
      ConstraintLayout stepContent = (ConstraintLayout) rootView.findViewById(id);
      if (stepContent == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = (TextView) rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast to CardView comes only after all six children were found.
      return new StepItemBinding((CardView) rootView, description, ivArrow, ivMelody, stepContent,
          tvDuration, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
