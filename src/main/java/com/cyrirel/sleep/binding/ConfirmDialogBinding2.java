/*
 * Connects a dialog layout whose root is a FrameLayout to typed references for its confirm and
 * dismiss buttons. bind looks up each required view by ID under the given root in a fixed order.
 * It stops at the first one that is absent and throws with that ID's resource name. Otherwise it
 * casts the root and builds the binding, whose fields are final.
 */
package com.cyrirel.sleep.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cyrirel.sleep.R;

public final class ConfirmDialogBinding2 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnDismiss;

  private ConfirmDialogBinding2(@NonNull FrameLayout rootView, @NonNull Button btnConfirm,
      @NonNull Button btnDismiss, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnDismiss = btnDismiss;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmDialogBinding2 bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break out of this block leaves id
    // naming exactly the absent view. For example, if only btnDismiss is missing, id is still
    // R.id.btnDismiss when the exception message is built.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnDismiss;
      Button btnDismiss = rootView.findViewById(id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      // The cast assumes the root itself is a FrameLayout; any other root type throws
      // ClassCastException here, after every child check has passed.
      return new ConfirmDialogBinding2((FrameLayout) rootView, btnConfirm, btnDismiss,
          tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
