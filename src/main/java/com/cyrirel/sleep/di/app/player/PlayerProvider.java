package com.cyrirel.sleep.di.app.player;

import b.e.b.c.s1;

import com.cyrirel.sleep.di.app.AudioPlayer;
import com.cyrirel.sleep.di.app.RxAnimator;
import com.cyrirel.sleep.player.audio.MediaSourceFactory;
import com.cyrirel.sleep.player.audio.StateMapper;

public final class PlayerProvider {

    public static AudioPlayer provideAlarmPlayer(PlayerFactory playerFactory,
            s1 player, StateMapper stateMapper, RxAnimator rxAnimator,
            MediaSourceFactory mediaSourceFactory) {
        return c.a.b_2.c(playerFactory.createAlarmPlayer(player, stateMapper, rxAnimator, mediaSourceFactory));
    }
}
