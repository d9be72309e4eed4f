/*
 * Binds a card layout whose root is a CardView, exposing its content FrameLayout and its title.
 * There is no inflate method, so bind receives an already inflated root. bind requires the
 * content, ivInfo and tvTitle ids and throws with the resource name of the first one missing.
 */
package com.cyrirel.sleep.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.cyrirel.sleep.R;

public final class InfoCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final TextView tvTitle;

  private InfoCardBinding(@NonNull CardView rootView, @NonNull FrameLayout content,
      @NonNull ImageView ivInfo, @NonNull CardView infoCard, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.tvTitle = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Three ids are checked, in the order content, ivInfo, tvTitle; the first failure decides the
    // reported name.
    missingId: {
      FrameLayout content = rootView.findViewById(R.id.content);
      if (content == null) {
        id = R.id.content;
        break missingId;
      }
      ImageView ivInfo = rootView.findViewById(R.id.ivInfo);
      if (ivInfo == null) {
        id = R.id.ivInfo;
        break missingId;
      }
      // infoCard is the root cast to CardView, not a lookup, so it has no null check; a root of
      // any other type throws ClassCastException.
      CardView infoCard = (CardView) rootView;
      TextView title = rootView.findViewById(R.id.tvTitle);
      if (title == null) {
        id = R.id.tvTitle;
        break missingId;
      }
      // The root is cast a second time for rootView, so rootView and infoCard refer to the same
      // object.
      return new InfoCardBinding((CardView) rootView, content, ivInfo, infoCard, title);
    }
    // Only reached through a break, with id holding the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
