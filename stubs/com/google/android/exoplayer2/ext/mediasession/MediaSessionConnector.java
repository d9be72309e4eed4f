// Stand-in for ExoPlayer's mediasession extension 2.14 (com.google.android.exoplayer:extension-mediasession is served
// only as 2.19.1, which needs core 2.19 and has no ControlDispatcher): a small working connector between a Player and
// a MediaSessionCompat. It listens to the player and mirrors its state into the session (PlaybackStateCompat: state,
// position, speed, error, actions, active queue item; metadata from the active queue item), and forwards the session's
// transport controls to the player through the ControlDispatcher (play, pause, stop, seek, fast forward, rewind,
// repeat, shuffle), the PlaybackPreparer (prepare*, play from media id/search/uri, commands) and the QueueNavigator
// (skip to next/previous/queue item).
package com.google.android.exoplayer2.ext.mediasession;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.os.SystemClock;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ControlDispatcher;
import com.google.android.exoplayer2.DefaultControlDispatcher;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.Util;

import java.util.List;

public final class MediaSessionConnector {

    /** Receives custom commands sent to the session. */
    public interface CommandReceiver {
        boolean onCommand(Player player, ControlDispatcher controlDispatcher, String command,
                @Nullable Bundle extras, @Nullable ResultReceiver cb);
    }

    /** Prepares the player for the session's prepare and play-from requests. */
    public interface PlaybackPreparer extends CommandReceiver {
        long ACTIONS = PlaybackStateCompat.ACTION_PREPARE
                | PlaybackStateCompat.ACTION_PREPARE_FROM_MEDIA_ID
                | PlaybackStateCompat.ACTION_PREPARE_FROM_SEARCH
                | PlaybackStateCompat.ACTION_PREPARE_FROM_URI
                | PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID
                | PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH
                | PlaybackStateCompat.ACTION_PLAY_FROM_URI;

        long getSupportedPrepareActions();

        void onPrepare(boolean playWhenReady);

        void onPrepareFromMediaId(String mediaId, boolean playWhenReady, @Nullable Bundle extras);

        void onPrepareFromSearch(String query, boolean playWhenReady, @Nullable Bundle extras);

        void onPrepareFromUri(Uri uri, boolean playWhenReady, @Nullable Bundle extras);
    }

    /** Keeps the session's queue and handles the skip actions. */
    public interface QueueNavigator extends CommandReceiver {
        long ACTIONS = PlaybackStateCompat.ACTION_SKIP_TO_QUEUE_ITEM
                | PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS;

        long getSupportedQueueNavigatorActions(Player player);

        void onTimelineChanged(Player player);

        void onCurrentWindowIndexChanged(Player player);

        long getActiveQueueItemId(@Nullable Player player);

        void onSkipToPrevious(Player player, ControlDispatcher controlDispatcher);

        void onSkipToQueueItem(Player player, ControlDispatcher controlDispatcher, long id);

        void onSkipToNext(Player player, ControlDispatcher controlDispatcher);
    }

    private static final long BASE_PLAYBACK_ACTIONS = PlaybackStateCompat.ACTION_PLAY_PAUSE
            | PlaybackStateCompat.ACTION_PLAY
            | PlaybackStateCompat.ACTION_PAUSE
            | PlaybackStateCompat.ACTION_STOP
            | PlaybackStateCompat.ACTION_SET_SHUFFLE_MODE
            | PlaybackStateCompat.ACTION_SET_REPEAT_MODE;

    public final MediaSessionCompat mediaSession;

    private final ComponentListener componentListener = new ComponentListener();
    @Nullable private Player player;
    private ControlDispatcher controlDispatcher = new DefaultControlDispatcher();
    @Nullable private PlaybackPreparer playbackPreparer;
    @Nullable private QueueNavigator queueNavigator;

