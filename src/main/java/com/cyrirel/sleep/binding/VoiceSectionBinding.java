/*
 * Binds a section with a ConstraintLayout root, a states frame, a title text and three included
 * sub-layouts. Each sub-layout is bound through its own class: RecyclerListBinding for
 * voiceContent, VoiceDemoBinding for voiceDemo and VoiceEmptyBinding for voiceEmpty. Only states,
 * the content binding and the empty binding are stored as fields. The title and the demo binding
 * are checked for presence and then not kept.
 */
package com.cyrirel.sleep.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyrirel.sleep.R;

public final class VoiceSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout states;

  @NonNull
  public final RecyclerListBinding voiceContent;

  @NonNull
  public final VoiceEmptyBinding voiceEmpty;

  private VoiceSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootConstraintLayout, @NonNull FrameLayout states,
      @NonNull TextView tvSnoreVoice, @NonNull RecyclerListBinding voiceContent,
      @NonNull VoiceDemoBinding voiceDemo, @NonNull VoiceEmptyBinding voiceEmpty) {
    this.rootView = rootView;
    this.states = states;
    this.voiceContent = voiceContent;
    this.voiceEmpty = voiceEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceSectionBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported in the exception.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails with
      // ClassCastException ahead of any missing-id report.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.states;
      FrameLayout states = (FrameLayout) rootView.findViewById(id);
      if (states == null) {
        break missingId;
      }

      id = R.id.tvSnoreVoice;
      TextView tvSnoreVoice = (TextView) rootView.findViewById(id);
      if (tvSnoreVoice == null) {
        break missingId;
      }

      id = R.id.voiceContent;
      View voiceContent = rootView.findViewById(id);
      if (voiceContent == null) {
        break missingId;
      }
      RecyclerListBinding binding_voiceContent = RecyclerListBinding.bind(voiceContent);

      id = R.id.voiceDemo;
      View voiceDemo = rootView.findViewById(id);
      if (voiceDemo == null) {
        break missingId;
      }
      // VoiceDemoBinding.bind throws its own NullPointerException for missing inner views, and
      // that exception leaves this method without reaching the error path below. Because each
      // include is bound right after it is found, such a failure inside voiceDemo stops bind
      // before voiceEmpty is looked up.
      VoiceDemoBinding binding_voiceDemo = VoiceDemoBinding.bind(voiceDemo);

      id = R.id.voiceEmpty;
      View voiceEmpty = rootView.findViewById(id);
      if (voiceEmpty == null) {
        break missingId;
      }
      VoiceEmptyBinding binding_voiceEmpty = VoiceEmptyBinding.bind(voiceEmpty);

      // The same root instance is passed twice, as rootView and as rootConstraintLayout; only the
      // first is stored.
      return new VoiceSectionBinding(rootConstraintLayout, rootConstraintLayout, states,
          tvSnoreVoice, binding_voiceContent, binding_voiceDemo, binding_voiceEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
