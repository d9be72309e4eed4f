/*
 * Binds an inflated offline overlay, a RelativeLayout root with a title TextView. Inflate creates
 * the view tree, then bind checks for the title by ID. Bind either constructs the holder or
 * throws, with the missing ID's resource name in the message.
 */
package com.calrelor.surveymonkeyandroidsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrelor.surveymonkeyandroidsdk.R;

public final class OverlayOfflineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView noNetworkTitle;

  @NonNull
  public final RelativeLayout smFeedbackNoNetwork;

  public OverlayOfflineBinding(@NonNull RelativeLayout rootView, @NonNull TextView noNetworkTitle,
      @NonNull RelativeLayout smFeedbackNoNetwork) {
    this.rootView = rootView;
    this.noNetworkTitle = noNetworkTitle;
    this.smFeedbackNoNetwork = smFeedbackNoNetwork;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the root the parent's layout parameters;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.overlay_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayOfflineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.no_network_title;
      TextView noNetworkTitle = ViewBindings.findChildViewById(rootView, id);
      if (noNetworkTitle == null) {
        break missingId;
      }

      // No lookup is needed here: this field is the root view itself, so smFeedbackNoNetwork and
      // getRoot() return the same object.
      RelativeLayout smFeedbackNoNetwork = (RelativeLayout) rootView;

      return new OverlayOfflineBinding((RelativeLayout) rootView, noNetworkTitle,
          smFeedbackNoNetwork);
    }
    // For example, if the title is absent, id is still R.id.no_network_title and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
