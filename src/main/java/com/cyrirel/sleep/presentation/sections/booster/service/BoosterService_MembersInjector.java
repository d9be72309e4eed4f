/*
 * Static setters that fill a BoosterService's fields one by one. Each method takes the service and
 * one dependency and assigns it straight to the matching field, so those fields must be visible
 * from this package. No method checks for null, none depends on another having run first, and each
 * overwrites whatever the field held before.
 */
package com.cyrirel.sleep.presentation.sections.booster.service;

import android.support.v4.media.session.MediaSessionCompat;

import androidx.core.app.NotificationManagerCompat;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.cyrirel.sleep.common.PermissionChecker;

public final class BoosterService_MembersInjector {
  /**
   * The BoosterServiceController is stored in the field named boosterServiceManager, and the
   * BoosterNotificationFactory goes into notificationBuilder.
   */
  public static void injectBoosterServiceManager(BoosterService instance,
      BoosterServiceController boosterServiceManager) {
    instance.boosterServiceManager = boosterServiceManager;
  }

  public static void injectExoPlayer(BoosterService instance, SimpleExoPlayer exoPlayer) {
    instance.exoPlayer = exoPlayer;
  }

  public static void injectMediaSession(BoosterService instance, MediaSessionCompat mediaSession) {
    instance.mediaSession = mediaSession;
  }

  public static void injectMediaSessionConnector(BoosterService instance,
      com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector mediaSessionConnector) {
    instance.mediaSessionConnector = mediaSessionConnector;
  }

  public static void injectNotificationBuilder(BoosterService instance,
      BoosterNotificationFactory notificationBuilder) {
    instance.notificationBuilder = notificationBuilder;
  }

  public static void injectNotificationManager(BoosterService instance,
      NotificationManagerCompat notificationManager) {
    instance.notificationManager = notificationManager;
  }

  public static void injectPermissionChecker(BoosterService instance,
      PermissionChecker permissionChecker) {
    instance.permissionChecker = permissionChecker;
  }
}
