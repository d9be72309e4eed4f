/*
 * Wraps an inflated survey-ended overlay whose RelativeLayout root is also its one exposed view.
 * Both inflate methods build the layout and pass the root to bind. Bind has no children to look
 * up, so it fails only for a null root or a root of another type.
 */
package com.calrelor.surveymonkeyandroidsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calrelor.surveymonkeyandroidsdk.R;

public final class OverlaySurveyEndedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout smFeedbackSurveyEnded;

  public OverlaySurveyEndedBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout smFeedbackSurveyEnded) {
    this.rootView = rootView;
    this.smFeedbackSurveyEnded = smFeedbackSurveyEnded;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlaySurveyEndedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlaySurveyEndedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent applies its layout parameters without attaching; addView below
    // attaches only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.overlay_survey_ended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlaySurveyEndedBinding bind(@NonNull View rootView) {
    // A null cast would not throw, so this check is what keeps a null root out of the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // smFeedbackSurveyEnded and getRoot() therefore return the same object.
    RelativeLayout smFeedbackSurveyEnded = (RelativeLayout) rootView;

    return new OverlaySurveyEndedBinding((RelativeLayout) rootView, smFeedbackSurveyEnded);
  }
}
