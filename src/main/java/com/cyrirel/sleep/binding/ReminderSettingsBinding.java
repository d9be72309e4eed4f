/*
 * Binds a reminder settings layout rooted in a ConstraintLayout: alarm and voice cards, five
 * SilentCheckbox controls, a dash view and three included step items, each with its own
 * StepItemBinding. bind walks fourteen IDs in one fixed order and binds each included step item as
 * soon as its container is found. It throws a NullPointerException naming the first absent ID. The
 * root is cast and the binding built only when all fourteen are present.
 */
package com.cyrirel.sleep.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrirel.sleep.R;
import com.cyrirel.sleep.presentation.utils.view.SilentCheckbox;

public final class ReminderSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView alarm;

  /**
   * Holds the result of StepItemBinding.bind on the breathing subview, so its views resolve inside
   * that subtree; calming and meditation are built the same way.
   */
  @NonNull
  public final StepItemBinding breathing;

  @NonNull
  public final StepItemBinding calming;

  /**
   * The checkboxes use the app's SilentCheckbox type, and each lookup casts to it. A plain
   * CheckBox under these IDs throws ClassCastException instead of the missing-ID exception.
   */
  @NonNull
  public final SilentCheckbox cbAlarm;

  @NonNull
  public final SilentCheckbox cbBreathing;

  @NonNull
  public final SilentCheckbox cbCalming;

  @NonNull
  public final SilentCheckbox cbMeditation;

  @NonNull
  public final SilentCheckbox cbVoice;

  @NonNull
  public final View dash;

  @NonNull
  public final StepItemBinding meditation;

  @NonNull
  public final CardView voice;

  private ReminderSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull CardView alarm,
      @NonNull StepItemBinding breathing, @NonNull StepItemBinding calming,
      @NonNull SilentCheckbox cbAlarm, @NonNull SilentCheckbox cbBreathing,
      @NonNull SilentCheckbox cbCalming, @NonNull SilentCheckbox cbMeditation,
      @NonNull SilentCheckbox cbVoice, @NonNull TextView content, @NonNull View dash,
      @NonNull StepItemBinding meditation, @NonNull TextView tvAlarm,
      @NonNull TextView tvAlarmTime, @NonNull CardView voice) {
    this.rootView = rootView;
    this.alarm = alarm;
    this.breathing = breathing;
    this.calming = calming;
    this.cbAlarm = cbAlarm;
    this.cbBreathing = cbBreathing;
    this.cbCalming = cbCalming;
    this.cbMeditation = cbMeditation;
    this.cbVoice = cbVoice;
    this.dash = dash;
    this.meditation = meditation;
    this.voice = voice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReminderSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.alarm;
      CardView alarm = rootView.findViewById(id);
      if (alarm == null) {
        break missingId;
      }

      id = R.id.breathing;
      View breathing = rootView.findViewById(id);
      if (breathing == null) {
        break missingId;
      }
      // The nested binding is created right after its container check, so a failure inside
      // StepItemBinding.bind for breathing surfaces before calming or any checkbox is examined.
      StepItemBinding binding_breathing = StepItemBinding.bind(breathing);

      id = R.id.calming;
      View calming = rootView.findViewById(id);
      if (calming == null) {
        break missingId;
      }
      StepItemBinding binding_calming = StepItemBinding.bind(calming);

      id = R.id.cbAlarm;
      SilentCheckbox cbAlarm = rootView.findViewById(id);
      if (cbAlarm == null) {
        break missingId;
      }

      id = R.id.cbBreathing;
      SilentCheckbox cbBreathing = rootView.findViewById(id);
      if (cbBreathing == null) {
        break missingId;
      }

      id = R.id.cbCalming;
      SilentCheckbox cbCalming = rootView.findViewById(id);
      if (cbCalming == null) {
        break missingId;
      }

      id = R.id.cbMeditation;
      SilentCheckbox cbMeditation = rootView.findViewById(id);
      if (cbMeditation == null) {
        break missingId;
      }

      id = R.id.cbVoice;
      SilentCheckbox cbVoice = rootView.findViewById(id);
      if (cbVoice == null) {
        break missingId;
      }

      // content, tvAlarm and tvAlarmTime are checked like the others, so bind fails without them,
      // although the binding keeps none of them as fields.
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dash;
      View dash = rootView.findViewById(id);
      if (dash == null) {
        break missingId;
      }

      id = R.id.meditation;
      View meditation = rootView.findViewById(id);
      if (meditation == null) {
        break missingId;
      }
      StepItemBinding binding_meditation = StepItemBinding.bind(meditation);

      id = R.id.tvAlarm;
      TextView tvAlarm = rootView.findViewById(id);
      if (tvAlarm == null) {
        break missingId;
      }

      id = R.id.tvAlarmTime;
      TextView tvAlarmTime = rootView.findViewById(id);
      if (tvAlarmTime == null) {
        break missingId;
      }

      // voice is the last lookup. If it alone is missing, all thirteen earlier checks and the
      // three nested binds have already run before the exception.
      id = R.id.voice;
      CardView voice = rootView.findViewById(id);
      if (voice == null) {
        break missingId;
      }

      return new ReminderSettingsBinding((ConstraintLayout) rootView, alarm, binding_breathing,
          binding_calming, cbAlarm, cbBreathing, cbCalming, cbMeditation, cbVoice, content, dash,
          binding_meditation, tvAlarm, tvAlarmTime, voice);
    }
    // id is left at whichever of the fourteen IDs failed first, and that ID becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
