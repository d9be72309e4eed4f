/*
 * Binds a row layout for a storage option, exposing a days label, a recommended label and a bottom
 * divider under a ConstraintLayout root. inflate inflates item_storage_option, attaches it on
 * request, and passes the root to bind. bind requires all three ids in a fixed order, and the
 * first absent one is reported by resource name in a NullPointerException.
 */
package com.cyrirel.sleep.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrirel.sleep.R;

public final class ItemStorageOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView days;

  @NonNull
  public final TextView recommended;

  private ItemStorageOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull TextView days, @NonNull TextView recommended) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.days = days;
    this.recommended = recommended;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStorageOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStorageOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false, so a list adapter can pass its
    // parent here and leave attaching to the list itself.
    View root = inflater.inflate(R.layout.item_storage_option, parent, false);
    // Only a true flag attaches the view, and that path requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStorageOptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run bottomDivider, then tvDays, then tvRecommended; when both labels are absent,
    // tvDays is the one reported.
    missingId: {
      View bottomDivider = rootView.findViewById(R.id.bottomDivider);
      if (bottomDivider == null) {
        id = R.id.bottomDivider;
        break missingId;
      }
      TextView days = rootView.findViewById(R.id.tvDays);
      if (days == null) {
        id = R.id.tvDays;
        break missingId;
      }
      TextView recommended = rootView.findViewById(R.id.tvRecommended);
      if (recommended == null) {
        id = R.id.tvRecommended;
        break missingId;
      }
      // Built only after all three views are found; the root must be a ConstraintLayout for the
      // cast to succeed.
      return new ItemStorageOptionBinding((ConstraintLayout) rootView, bottomDivider, days,
          recommended);
    }
    // getResourceName maps the stored id back to its name, for example one ending in "id/tvDays".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
