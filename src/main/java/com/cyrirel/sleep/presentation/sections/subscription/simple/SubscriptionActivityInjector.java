/*
 * Holds static setters that each assign one supplied object to the same-named field of a
 * SubscriptionActivity, so the activity's dependencies can be filled in from outside it. Every
 * setter is an independent plain field write: no call order is required, nothing is checked for
 * null, and calling a setter again overwrites the earlier value. These fields must be visible to
 * this package for the writes to compile.
 */
package com.cyrirel.sleep.presentation.sections.subscription.simple;

import androidx.core.app.NotificationManagerCompat;

import com.jalvivo.rxbilling.client.RxBilling;
import com.google.android.exoplayer2.SimpleExoPlayer;

import com.cyrirel.sleep.common.PolicyLinks;
import com.cyrirel.sleep.di.core.services.AnalyticsTracker;
import com.cyrirel.sleep.di.core.services.HeartRateSource;
import com.cyrirel.sleep.di.core.services.SubscriptionProvider;
import com.google.android.exoplayer2.upstream.DataSource;

public final class SubscriptionActivityInjector {
  /**
   * Each setter writes to the field named after its parameter, so the activity field holds exactly
   * what the caller passes, null included.
   */
  public static void setDataSourceFactory(SubscriptionActivity instance,
      DataSource.a dataSourceFactory) {
    instance.dataSourceFactory = dataSourceFactory;
  }

  public static void setAnalyticsTracker(SubscriptionActivity instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void setPlayerController(SubscriptionActivity instance,
      SimpleExoPlayer playerController) {
    instance.playerController = playerController;
  }

  public static void setPurchaseHelper(SubscriptionActivity instance,
      HeartRateSource purchaseHelper) {
    instance.purchaseHelper = purchaseHelper;
  }

  public static void setNotificationManager(SubscriptionActivity instance,
      NotificationManagerCompat notificationManager) {
    instance.notificationManager = notificationManager;
  }

  public static void setBillingRepository(SubscriptionActivity instance,
      PolicyLinks billingRepository) {
    instance.billingRepository = billingRepository;
  }

  public static void setRouter(SubscriptionActivity instance, SimpleSubscriptionPresenter router) {
    instance.router = router;
  }

  public static void setAppConfig(SubscriptionActivity instance, RxBilling appConfig) {
    instance.appConfig = appConfig;
  }

  public static void setSubscriptionProvider(SubscriptionActivity instance,
      SubscriptionProvider subscriptionProvider) {
    instance.subscriptionProvider = subscriptionProvider;
  }
}
