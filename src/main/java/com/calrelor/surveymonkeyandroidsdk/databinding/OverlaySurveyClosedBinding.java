/*
 * Wraps an inflated survey-closed overlay whose root RelativeLayout is also its only exposed view.
 * Inflate creates the layout and hands the root to bind. Bind does no child lookups, so it throws
 * only for a null root or a root of another type.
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

public final class OverlaySurveyClosedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout smFeedbackSurveyClosed;

  public OverlaySurveyClosedBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout smFeedbackSurveyClosed) {
    this.rootView = rootView;
    this.smFeedbackSurveyClosed = smFeedbackSurveyClosed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlaySurveyClosedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlaySurveyClosedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters; attaching happens next and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.overlay_survey_closed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlaySurveyClosedBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would reach the constructor
    // and be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field is the root itself, so it and getRoot() refer to one view; the cast throws
    // ClassCastException for any other view type.
    RelativeLayout smFeedbackSurveyClosed = (RelativeLayout) rootView;

    return new OverlaySurveyClosedBinding((RelativeLayout) rootView, smFeedbackSurveyClosed);
  }
}
