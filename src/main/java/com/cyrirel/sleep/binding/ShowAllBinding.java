/*
 * Binds a CardView whose one required child, tvShowAll, is exposed as showAllText; bind throws a
 * NullPointerException naming that id when it is missing.
 */
package com.cyrirel.sleep.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.cyrirel.sleep.R;

public final class ShowAllBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView showAllText;

  private ShowAllBinding(@NonNull CardView rootView, @NonNull TextView showAllText) {
    this.rootView = rootView;
    this.showAllText = showAllText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowAllBinding bind(@NonNull View rootView) {
    TextView showAllText = (TextView) rootView.findViewById(R.id.tvShowAll);
    if (showAllText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tvShowAll);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to CardView here, so a root of another type fails with ClassCastException
    // even though tvShowAll was found.
    return new ShowAllBinding((CardView) rootView, showAllText);
  }
}
