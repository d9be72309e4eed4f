/*
 * Wraps a layout whose root is a ConstraintLayout and exposes only that root through getRoot, with
 * no child lookups.
 */
package com.cyrirel.sleep.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class EmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private EmptyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException naming rootView; a root of another type
    // fails on the cast below with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    return new EmptyBinding((ConstraintLayout) rootView);
  }
}