    public MediaSessionConnector(MediaSessionCompat mediaSession) {
        this.mediaSession = mediaSession;
        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS
                | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
        mediaSession.setCallback(componentListener, new Handler(Util.getCurrentOrMainLooper()));
    }

    /** Connects the player (null disconnects): its state goes to the session, the session's controls to it. */
    public void setPlayer(@Nullable Player player) {
        if (this.player != null) {
            this.player.removeListener(componentListener);
        }
        this.player = player;
        if (player != null) {
            player.addListener(componentListener);
        }
        invalidateMediaSessionQueue();
        invalidateMediaSessionPlaybackState();
        invalidateMediaSessionMetadata();
    }

    public void setPlaybackPreparer(@Nullable PlaybackPreparer playbackPreparer) {
        this.playbackPreparer = playbackPreparer;
        invalidateMediaSessionPlaybackState();
    }

    public void setControlDispatcher(@Nullable ControlDispatcher controlDispatcher) {
        this.controlDispatcher =
                controlDispatcher == null ? new DefaultControlDispatcher() : controlDispatcher;
        invalidateMediaSessionPlaybackState();
    }

    public void setQueueNavigator(@Nullable QueueNavigator queueNavigator) {
        this.queueNavigator = queueNavigator;
        invalidateMediaSessionQueue();
        invalidateMediaSessionPlaybackState();
        invalidateMediaSessionMetadata();
    }

    /** Writes the player's current state, position and available actions into the session. */
    public void invalidateMediaSessionPlaybackState() {
        PlaybackStateCompat.Builder builder = new PlaybackStateCompat.Builder();
        Player player = this.player;
        if (player == null) {
            builder.setActions(buildPrepareActions()).setState(PlaybackStateCompat.STATE_NONE, 0, 0f, 0);
            mediaSession.setRepeatMode(PlaybackStateCompat.REPEAT_MODE_NONE);
            mediaSession.setShuffleMode(PlaybackStateCompat.SHUFFLE_MODE_NONE);
            mediaSession.setPlaybackState(builder.build());
            return;
        }
        ExoPlaybackException error = player.getPlayerError();
        int state = error != null
                ? PlaybackStateCompat.STATE_ERROR
                : sessionState(player.getPlaybackState(), player.getPlayWhenReady());
        if (error != null) {
            builder.setErrorMessage(PlaybackStateCompat.ERROR_CODE_UNKNOWN_ERROR, error.getMessage());
        }
        long activeQueueItemId = queueNavigator != null
                ? queueNavigator.getActiveQueueItemId(player)
                : MediaSessionCompat.QueueItem.UNKNOWN_ID;
        float speed = player.isPlaying() ? player.getPlaybackParameters().speed : 0f;
        builder.setActions(buildPrepareActions() | buildPlaybackActions(player))
                .setActiveQueueItemId(activeQueueItemId)
                .setBufferedPosition(player.getBufferedPosition())
                .setState(state, player.getCurrentPosition(), speed, SystemClock.elapsedRealtime());
        int repeatMode = player.getRepeatMode();
        mediaSession.setRepeatMode(repeatMode == Player.REPEAT_MODE_ONE
                ? PlaybackStateCompat.REPEAT_MODE_ONE
                : repeatMode == Player.REPEAT_MODE_ALL
                        ? PlaybackStateCompat.REPEAT_MODE_ALL
                        : PlaybackStateCompat.REPEAT_MODE_NONE);
        mediaSession.setShuffleMode(player.getShuffleModeEnabled()
                ? PlaybackStateCompat.SHUFFLE_MODE_ALL
                : PlaybackStateCompat.SHUFFLE_MODE_NONE);
        mediaSession.setPlaybackState(builder.build());
    }

    /** Lets the queue navigator rebuild the session's queue from the player's timeline. */
    public void invalidateMediaSessionQueue() {
        if (queueNavigator != null && player != null) {
            queueNavigator.onTimelineChanged(player);
        }
    }

