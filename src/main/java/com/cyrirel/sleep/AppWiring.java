/*
 * Static setters that put the initializer and two holder dependencies into an App's fields, each
 * replacing any earlier value.
 */
package com.cyrirel.sleep;

import com.cyrirel.sleep.di.common.CommonHolder;
import com.cyrirel.sleep.di.core.UnitSubjectHolder;
import com.cyrirel.sleep.initializer.CompositeAppInitializer;

public final class AppWiring {
  /**
   * Writes the field directly, so App must expose it to this package.
   */
  public static void setAppInitializer(App instance, CompositeAppInitializer appInitializer) {
    instance.appInitializer = appInitializer;
  }

  public static void setUnitSubjectHolder(App instance, UnitSubjectHolder unitSubjectHolder) {
    instance.unitSubjectHolder = unitSubjectHolder;
  }

  public static void setCommonHolder(App instance, CommonHolder commonHolder) {
    instance.commonHolder = commonHolder;
  }
}
