/*
 * Binds an empty-state screen rooted in a ScrollView, exposing an enable button, two frame
 * containers, a no-data layout and a deleted-message text. bind looks up seven children and stops
 * at the first that is missing. trackingEnabledView and tvDemo must be present for bind to
 * succeed, but the constructor does not store them, so callers cannot reach them through this
 * binding.
 */
package com.cyrirel.sleep.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cyrirel.sleep.R;

public final class VoiceEmptyBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button enableButton;

  @NonNull
  public final FrameLayout enabledContainer;

  @NonNull
  public final FrameLayout messageContainer;

  @NonNull
  public final LinearLayout noDataView;

  @NonNull
  public final TextView tvDeleted;

  private VoiceEmptyBinding(@NonNull ScrollView rootView, @NonNull Button enableButton,
      @NonNull FrameLayout enabledContainer, @NonNull FrameLayout messageContainer,
      @NonNull LinearLayout noDataView, @NonNull LinearLayout trackingEnabledView,
      @NonNull TextView deletedText, @NonNull TextView demoText) {
    this.rootView = rootView;
    this.enableButton = enableButton;
    this.enabledContainer = enabledContainer;
    this.messageContainer = messageContainer;
    this.noDataView = noDataView;
    // The field tvDeleted comes from the parameter deletedText, which bind found under
    // R.id.tvDeleted.
    this.tvDeleted = deletedText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceEmptyBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported in the exception.
    int id;
    // Lookups run from btnEnable to tvDemo. If noDataView and tvDemo are both absent, only
    // noDataView is reported, because the break happens at the first failure.
    missingId: {
      id = R.id.btnEnable;
      Button enableButton = (Button) rootView.findViewById(id);
      if (enableButton == null) {
        break missingId;
      }

      id = R.id.enabledContainer;
      FrameLayout enabledContainer = (FrameLayout) rootView.findViewById(id);
      if (enabledContainer == null) {
        break missingId;
      }

      id = R.id.messageContainer;
      FrameLayout messageContainer = (FrameLayout) rootView.findViewById(id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.noDataView;
      LinearLayout noDataView = (LinearLayout) rootView.findViewById(id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.trackingEnabledView;
      LinearLayout trackingEnabledView = (LinearLayout) rootView.findViewById(id);
      if (trackingEnabledView == null) {
        break missingId;
      }

      id = R.id.tvDeleted;
      TextView deletedText = (TextView) rootView.findViewById(id);
      if (deletedText == null) {
        break missingId;
      }

      id = R.id.tvDemo;
      TextView demoText = (TextView) rootView.findViewById(id);
      if (demoText == null) {
        break missingId;
      }

      // rootView must be a ScrollView; this cast runs only after all seven children were found.
      return new VoiceEmptyBinding((ScrollView) rootView, enableButton, enabledContainer,
          messageContainer, noDataView, trackingEnabledView, deletedText, demoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
