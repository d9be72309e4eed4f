/*
 * Binds a prompt layout rooted in a ConstraintLayout, exposing its bg view and the button leading
 * to the ritual. bind checks five IDs in order and throws a NullPointerException naming the first
 * missing one. The unlock image and the two text views are required for bind to succeed, though
 * only bg and btnGoToRitual are exposed.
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

public final class RitualPromptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bg is typed as plain View, so any widget with this ID passes the check, and callers needing a
   * specific type must cast it.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final Button btnGoToRitual;

  private RitualPromptBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull Button btnGoToRitual, @NonNull ImageView ivUnlock, @NonNull TextView tvNoData,
      @NonNull TextView tvStartRitual) {
    this.rootView = rootView;
    this.bg = bg;
    this.btnGoToRitual = btnGoToRitual;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RitualPromptBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // bg is checked first, so when several views are absent the message names bg if it is among
      // them.
      id = R.id.bg;
      View bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.btnGoToRitual;
      Button btnGoToRitual = rootView.findViewById(id);
      if (btnGoToRitual == null) {
        break missingId;
      }

      id = R.id.ivUnlock;
      ImageView ivUnlock = rootView.findViewById(id);
      if (ivUnlock == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvStartRitual;
      TextView tvStartRitual = rootView.findViewById(id);
      if (tvStartRitual == null) {
        break missingId;
      }

      return new RitualPromptBinding((ConstraintLayout) rootView, bg, btnGoToRitual, ivUnlock,
          tvNoData, tvStartRitual);
    }
    // The message carries the resource name of the failed ID, not its raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
