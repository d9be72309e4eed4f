/*
 * Validates a demo block that holds an ivDemo image and an included showAll card, which is bound
 * with ShowAllBinding; afterwards only the root ConstraintLayout is kept.
 */
package com.cyrirel.sleep.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrirel.sleep.R;

public final class VoiceDemoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private VoiceDemoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDemo,
      @NonNull ShowAllBinding showAll) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceDemoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported in the exception.
    int id;
    missingId: {
      id = R.id.ivDemo;
      ImageView ivDemo = (ImageView) rootView.findViewById(id);
      if (ivDemo == null) {
        break missingId;
      }

      id = R.id.showAll;
      View showAll = rootView.findViewById(id);
      if (showAll == null) {
        break missingId;
      }
      // The nested bind runs on the found showAll view. If that card lacks tvShowAll, the
      // NullPointerException thrown there propagates unchanged and names tvShowAll rather than
      // showAll, and the error path below is skipped.
      ShowAllBinding binding_showAll = ShowAllBinding.bind(showAll);

      return new VoiceDemoBinding((ConstraintLayout) rootView, ivDemo, binding_showAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
