/*
 * Binds the activity_customize layout to typed fields for the save button, close icon, ritual
 * steps view and title. inflate inflates the layout, attaches it to a parent if asked, and passes
 * the root to bind. bind looks up six views by id in a fixed order and builds the binding only
 * after every lookup succeeds. The first absent id is turned into its resource name and thrown as
 * a NullPointerException, so a layout change that drops one of these ids fails at bind time rather
 * than on a later field access.
 */
package com.cyrirel.sleep.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.cyrirel.sleep.R;
import com.cyrirel.sleep.presentation.sections.booster.PopupsLayout;
import com.cyrirel.sleep.presentation.sections.main.ritual.RitualStepsView;

public final class ActivityCustomizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RitualStepsView ritualSteps;

  @NonNull
  public final TextView title;

  private ActivityCustomizeBinding(@NonNull ConstraintLayout rootView, @NonNull Button save,
      @NonNull ImageView close, @NonNull PopupsLayout popupsLayout,
      @NonNull RitualStepsView ritualSteps, @NonNull TextView title,
      @NonNull Guideline vertical50) {
    this.rootView = rootView;
    this.btnSave = save;
    this.close = close;
    this.ritualSteps = ritualSteps;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false gives the root layout params that fit
    // the parent, and leaves the decision to attach to the check that follows.
    View root = inflater.inflate(R.layout.activity_customize, parent, false);
    // Precondition: attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomizeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A failed lookup sets id and breaks out of this labeled block, which skips the return and
    // falls through to the throw below.
    missingId: {
      // The order of the checks decides which id is reported. If both btnSave and tvTitle are
      // absent, the message names btnSave.
      Button save = rootView.findViewById(R.id.btnSave);
      if (save == null) {
        id = R.id.btnSave;
        break missingId;
      }
      ImageView close = rootView.findViewById(R.id.ivClose);
      if (close == null) {
        id = R.id.ivClose;
        break missingId;
      }
      PopupsLayout popupsLayout = rootView.findViewById(R.id.popupsLayout);
      if (popupsLayout == null) {
        id = R.id.popupsLayout;
        break missingId;
      }
      RitualStepsView ritualSteps = rootView.findViewById(R.id.ritualSteps);
      if (ritualSteps == null) {
        id = R.id.ritualSteps;
        break missingId;
      }
      TextView title = rootView.findViewById(R.id.tvTitle);
      if (title == null) {
        id = R.id.tvTitle;
        break missingId;
      }
      Guideline vertical50 = rootView.findViewById(R.id.vertical50);
      if (vertical50 == null) {
        id = R.id.vertical50;
        break missingId;
      }
      // Reached only when all six lookups have found a view; the cast also requires the root to be
      // a ConstraintLayout.
      return new ActivityCustomizeBinding((ConstraintLayout) rootView, save, close, popupsLayout,
          ritualSteps, title, vertical50);
    }
    // getResourceName returns the package:type/entry form, so a missing close icon gives a message
    // ending in "id/ivClose".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