    /** Writes the active queue item's description and the duration into the session's metadata. */
    public void invalidateMediaSessionMetadata() {
        Player player = this.player;
        if (player == null) {
            mediaSession.setMetadata(null);
            return;
        }
        MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
        long duration = player.isCurrentWindowDynamic() || player.getDuration() == C.TIME_UNSET
                ? -1 : player.getDuration();
        builder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration);
        long activeQueueItemId = queueNavigator != null
                ? queueNavigator.getActiveQueueItemId(player)
                : MediaSessionCompat.QueueItem.UNKNOWN_ID;
        List<MediaSessionCompat.QueueItem> queue = mediaSession.getController().getQueue();
        if (activeQueueItemId != MediaSessionCompat.QueueItem.UNKNOWN_ID && queue != null) {
            for (MediaSessionCompat.QueueItem item : queue) {
                if (item.getQueueId() != activeQueueItemId) continue;
                MediaDescriptionCompat description = item.getDescription();
                if (description.getTitle() != null) {
                    String title = String.valueOf(description.getTitle());
                    builder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, title);
                    builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, title);
                }
                if (description.getSubtitle() != null) {
                    builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE,
                            String.valueOf(description.getSubtitle()));
                }
                if (description.getDescription() != null) {
                    builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION,
                            String.valueOf(description.getDescription()));
                }
                if (description.getIconBitmap() != null) {
                    builder.putBitmap(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON, description.getIconBitmap());
                }
                if (description.getIconUri() != null) {
                    builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI,
                            String.valueOf(description.getIconUri()));
                }
                if (description.getMediaId() != null) {
                    builder.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, description.getMediaId());
                }
                break;
            }
        }
        mediaSession.setMetadata(builder.build());
    }

    private static int sessionState(int playbackState, boolean playWhenReady) {
        switch (playbackState) {
            case Player.STATE_BUFFERING:
                return playWhenReady ? PlaybackStateCompat.STATE_BUFFERING : PlaybackStateCompat.STATE_PAUSED;
            case Player.STATE_READY:
                return playWhenReady ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED;
            case Player.STATE_ENDED:
                return PlaybackStateCompat.STATE_STOPPED;
            default:
                return PlaybackStateCompat.STATE_NONE;
        }
    }

    private long buildPrepareActions() {
        return playbackPreparer == null ? 0 : playbackPreparer.getSupportedPrepareActions() & PlaybackPreparer.ACTIONS;
    }

    private long buildPlaybackActions(Player player) {
        long actions = BASE_PLAYBACK_ACTIONS;
        if (!player.getCurrentTimeline().isEmpty() && !player.isPlayingAd() && player.isCurrentWindowSeekable()) {
            actions |= PlaybackStateCompat.ACTION_SEEK_TO;
            if (controlDispatcher.isFastForwardEnabled()) actions |= PlaybackStateCompat.ACTION_FAST_FORWARD;
            if (controlDispatcher.isRewindEnabled()) actions |= PlaybackStateCompat.ACTION_REWIND;
        }
        if (queueNavigator != null) {
            actions |= queueNavigator.getSupportedQueueNavigatorActions(player) & QueueNavigator.ACTIONS;
        }
        return actions;
    }

    private boolean canDispatchPlaybackAction(long action) {
        return player != null && (buildPlaybackActions(player) & action) != 0;
    }

    private boolean canDispatchToPlaybackPreparer(long action) {
        return player != null && (buildPrepareActions() & action) != 0;
    }

    private boolean canDispatchToQueueNavigator(long action) {
        return player != null && queueNavigator != null
                && (queueNavigator.getSupportedQueueNavigatorActions(player) & action) != 0;
    }

    private void seekTo(Player player, int windowIndex, long positionMs) {
        controlDispatcher.dispatchSeekTo(player, windowIndex, positionMs);
    }

    private final class ComponentListener extends MediaSessionCompat.Callback implements Player.Listener {
        private int currentWindowIndex = C.INDEX_UNSET;

        // Player.Listener: mirror the player into the session

        @Override
        public void onEvents(Player player, Player.Events events) {
            boolean invalidatePlaybackState = false;
            boolean invalidateMetadata = false;
            if (events.contains(Player.EVENT_POSITION_DISCONTINUITY)) {
                if (currentWindowIndex != player.getCurrentWindowIndex()) {
                    if (queueNavigator != null) queueNavigator.onCurrentWindowIndexChanged(player);
                    invalidateMetadata = true;
                }
                invalidatePlaybackState = true;
            }
            if (events.contains(Player.EVENT_TIMELINE_CHANGED)) {
                invalidateMediaSessionQueue();
                invalidatePlaybackState = true;
                invalidateMetadata = true;
            }
            currentWindowIndex = player.getCurrentWindowIndex();
            if (events.containsAny(Player.EVENT_PLAYBACK_STATE_CHANGED, Player.EVENT_PLAY_WHEN_READY_CHANGED,
                    Player.EVENT_IS_PLAYING_CHANGED, Player.EVENT_REPEAT_MODE_CHANGED,
                    Player.EVENT_SHUFFLE_MODE_ENABLED_CHANGED, Player.EVENT_PLAYBACK_PARAMETERS_CHANGED,
                    Player.EVENT_PLAYER_ERROR)) {
                invalidatePlaybackState = true;
            }
            if (events.contains(Player.EVENT_MEDIA_ITEM_TRANSITION)) {
                invalidateMetadata = true;
            }
            if (invalidatePlaybackState) invalidateMediaSessionPlaybackState();
            if (invalidateMetadata) invalidateMediaSessionMetadata();
        }

        // MediaSessionCompat.Callback: the session's transport controls go to the player

        @Override
        public void onPlay() {
            if (!canDispatchPlaybackAction(PlaybackStateCompat.ACTION_PLAY)) return;
            if (player.getPlaybackState() == Player.STATE_IDLE) {
                if (playbackPreparer != null) {
                    playbackPreparer.onPrepare(true);
                } else {
                    controlDispatcher.dispatchPrepare(player);
                }
            } else if (player.getPlaybackState() == Player.STATE_ENDED) {
                seekTo(player, player.getCurrentWindowIndex(), C.TIME_UNSET);
            }
            controlDispatcher.dispatchSetPlayWhenReady(player, true);
        }

        @Override
        public void onPause() {
            if (canDispatchPlaybackAction(PlaybackStateCompat.ACTION_PAUSE)) {
                controlDispatcher.dispatchSetPlayWhenReady(player, false);
            }
        }

        @Override
        public void onStop() {
            if (canDispatchPlaybackAction(PlaybackStateCompat.ACTION_STOP)) {
                controlDispatcher.dispatchStop(player, false);
            }
        }

        @Override
        public void onSeekTo(long positionMs) {
            if (canDispatchPlaybackAction(PlaybackStateCompat.ACTION_SEEK_TO)) {
                seekTo(player, player.getCurrentWindowIndex(), positionMs);
            }
        }

        @Override
        public void onFastForward() {
            if (canDispatchPlaybackAction(PlaybackStateCompat.ACTION_FAST_FORWARD)) {
                controlDispatcher.dispatchFastForward(player);
            }
        }

        @Override
        public void onRewind() {
            if (canDispatchPlaybackAction(PlaybackStateCompat.ACTION_REWIND)) {
                controlDispatcher.dispatchRewind(player);
            }
        }

        @Override
        public void onSetRepeatMode(int mediaSessionRepeatMode) {
            if (!canDispatchPlaybackAction(PlaybackStateCompat.ACTION_SET_REPEAT_MODE)) return;
            int repeatMode;
            switch (mediaSessionRepeatMode) {
                case PlaybackStateCompat.REPEAT_MODE_ALL:
                case PlaybackStateCompat.REPEAT_MODE_GROUP:
                    repeatMode = Player.REPEAT_MODE_ALL;
                    break;
                case PlaybackStateCompat.REPEAT_MODE_ONE:
                    repeatMode = Player.REPEAT_MODE_ONE;
                    break;
                default:
                    repeatMode = Player.REPEAT_MODE_OFF;
                    break;
            }
            controlDispatcher.dispatchSetRepeatMode(player, repeatMode);
        }

        @Override
        public void onSetShuffleMode(int shuffleMode) {
            if (canDispatchPlaybackAction(PlaybackStateCompat.ACTION_SET_SHUFFLE_MODE)) {
                boolean enabled = shuffleMode == PlaybackStateCompat.SHUFFLE_MODE_ALL
                        || shuffleMode == PlaybackStateCompat.SHUFFLE_MODE_GROUP;
                controlDispatcher.dispatchSetShuffleModeEnabled(player, enabled);
            }
        }

        @Override
        public void onSkipToNext() {
            if (canDispatchToQueueNavigator(PlaybackStateCompat.ACTION_SKIP_TO_NEXT)) {
                queueNavigator.onSkipToNext(player, controlDispatcher);
            }
        }

        @Override
        public void onSkipToPrevious() {
            if (canDispatchToQueueNavigator(PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS)) {
                queueNavigator.onSkipToPrevious(player, controlDispatcher);
            }
        }

        @Override
        public void onSkipToQueueItem(long id) {
            if (canDispatchToQueueNavigator(PlaybackStateCompat.ACTION_SKIP_TO_QUEUE_ITEM)) {
                queueNavigator.onSkipToQueueItem(player, controlDispatcher, id);
            }
        }

        @Override
        public void onPrepare() {
            if (canDispatchToPlaybackPreparer(PlaybackStateCompat.ACTION_PREPARE)) {
                playbackPreparer.onPrepare(false);
            }
        }

        @Override
        public void onPrepareFromMediaId(String mediaId, Bundle extras) {
            if (canDispatchToPlaybackPreparer(PlaybackStateCompat.ACTION_PREPARE_FROM_MEDIA_ID)) {
                playbackPreparer.onPrepareFromMediaId(mediaId, false, extras);
            }
        }

        @Override
        public void onPrepareFromSearch(String query, Bundle extras) {
            if (canDispatchToPlaybackPreparer(PlaybackStateCompat.ACTION_PREPARE_FROM_SEARCH)) {
                playbackPreparer.onPrepareFromSearch(query, false, extras);
            }
        }

        @Override
        public void onPrepareFromUri(Uri uri, Bundle extras) {
            if (canDispatchToPlaybackPreparer(PlaybackStateCompat.ACTION_PREPARE_FROM_URI)) {
                playbackPreparer.onPrepareFromUri(uri, false, extras);
            }
        }

        @Override
        public void onPlayFromMediaId(String mediaId, Bundle extras) {
            if (canDispatchToPlaybackPreparer(PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID)) {
                playbackPreparer.onPrepareFromMediaId(mediaId, true, extras);
            }
        }

        @Override
        public void onPlayFromSearch(String query, Bundle extras) {
            if (canDispatchToPlaybackPreparer(PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH)) {
                playbackPreparer.onPrepareFromSearch(query, true, extras);
            }
        }

        @Override
        public void onPlayFromUri(Uri uri, Bundle extras) {
            if (canDispatchToPlaybackPreparer(PlaybackStateCompat.ACTION_PLAY_FROM_URI)) {
                playbackPreparer.onPrepareFromUri(uri, true, extras);
            }
        }

        @Override
        public void onCommand(String command, Bundle extras, ResultReceiver cb) {
            if (player == null) return;
            if (playbackPreparer != null
                    && playbackPreparer.onCommand(player, controlDispatcher, command, extras, cb)) {
                return;
            }
            if (queueNavigator != null) {
                queueNavigator.onCommand(player, controlDispatcher, command, extras, cb);
            }
        }
    }
}
