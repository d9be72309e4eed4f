// Stand-in for ExoPlayer's mediasession extension 2.14 (served only as 2.19.1, see MediaSessionConnector): the queue
// navigator that fills the session's queue from the player's timeline, one item per window (the window index is the
// queue id, the description comes from getMediaDescription), at most maxQueueSize windows around the current one, and
// skips between windows through the ControlDispatcher.
package com.google.android.exoplayer2.ext.mediasession;

import android.os.Bundle;
import android.os.ResultReceiver;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ControlDispatcher;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class TimelineQueueNavigator implements MediaSessionConnector.QueueNavigator {

    public static final int DEFAULT_MAX_QUEUE_SIZE = 10;
    private static final long MAX_POSITION_FOR_SEEK_TO_PREVIOUS = 3000;

    private final MediaSessionCompat mediaSession;
    private final Timeline.Window window = new Timeline.Window();
    private final int maxQueueSize;
    private long activeQueueItemId = MediaSessionCompat.QueueItem.UNKNOWN_ID;

    public TimelineQueueNavigator(MediaSessionCompat mediaSession) {
        this(mediaSession, DEFAULT_MAX_QUEUE_SIZE);
    }

    public TimelineQueueNavigator(MediaSessionCompat mediaSession, int maxQueueSize) {
        this.mediaSession = mediaSession;
        this.maxQueueSize = maxQueueSize;
    }

    /** The description of the window at windowIndex, shown as its queue item. */
    public abstract MediaDescriptionCompat getMediaDescription(Player player, int windowIndex);

    @Override
    public long getSupportedQueueNavigatorActions(Player player) {
        Timeline timeline = player.getCurrentTimeline();
        if (timeline.isEmpty() || player.isPlayingAd()) {
            return 0;
        }
        long actions = 0;
        if (timeline.getWindowCount() > 1) {
            actions |= PlaybackStateCompat.ACTION_SKIP_TO_QUEUE_ITEM;
        }
        timeline.getWindow(player.getCurrentWindowIndex(), window);
        if (window.isSeekable || !window.isDynamic || player.hasPrevious()) {
            actions |= PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS;
        }
        if (window.isDynamic || player.hasNext()) {
            actions |= PlaybackStateCompat.ACTION_SKIP_TO_NEXT;
        }
        return actions;
    }

    @Override
    public final void onTimelineChanged(Player player) {
        publishFloatingQueueWindow(player);
    }

    @Override
    public final void onCurrentWindowIndexChanged(Player player) {
        if (activeQueueItemId == MediaSessionCompat.QueueItem.UNKNOWN_ID
                || player.getCurrentTimeline().getWindowCount() > maxQueueSize) {
            publishFloatingQueueWindow(player);
        } else if (!player.getCurrentTimeline().isEmpty()) {
            activeQueueItemId = player.getCurrentWindowIndex();
        }
    }

    @Override
    public final long getActiveQueueItemId(@Nullable Player player) {
        return activeQueueItemId;
    }

    @Override
    public void onSkipToPrevious(Player player, ControlDispatcher controlDispatcher) {
        Timeline timeline = player.getCurrentTimeline();
        if (timeline.isEmpty() || player.isPlayingAd()) {
            return;
        }
        int windowIndex = player.getCurrentWindowIndex();
        timeline.getWindow(windowIndex, window);
        int previousWindowIndex = player.getPreviousWindowIndex();
        if (previousWindowIndex != C.INDEX_UNSET
                && (player.getCurrentPosition() <= MAX_POSITION_FOR_SEEK_TO_PREVIOUS
                        || (window.isDynamic && !window.isSeekable))) {
            controlDispatcher.dispatchSeekTo(player, previousWindowIndex, C.TIME_UNSET);
        } else {
            controlDispatcher.dispatchSeekTo(player, windowIndex, 0);
        }
    }

    @Override
    public void onSkipToQueueItem(Player player, ControlDispatcher controlDispatcher, long id) {
        Timeline timeline = player.getCurrentTimeline();
        if (timeline.isEmpty() || player.isPlayingAd()) {
            return;
        }
        int windowIndex = (int) id;
        if (0 <= windowIndex && windowIndex < timeline.getWindowCount()) {
            controlDispatcher.dispatchSeekTo(player, windowIndex, C.TIME_UNSET);
        }
    }

    @Override
    public void onSkipToNext(Player player, ControlDispatcher controlDispatcher) {
        Timeline timeline = player.getCurrentTimeline();
        if (timeline.isEmpty() || player.isPlayingAd()) {
            return;
        }
        int windowIndex = player.getCurrentWindowIndex();
        int nextWindowIndex = player.getNextWindowIndex();
        if (nextWindowIndex != C.INDEX_UNSET) {
            controlDispatcher.dispatchSeekTo(player, nextWindowIndex, C.TIME_UNSET);
        } else if (timeline.getWindow(windowIndex, window).isLive()) {
            controlDispatcher.dispatchSeekTo(player, windowIndex, C.TIME_UNSET);
        }
    }

    @Override
    public boolean onCommand(Player player, ControlDispatcher controlDispatcher, String command,
            @Nullable Bundle extras, @Nullable ResultReceiver cb) {
        return false;
    }

    private void publishFloatingQueueWindow(Player player) {
        Timeline timeline = player.getCurrentTimeline();
        if (timeline.isEmpty()) {
            mediaSession.setQueue(Collections.emptyList());
            activeQueueItemId = MediaSessionCompat.QueueItem.UNKNOWN_ID;
            return;
        }
        int queueSize = Math.min(maxQueueSize, timeline.getWindowCount());
        boolean shuffleModeEnabled = player.getShuffleModeEnabled();
        int currentWindowIndex = player.getCurrentWindowIndex();
        List<MediaSessionCompat.QueueItem> queue = new ArrayList<>();
        queue.add(queueItem(player, currentWindowIndex));
        int firstWindowIndex = currentWindowIndex;
        int lastWindowIndex = currentWindowIndex;
        while ((firstWindowIndex != C.INDEX_UNSET || lastWindowIndex != C.INDEX_UNSET) && queue.size() < queueSize) {
            if (lastWindowIndex != C.INDEX_UNSET) {
                lastWindowIndex = timeline.getNextWindowIndex(lastWindowIndex, Player.REPEAT_MODE_OFF, shuffleModeEnabled);
                if (lastWindowIndex != C.INDEX_UNSET) {
                    queue.add(queueItem(player, lastWindowIndex));
                }
            }
            if (firstWindowIndex != C.INDEX_UNSET && queue.size() < queueSize) {
                firstWindowIndex = timeline.getPreviousWindowIndex(firstWindowIndex, Player.REPEAT_MODE_OFF, shuffleModeEnabled);
                if (firstWindowIndex != C.INDEX_UNSET) {
                    queue.add(0, queueItem(player, firstWindowIndex));
                }
            }
        }
        mediaSession.setQueue(queue);
        activeQueueItemId = currentWindowIndex;
    }

    private MediaSessionCompat.QueueItem queueItem(Player player, int windowIndex) {
        return new MediaSessionCompat.QueueItem(getMediaDescription(player, windowIndex), windowIndex);
    }
}
