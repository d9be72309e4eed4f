package com.bumptech.glide;

import android.content.Context;
import androidx.annotation.NonNull;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.cyrirel.sleep.presentation.utils.image.ImageRequestManager;
import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor generates for an app with a generated API (ImageGlide/ImageRequestManager are
 * that API): Glide finds this class by name and hands out the app's ImageRequestManager from Glide.with(...).
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

  GeneratedAppGlideModuleImpl(Context context) {
  }

  @NonNull
  @Override
  public Set<Class<?>> getExcludedModuleClasses() {
    return Collections.emptySet();
  }

  @NonNull
  @Override
  RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
    return ImageRequestManager::new;
  }
}
