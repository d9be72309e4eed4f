/*
 * Binds a week strip of seven included day cells, day1 through day7, each wrapped by its own
 * DayItemBinding and exposed as a field of the same name. bind finds and binds the days strictly
 * in order. The binding therefore exists only when all seven cells and all their required inner
 * views are present.
 */
package com.cyrirel.sleep.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrirel.sleep.R;

public final class WeekBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DayItemBinding day1;

  @NonNull
  public final DayItemBinding day2;

  @NonNull
  public final DayItemBinding day3;

  @NonNull
  public final DayItemBinding day4;

  @NonNull
  public final DayItemBinding day5;

  @NonNull
  public final DayItemBinding day6;

  @NonNull
  public final DayItemBinding day7;

  private WeekBinding(@NonNull ConstraintLayout rootView, @NonNull DayItemBinding day1,
      @NonNull DayItemBinding day2, @NonNull DayItemBinding day3, @NonNull DayItemBinding day4,
      @NonNull DayItemBinding day5, @NonNull DayItemBinding day6, @NonNull DayItemBinding day7,
      @NonNull ConstraintLayout rootConstraintLayout) {
    this.rootView = rootView;
    this.day1 = day1;
    this.day2 = day2;
    this.day3 = day3;
    this.day4 = day4;
    this.day5 = day5;
    this.day6 = day6;
    this.day7 = day7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported in the exception.
    int id;
    missingId: {
      id = R.id.day1;
      View day1 = rootView.findViewById(id);
      if (day1 == null) {
        break missingId;
      }
      // DayItemBinding.bind throws its own NullPointerException naming the inner view. For
      // example, a day3 without tvDayOfMonth fails there with tvDayOfMonth in the message rather
      // than day3, and days 4 through 7 are never looked up.
      DayItemBinding binding_day1 = DayItemBinding.bind(day1);

      id = R.id.day2;
      View day2 = rootView.findViewById(id);
      if (day2 == null) {
        break missingId;
      }
      DayItemBinding binding_day2 = DayItemBinding.bind(day2);

      id = R.id.day3;
      View day3 = rootView.findViewById(id);
      if (day3 == null) {
        break missingId;
      }
      DayItemBinding binding_day3 = DayItemBinding.bind(day3);

      id = R.id.day4;
      View day4 = rootView.findViewById(id);
      if (day4 == null) {
        break missingId;
      }
      DayItemBinding binding_day4 = DayItemBinding.bind(day4);

      id = R.id.day5;
      View day5 = rootView.findViewById(id);
      if (day5 == null) {
        break missingId;
      }
      DayItemBinding binding_day5 = DayItemBinding.bind(day5);

      id = R.id.day6;
      View day6 = rootView.findViewById(id);
      if (day6 == null) {
        break missingId;
      }
      DayItemBinding binding_day6 = DayItemBinding.bind(day6);

      id = R.id.day7;
      View day7 = rootView.findViewById(id);
      if (day7 == null) {
        break missingId;
      }
      DayItemBinding binding_day7 = DayItemBinding.bind(day7);

      // The root is cast only after all seven days are bound, so a root that is not a
      // ConstraintLayout raises ClassCastException only once every day cell was found.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      return new WeekBinding((ConstraintLayout) rootView, binding_day1, binding_day2, binding_day3,
          binding_day4, binding_day5, binding_day6, binding_day7, rootConstraintLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; this
    // line is reached only through a break, never after a nested bind failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
