/*
 * Binds a dialog layout rooted in a ConstraintLayout that contains a Lottie animation view,
 * exposing the got-it button and the topLine view. bind requires five views by ID, checked in
 * order, and throws on the first missing one. The animation view and both text views must exist
 * for bind to succeed.
 */
package com.cyrirel.sleep.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cyrirel.sleep.R;

public final class IllustrationDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGotIt;

  @NonNull
  public final View topLine;

  private IllustrationDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnGotIt,
      @NonNull LottieAnimationView ivIllustration, @NonNull View topLine,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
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
  public static IllustrationDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnGotIt;
      Button btnGotIt = rootView.findViewById(id);
      if (btnGotIt == null) {
        break missingId;
      }

      // The result is typed as the Lottie library's LottieAnimationView, so a plain ImageView
      // under this ID fails the cast instead of reaching the missing-ID path.
      id = R.id.ivIllustration;
      LottieAnimationView ivIllustration = rootView.findViewById(id);
      if (ivIllustration == null) {
        break missingId;
      }

      // topLine is typed only as View, so any widget with this ID satisfies the check.
      id = R.id.topLine;
      View topLine = rootView.findViewById(id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new IllustrationDialogBinding((ConstraintLayout) rootView, btnGotIt, ivIllustration,
          topLine, tvDescription, tvTitle);
    }
    // id still holds the ID of the failed lookup, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
