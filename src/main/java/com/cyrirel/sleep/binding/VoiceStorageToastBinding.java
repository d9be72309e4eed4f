/*
 * Creates or binds a toast layout whose ConstraintLayout root holds a background view and a
 * tvMessage text. The inflate overloads build the view from include_voice_storage_toast and then
 * delegate to bind. bind checks the two children and exposes them as background and messageText.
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

public final class VoiceStorageToastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final TextView messageText;

  private VoiceStorageToastBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull ConstraintLayout rootConstraintLayout, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.background = background;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceStorageToastBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported in the exception.
    int id;
    missingId: {
      id = R.id.background;
      View background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.tvMessage;
      TextView messageText = (TextView) rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      return new VoiceStorageToastBinding((ConstraintLayout) rootView, background,
          rootConstraintLayout, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VoiceStorageToastBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's own layout params from the XML
    // are not applied by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceStorageToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater returns the layout's own root
    // rather than the parent. Layout params are still generated from the parent. Attaching happens
    // through addView only when attachToParent is true, and root stays the view handed to bind.
    View root = inflater.inflate(R.layout.include_voice_storage_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
