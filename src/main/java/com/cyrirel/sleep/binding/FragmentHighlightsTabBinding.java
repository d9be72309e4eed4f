/*
 * Binds the highlights tab: a scrollable screen with a date switcher, a calendar button, and
 * sections for sleep stats, heart rate, voice, the week, two gadget cards, a loading view and a
 * no-data prompt. inflate passes the inflated root to bind. bind looks up each required id in a
 * fixed order, and every view that is the root of an included layout is wrapped in that layout's
 * binding class as soon as it is found. The constructor then copies the results into public
 * fields. The first id that cannot be found ends bind with a NullPointerException carrying that
 * id's resource name, and no binding is returned.
 */
package com.cyrirel.sleep.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrirel.sleep.R;
import com.cyrirel.sleep.presentation.utils.view.StatusPaddingConstraintLayout;

public final class FragmentHighlightsTabBinding implements ViewBinding {
  @NonNull
  private final StatusPaddingConstraintLayout rootView;

  @NonNull
  public final ImageButton calendar;

  @NonNull
  public final TextSwitcher dateSwitcher;

  @NonNull
  public final GadgetCardBinding gadgetCardBottom;

  @NonNull
  public final GadgetCardBinding gadgetCardTop;

  @NonNull
  public final FrameLayout hrContainer;

  @NonNull
  public final HeartRateStatsBinding hrContent;

  @NonNull
  public final HeartPulseBinding hrEmpty;

  @NonNull
  public final EmptyBinding loading;

  @NonNull
  public final RitualPromptBinding noData;

  @NonNull
  public final StatusPaddingConstraintLayout screenLayout;

  @NonNull
  public final TextView screenTitle;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SleepStatsBinding sleepView;

  @NonNull
  public final View titleDivider;

  @NonNull
  public final VoiceSectionBinding voiceView;

  @NonNull
  public final WeekBinding weekView;

