/*
 * Binds a heart-rate summary layout rooted in a ConstraintLayout, exposing the check button and
 * the average, last-date and last-value text views. bind looks up ten views, including a
 * ConstraintLayout Barrier, in a fixed order. It throws a NullPointerException with the resource
 * name of the first one not found. Only after every lookup succeeds is the root cast and the
 * binding built; the four exposed views are final.
 */
package com.cyrirel.sleep.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrirel.sleep.R;

public final class HeartRateStatsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCheck;

  @NonNull
  public final TextView tvAvgBpmValue;

  @NonNull
  public final TextView tvLastDate;

  @NonNull
  public final TextView tvLastValue;

  private HeartRateStatsBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull Button btnCheck, @NonNull ImageView ivHeart, @NonNull TextView tvAvgBpmValue,
      @NonNull TextView tvBpm, @NonNull TextView tvDescription, @NonNull TextView tvLastDate,
      @NonNull TextView tvLastValue, @NonNull TextView tvMonthlyAv, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.tvAvgBpmValue = tvAvgBpmValue;
    this.tvLastDate = tvLastDate;
    this.tvLastValue = tvLastValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeartRateStatsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The Barrier is looked up first, so a layout lacking it is reported as missing barrier even
      // when other views are also absent.
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btnCheck;
      Button btnCheck = rootView.findViewById(id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.ivHeart;
      ImageView ivHeart = rootView.findViewById(id);
      if (ivHeart == null) {
        break missingId;
      }

      // findViewById is generic, so the result is cast to TextView on assignment. A view with this
      // ID but a different type throws ClassCastException rather than taking the missing-ID path.
      id = R.id.tvAvgBpmValue;
      TextView tvAvgBpmValue = rootView.findViewById(id);
      if (tvAvgBpmValue == null) {
        break missingId;
      }

      id = R.id.tvBpm;
      TextView tvBpm = rootView.findViewById(id);
      if (tvBpm == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvLastDate;
      TextView tvLastDate = rootView.findViewById(id);
      if (tvLastDate == null) {
        break missingId;
      }

      id = R.id.tvLastValue;
      TextView tvLastValue = rootView.findViewById(id);
      if (tvLastValue == null) {
        break missingId;
      }

      // tvMonthlyAv, like tvBpm, tvDescription and tvTitle, is required by bind but has no field
      // on the binding.
      id = R.id.tvMonthlyAv;
      TextView tvMonthlyAv = rootView.findViewById(id);
      if (tvMonthlyAv == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HeartRateStatsBinding((ConstraintLayout) rootView, barrier, btnCheck, ivHeart,
          tvAvgBpmValue, tvBpm, tvDescription, tvLastDate, tvLastValue, tvMonthlyAv, tvTitle);
    }
    // Reached only through a break, so id holds the first ID in the lookup order that was not
    // found under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
