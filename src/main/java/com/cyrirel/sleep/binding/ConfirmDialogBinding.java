/*
 * Binds a confirmation dialog layout whose root is a LinearLayout, exposing cancel, yes and the
 * top line. The class has no inflate methods, so callers inflate the layout themselves and pass
 * the root to bind. bind requires btnCancel, btnYes, topLine and tvTitle, and throws with the
 * resource name of the first one it cannot find.
 */
package com.cyrirel.sleep.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cyrirel.sleep.R;

public final class ConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final Button yes;

  @NonNull
  public final View topLine;

  private ConfirmDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull Button yes, @NonNull View topLine, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.yes = yes;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order cancel, yes, topLine, title, so with several ids absent the
    // earliest in this order is reported.
    missingId: {
      // cancel is typed as a TextView even though its id reads btnCancel; the view in the layout
      // must be a TextView or a subclass of it.
      TextView cancel = rootView.findViewById(R.id.btnCancel);
      if (cancel == null) {
        id = R.id.btnCancel;
        break missingId;
      }
      Button yes = rootView.findViewById(R.id.btnYes);
      if (yes == null) {
        id = R.id.btnYes;
        break missingId;
      }
      View topLine = rootView.findViewById(R.id.topLine);
      if (topLine == null) {
        id = R.id.topLine;
        break missingId;
      }
      TextView title = rootView.findViewById(R.id.tvTitle);
      if (title == null) {
        id = R.id.tvTitle;
        break missingId;
      }
      // The root has to be a LinearLayout for this cast to succeed.
      return new ConfirmDialogBinding((LinearLayout) rootView, cancel, yes, topLine, title);
    }
    // An id that has no resource entry would make getResourceName throw instead of producing this
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
