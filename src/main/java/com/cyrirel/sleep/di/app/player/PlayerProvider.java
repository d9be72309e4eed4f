/*
 * Builds an AudioPlayer from PlayerFactory.createAlarmPlayer, taking the same four
 * already-resolved inputs that PlayerFactory2 passes to createMusicPlayer. No Provider type is
 * offered here, and a null result raises a NullPointerException.
 */
package com.cyrirel.sleep.di.app.player;

import com.google.android.exoplayer2.SimpleExoPlayer;

import com.cyrirel.sleep.di.app.AudioPlayer;
import com.cyrirel.sleep.di.app.RxAnimator;
import com.cyrirel.sleep.player.audio.MediaSourceFactory;
import com.cyrirel.sleep.player.audio.StateMapper;

public final class PlayerProvider {

    public static AudioPlayer provideAlarmPlayer(PlayerFactory playerFactory,
            SimpleExoPlayer player, StateMapper stateMapper, RxAnimator rxAnimator,
            MediaSourceFactory mediaSourceFactory) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(playerFactory.createAlarmPlayer(player, stateMapper, rxAnimator, mediaSourceFactory));
    }
}