  private FragmentHighlightsTabBinding(@NonNull StatusPaddingConstraintLayout rootView,
      @NonNull TextSwitcher dateSwitcher,
      @NonNull GadgetCardBinding gadgetCardBottom, @NonNull GadgetCardBinding gadgetCardTop,
      @NonNull FrameLayout hrContainer, @NonNull HeartRateStatsBinding hrContent,
      @NonNull HeartPulseBinding hrEmpty, @NonNull ImageButton calendar,
      @NonNull EmptyBinding loading,
      @NonNull RitualPromptBinding noData, @NonNull StatusPaddingConstraintLayout screenLayout,
      @NonNull TextView screenTitle, @NonNull ConstraintLayout scrollContent,
      @NonNull ScrollView scrollView, @NonNull Barrier sleepBarrier,
      @NonNull SleepStatsBinding sleepView, @NonNull View titleDivider,
      @NonNull VoiceSectionBinding voiceView, @NonNull WeekBinding weekView) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.dateSwitcher = dateSwitcher;
    this.gadgetCardBottom = gadgetCardBottom;
    this.gadgetCardTop = gadgetCardTop;
    this.hrContainer = hrContainer;
    this.hrContent = hrContent;
    this.hrEmpty = hrEmpty;
    this.loading = loading;
    this.noData = noData;
    this.screenLayout = screenLayout;
    this.screenTitle = screenTitle;
    this.scrollView = scrollView;
    this.sleepView = sleepView;
    this.titleDivider = titleDivider;
    this.voiceView = voiceView;
    this.weekView = weekView;
  }

  @Override
  @NonNull
  public StatusPaddingConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHighlightsTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHighlightsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attach set to false makes the root use layout params matched to the
    // parent, while keeping attachment optional.
    View root = inflater.inflate(R.layout.fragment_highlights_tab, parent, false);
    // When true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHighlightsTabBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A failed check stores its id and breaks out of the block; the return at the end of the block
    // runs only if no break happened.
    missingId: {
      // Checks follow this source order, not field order. If dateSwitcher and weekView are both
      // absent, the message names dateSwitcher.
      TextSwitcher dateSwitcher = rootView.findViewById(R.id.dateSwitcher);
      if (dateSwitcher == null) {
        id = R.id.dateSwitcher;
        break missingId;
      }
      View gadgetCardBottom = rootView.findViewById(R.id.gadgetCardBottom);
      if (gadgetCardBottom == null) {
        id = R.id.gadgetCardBottom;
        break missingId;
      }
      // Top and bottom cards use the same binding class, but each wraps its own found view, so the
      // two instances never share child views.
      GadgetCardBinding gadgetCardBottomBinding = GadgetCardBinding.bind(gadgetCardBottom);
      View gadgetCardTop = rootView.findViewById(R.id.gadgetCardTop);
      if (gadgetCardTop == null) {
        id = R.id.gadgetCardTop;
        break missingId;
      }
      GadgetCardBinding gadgetCardTopBinding = GadgetCardBinding.bind(gadgetCardTop);
      // hrContainer is kept as a plain FrameLayout, while hrContent and hrEmpty, checked next, are
      // each wrapped in their own binding classes.
      FrameLayout hrContainer = rootView.findViewById(R.id.hrContainer);
      if (hrContainer == null) {
        id = R.id.hrContainer;
        break missingId;
      }
      View hrContent = rootView.findViewById(R.id.hrContent);
      if (hrContent == null) {
        id = R.id.hrContent;
        break missingId;
      }
      HeartRateStatsBinding hrContentBinding = HeartRateStatsBinding.bind(hrContent);
      View hrEmpty = rootView.findViewById(R.id.hrEmpty);
      if (hrEmpty == null) {
        id = R.id.hrEmpty;
        break missingId;
      }
      HeartPulseBinding hrEmptyBinding = HeartPulseBinding.bind(hrEmpty);
      // calendar is looked up here, after the heart-rate views, although its field comes first in
      // the class; the error order follows these checks.
      ImageButton calendar = rootView.findViewById(R.id.ivCalendar);
      if (calendar == null) {
        id = R.id.ivCalendar;
        break missingId;
      }
      View loading = rootView.findViewById(R.id.loading);
      if (loading == null) {
        id = R.id.loading;
        break missingId;
      }
      EmptyBinding loadingBinding = EmptyBinding.bind(loading);
      View noData = rootView.findViewById(R.id.noData);
      if (noData == null) {
        id = R.id.noData;
        break missingId;
      }
      RitualPromptBinding noDataBinding = RitualPromptBinding.bind(noData);
      // screenLayout is the root itself, so it needs no lookup and cannot be the missing view.
      StatusPaddingConstraintLayout screenLayout = (StatusPaddingConstraintLayout) rootView;
      TextView screenTitle = rootView.findViewById(R.id.screenTitle);
      if (screenTitle == null) {
        id = R.id.screenTitle;
        break missingId;
      }
      // scrollContent must exist for bind to succeed, even though it is typed only as a
      // ConstraintLayout here.
      ConstraintLayout scrollContent = rootView.findViewById(R.id.scrollContent);
      if (scrollContent == null) {
        id = R.id.scrollContent;
        break missingId;
      }
      ScrollView scrollView = rootView.findViewById(R.id.scrollView);
      if (scrollView == null) {
        id = R.id.scrollView;
        break missingId;
      }
      // A Barrier is a View, so findViewById can return it and it is null-checked like the other
      // views.
      Barrier sleepBarrier = rootView.findViewById(R.id.sleepBarrier);
      if (sleepBarrier == null) {
        id = R.id.sleepBarrier;
        break missingId;
      }
      View sleepView = rootView.findViewById(R.id.sleepView);
      if (sleepView == null) {
        id = R.id.sleepView;
        break missingId;
      }
      SleepStatsBinding sleepViewBinding = SleepStatsBinding.bind(sleepView);
      View titleDivider = rootView.findViewById(R.id.titleDivider);
      if (titleDivider == null) {
        id = R.id.titleDivider;
        break missingId;
      }
      View voiceView = rootView.findViewById(R.id.voiceView);
      if (voiceView == null) {
        id = R.id.voiceView;
        break missingId;
      }
      VoiceSectionBinding voiceViewBinding = VoiceSectionBinding.bind(voiceView);
      View weekView = rootView.findViewById(R.id.weekView);
      if (weekView == null) {
        id = R.id.weekView;
        break missingId;
      }
      // weekView is the last required lookup; once it is wrapped, every check has passed.
      WeekBinding weekViewBinding = WeekBinding.bind(weekView);
      // The arguments follow the constructor's parameter order, which places calendar after
      // hrEmpty. Reordering them means changing that signature as well, or values will land in the
      // wrong fields.
      return new FragmentHighlightsTabBinding((StatusPaddingConstraintLayout) rootView,
          dateSwitcher, gadgetCardBottomBinding, gadgetCardTopBinding, hrContainer, hrContentBinding,
          hrEmptyBinding, calendar, loadingBinding, noDataBinding, screenLayout, screenTitle,
          scrollContent, scrollView, sleepBarrier, sleepViewBinding, titleDivider, voiceViewBinding,
          weekViewBinding);
    }
    // Runs only after a break, turning the stored id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
