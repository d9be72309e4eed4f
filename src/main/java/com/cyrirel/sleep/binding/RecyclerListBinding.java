/*
 * Binds a list layout rooted in a ConstraintLayout, exposing its RecyclerView and a nested binding
 * for the included showAll view. bind finds the RecyclerView first, then finds the showAll subview
 * and hands it to ShowAllBinding.bind. The nested binding is therefore built against that subtree
 * rather than the outer root.
 */
package com.cyrirel.sleep.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyrirel.sleep.R;

public final class RecyclerListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShowAllBinding showAll;

  private RecyclerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ShowAllBinding showAll) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.showAll = showAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.showAll;
      View showAll = rootView.findViewById(id);
      if (showAll == null) {
        break missingId;
      }
      // Runs only after showAll was found non-null. Any exception thrown inside
      // ShowAllBinding.bind is not caught here and propagates to the caller.
      ShowAllBinding binding_showAll = ShowAllBinding.bind(showAll);

      return new RecyclerListBinding((ConstraintLayout) rootView, recyclerView, binding_showAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
