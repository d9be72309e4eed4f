/*
 * Binds the activity_voice_records screen: the date switcher, the back icon, the next and previous
 * buttons, the title, the divider, and a FrameLayout of states holding three included layouts.
 * bind checks each required id in a fixed order. Each included root (loading, voiceContent,
 * voiceEmpty) is wrapped in its own binding class, so callers reach nested views through those
 * objects rather than through this class. The root itself is a StatusPaddingConstraintLayout and
 * is stored twice, as rootView and as screenLayout. A missing id ends bind with a
 * NullPointerException that names the resource.
 */
package com.cyrirel.sleep.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrirel.sleep.R;
import com.cyrirel.sleep.presentation.utils.view.StatusPaddingConstraintLayout;

public final class ActivityVoiceRecordsBinding implements ViewBinding {
  @NonNull
  private final StatusPaddingConstraintLayout rootView;

  @NonNull
  public final TextSwitcher dateTextSwitch;

  @NonNull
  public final ImageView back;

  @NonNull
  public final EmptyBinding loading;

  @NonNull
  public final StatusPaddingConstraintLayout screenLayout;

  @NonNull
  public final TextView screenTitle;

  @NonNull
  public final FrameLayout states;

  @NonNull
  public final ImageButton switchToNext;

  @NonNull
  public final ImageButton switchToPrev;

  @NonNull
  public final View titleDivider;

  @NonNull
  public final RecyclerListBinding voiceContent;

  @NonNull
  public final VoiceEmptyBinding voiceEmpty;

  private ActivityVoiceRecordsBinding(@NonNull StatusPaddingConstraintLayout rootView,
      @NonNull TextSwitcher dateSwitcher, @NonNull ImageView back, @NonNull EmptyBinding loading,
      @NonNull StatusPaddingConstraintLayout screenLayout, @NonNull TextView screenTitle,
      @NonNull FrameLayout states, @NonNull ImageButton switchToNext,
      @NonNull ImageButton switchToPrev, @NonNull View titleDivider,
      @NonNull RecyclerListBinding voiceContent, @NonNull VoiceEmptyBinding voiceEmpty) {
    this.rootView = rootView;
    this.dateTextSwitch = dateSwitcher;
    this.back = back;
    this.loading = loading;
    this.screenLayout = screenLayout;
    this.screenTitle = screenTitle;
    this.states = states;
    this.switchToNext = switchToNext;
    this.switchToPrev = switchToPrev;
    this.titleDivider = titleDivider;
    this.voiceContent = voiceContent;
    this.voiceEmpty = voiceEmpty;
  }

  @Override
  @NonNull
  public StatusPaddingConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the parent only shapes the root's layout params; attaching is a
    // separate step.
    View root = inflater.inflate(R.layout.activity_voice_records, parent, false);
    // If attachToParent is true while parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceRecordsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The first failed lookup sets id and leaves the block; later views are then not looked up at
    // all.
    missingId: {
      TextSwitcher dateSwitcher = rootView.findViewById(R.id.dateTextSwitch);
      if (dateSwitcher == null) {
        id = R.id.dateTextSwitch;
        break missingId;
      }
      ImageView back = rootView.findViewById(R.id.ivBack);
      if (back == null) {
        id = R.id.ivBack;
        break missingId;
      }
      // The included layout is found by the id of its include, then wrapped just below.
      View loading = rootView.findViewById(R.id.loading);
      if (loading == null) {
        id = R.id.loading;
        break missingId;
      }
      // Wrapping happens right after the null check, before the remaining lookups, so the included
      // view is already bound when a later id turns out to be missing.
      EmptyBinding loadingBinding = EmptyBinding.bind(loading);
      // No lookup is made for screenLayout: it is the root cast to its real type, so it cannot be
      // missing, and it is the same object that getRoot returns.
      StatusPaddingConstraintLayout screenLayout = (StatusPaddingConstraintLayout) rootView;
      TextView screenTitle = rootView.findViewById(R.id.screenTitle);
      if (screenTitle == null) {
        id = R.id.screenTitle;
        break missingId;
      }
      FrameLayout states = rootView.findViewById(R.id.states);
      if (states == null) {
        id = R.id.states;
        break missingId;
      }
      ImageButton switchToNext = rootView.findViewById(R.id.switchToNext);
      if (switchToNext == null) {
        id = R.id.switchToNext;
        break missingId;
      }
      ImageButton switchToPrev = rootView.findViewById(R.id.switchToPrev);
      if (switchToPrev == null) {
        id = R.id.switchToPrev;
        break missingId;
      }
      View titleDivider = rootView.findViewById(R.id.titleDivider);
      if (titleDivider == null) {
        id = R.id.titleDivider;
        break missingId;
      }
      View voiceContent = rootView.findViewById(R.id.voiceContent);
      if (voiceContent == null) {
        id = R.id.voiceContent;
        break missingId;
      }
      // voiceContent is exposed only through RecyclerListBinding, which gives callers typed access
      // to the views of the list layout.
      RecyclerListBinding voiceContentBinding = RecyclerListBinding.bind(voiceContent);
      View voiceEmpty = rootView.findViewById(R.id.voiceEmpty);
      if (voiceEmpty == null) {
        id = R.id.voiceEmpty;
        break missingId;
      }
      // voiceEmpty is the last required view; once it is bound, every check has passed.
      VoiceEmptyBinding voiceEmptyBinding = VoiceEmptyBinding.bind(voiceEmpty);
      // The root is cast again here for rootView; both casts need the layout's root to be a
      // StatusPaddingConstraintLayout.
      return new ActivityVoiceRecordsBinding((StatusPaddingConstraintLayout) rootView, dateSwitcher,
          back, loadingBinding, screenLayout, screenTitle, states, switchToNext, switchToPrev,
          titleDivider, voiceContentBinding, voiceEmptyBinding);
    }
    // Only the failed path reaches this point, with id set by the break that fired.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
