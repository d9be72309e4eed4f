/*
 * Binds the popup_voice_more layout, a FrameLayout holding delete and share text views. inflate
 * inflates the layout, attaches it to a parent if asked, and passes the root to bind. bind
 * requires btnDelete and then btnShare, and throws with the resource name of the first one
 * missing.
 */
package com.cyrirel.sleep.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrirel.sleep.R;

public final class PopupVoiceMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView share;

  private PopupVoiceMoreBinding(@NonNull FrameLayout rootView, @NonNull TextView delete,
      @NonNull TextView share) {
    this.rootView = rootView;
    this.delete = delete;
    this.share = share;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupVoiceMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupVoiceMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false keeps layout params tied to that parent without
    // adding the view yet.
    View root = inflater.inflate(R.layout.popup_voice_more, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupVoiceMoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With both ids absent, btnDelete is reported, since it is checked first.
    missingId: {
      TextView delete = rootView.findViewById(R.id.btnDelete);
      if (delete == null) {
        id = R.id.btnDelete;
        break missingId;
      }
      TextView share = rootView.findViewById(R.id.btnShare);
      if (share == null) {
        id = R.id.btnShare;
        break missingId;
      }
      // The root must be a FrameLayout; any other type makes this cast throw.
      return new PopupVoiceMoreBinding((FrameLayout) rootView, delete, share);
    }
    // The id set just before the break is turned into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
