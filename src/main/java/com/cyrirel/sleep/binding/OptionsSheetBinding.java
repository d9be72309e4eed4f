/*
 * Binds a sheet layout rooted in a ConstraintLayout, exposing a cancel control and a LinearLayout
 * container for options. bind needs both IDs and throws naming the first absent one. With both
 * found, it casts the root and keeps the two views in final fields.
 */
package com.cyrirel.sleep.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrirel.sleep.R;

public final class OptionsSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnCancel is a TextView rather than a Button, so click handling is attached to a TextView.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final LinearLayout optionsContainer;

  private OptionsSheetBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
      @NonNull LinearLayout optionsContainer) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.optionsContainer = optionsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionsSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.optionsContainer;
      // bind only locates this container and adds nothing to it, so it holds whatever children the
      // layout declares.
      LinearLayout optionsContainer = rootView.findViewById(id);
      if (optionsContainer == null) {
        break missingId;
      }

      return new OptionsSheetBinding((ConstraintLayout) rootView, btnCancel, optionsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
