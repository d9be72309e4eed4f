/*
 * Holds the WebView of an inflated feedback layout whose root is a RelativeLayout. The inflate
 * methods create the layout and hand its root to bind. Bind looks up the WebView by ID and either
 * returns a holder with the root and that view or throws, naming the missing ID.
 */
package com.calrelor.surveymonkeyandroidsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrelor.surveymonkeyandroidsdk.R;

public final class FragmentSmfeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView smFeedbackWebview;

  public FragmentSmfeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView smFeedbackWebview) {
    this.rootView = rootView;
    this.smFeedbackWebview = smFeedbackWebview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmfeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmfeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens in the next step and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_smfeedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmfeedbackBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block lets a failed lookup break out to the shared error path with id still set to
    // the missing view's ID.
    missingId: {
      id = R.id.sm_feedback_webview;
      WebView smFeedbackWebview = ViewBindings.findChildViewById(rootView, id);
      if (smFeedbackWebview == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the root is not a RelativeLayout.
      return new FragmentSmfeedbackBinding((RelativeLayout) rootView, smFeedbackWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
