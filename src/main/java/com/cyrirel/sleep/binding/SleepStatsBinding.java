/*
 * Binds a sleep statistics layout rooted in a ConstraintLayout and made of four included info
 * cards, each wrapped in its own InfoCardBinding. bind finds each card's container and binds it
 * immediately. It also requires a firstRowBarrier and a tvSleep text view, and throws a
 * NullPointerException naming the first ID not found. The root itself serves as rootLayout, so
 * that entry needs no lookup.
 */
package com.cyrirel.sleep.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrirel.sleep.R;

public final class SleepStatsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InfoCardBinding debt;

  @NonNull
  public final InfoCardBinding duration;

  @NonNull
  public final InfoCardBinding fallAsleep;

  @NonNull
  public final InfoCardBinding wokeUp;

  private SleepStatsBinding(@NonNull ConstraintLayout rootView, @NonNull InfoCardBinding debt,
      @NonNull InfoCardBinding duration, @NonNull InfoCardBinding fallAsleep,
      @NonNull Barrier firstRowBarrier, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView tvSleep, @NonNull InfoCardBinding wokeUp) {
    this.rootView = rootView;
    this.debt = debt;
    this.duration = duration;
    this.fallAsleep = fallAsleep;
    this.wokeUp = wokeUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SleepStatsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.debt;
      View debt = rootView.findViewById(id);
      if (debt == null) {
        break missingId;
      }
      // InfoCardBinding.bind runs on the debt subview alone. An exception from it is not caught
      // here and reaches the caller before duration is looked up.
      InfoCardBinding binding_debt = InfoCardBinding.bind(debt);

      id = R.id.duration;
      View duration = rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }
      InfoCardBinding binding_duration = InfoCardBinding.bind(duration);

      id = R.id.fallAsleep;
      View fallAsleep = rootView.findViewById(id);
      if (fallAsleep == null) {
        break missingId;
      }
      InfoCardBinding binding_fallAsleep = InfoCardBinding.bind(fallAsleep);

      id = R.id.firstRowBarrier;
      Barrier firstRowBarrier = rootView.findViewById(id);
      if (firstRowBarrier == null) {
        break missingId;
      }

      // rootLayout is the root cast to ConstraintLayout rather than a findViewById result, so it
      // can never take the missing-ID path. A root of another type throws ClassCastException here,
      // before tvSleep and wokeUp are checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tvSleep;
      TextView tvSleep = rootView.findViewById(id);
      if (tvSleep == null) {
        break missingId;
      }

      // wokeUp is checked after tvSleep, so its card is bound last, once every other required view
      // is known to be present.
      id = R.id.wokeUp;
      View wokeUp = rootView.findViewById(id);
      if (wokeUp == null) {
        break missingId;
      }
      InfoCardBinding binding_wokeUp = InfoCardBinding.bind(wokeUp);

      return new SleepStatsBinding((ConstraintLayout) rootView, binding_debt, binding_duration,
          binding_fallAsleep, firstRowBarrier, rootLayout, tvSleep, binding_wokeUp);
    }
    // Reached only through a break, with id holding the first ID in lookup order that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
