/*
 * Gives typed access to one day cell whose root is a ConstraintLayout, exposing its current
 * indicator, highlight and day-of-month text. bind looks up each required child by id in a fixed
 * order and stops at the first one absent. Only when every child is found does it call the private
 * constructor. tvDayName must exist for bind to succeed, but the constructor does not store it.
 */
package com.cyrirel.sleep.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrirel.sleep.R;

public final class DayItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View currentIndicator;

  @NonNull
  public final TextView dayOfMonth;

  @NonNull
  public final View highlight;

  private DayItemBinding(@NonNull ConstraintLayout rootView, @NonNull View currentIndicator,
      @NonNull View highlight, @NonNull ConstraintLayout dayLayout, @NonNull TextView dayName,
      @NonNull TextView dayOfMonth) {
    this.rootView = rootView;
    this.currentIndicator = currentIndicator;
    this.dayOfMonth = dayOfMonth;
    this.highlight = highlight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported in the exception.
    int id;
    // Each failed lookup breaks out of the labelled block to the shared error path below, and id
    // still holds the id that was not found; a layout lacking tvDayName throws naming that id, and
    // tvDayOfMonth is never checked.
    missingId: {
      id = R.id.currentIndicator;
      View currentIndicator = rootView.findViewById(id);
      if (currentIndicator == null) {
        break missingId;
      }

      id = R.id.highlight;
      View highlight = rootView.findViewById(id);
      if (highlight == null) {
        break missingId;
      }

      // The root cast runs after the first two lookups, so a missing child is reported before a
      // root of another type raises ClassCastException.
      ConstraintLayout dayLayout = (ConstraintLayout) rootView;

      id = R.id.tvDayName;
      TextView dayName = (TextView) rootView.findViewById(id);
      if (dayName == null) {
        break missingId;
      }

      id = R.id.tvDayOfMonth;
      TextView dayOfMonth = (TextView) rootView.findViewById(id);
      if (dayOfMonth == null) {
        break missingId;
      }

      return new DayItemBinding((ConstraintLayout) rootView, currentIndicator, highlight, dayLayout,
          dayName, dayOfMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
