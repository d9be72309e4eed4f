/*
 * Binds the activity_splash layout, exposing its ExoPlayer PlayerView and its root
 * ConstraintLayout. inflate hands the inflated root to bind, and bind either finds playerView and
 * builds the binding or throws with that id's resource name.
 */
package com.cyrirel.sleep.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrirel.sleep.R;
import com.google.android.exoplayer2.ui.PlayerView;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlayerView playerView;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull PlayerView player) {
    this.rootView = rootView;
    this.playerView = player;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point; the view is attached below, and only
    // when attachToParent is true, which also requires the parent to be non-null.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Only one view is required, so the single failed check is the only way to reach the throw.
    missingId: {
      PlayerView player = rootView.findViewById(R.id.playerView);
      if (player == null) {
        id = R.id.playerView;
        break missingId;
      }
      // The root must be a ConstraintLayout, otherwise the cast throws ClassCastException before
      // any binding is returned.
      return new ActivitySplashBinding((ConstraintLayout) rootView, player);
    }
    // The id is turned into its resource name so that the message names the view rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
