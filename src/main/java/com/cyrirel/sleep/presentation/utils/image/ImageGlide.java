/*
 * Static entry points that pass a Context, View, Fragment or FragmentActivity to Glide.with and
 * cast the returned request manager to ImageRequestManager. The cast throws ClassCastException at
 * runtime unless Glide has been set up to produce ImageRequestManager instances, so every method
 * here depends on that setup.
 */
package com.cyrirel.sleep.presentation.utils.image;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public final class ImageGlide {

  @NonNull
  public static ImageRequestManager withContext(@NonNull Context context) {
    return (ImageRequestManager) com.bumptech.glide.Glide.with(context);
  }

  @NonNull
  public static ImageRequestManager withView(@NonNull View v) {
    return (ImageRequestManager) com.bumptech.glide.Glide.with(v);
  }

  @NonNull
  public static ImageRequestManager withFragment(@NonNull Fragment fragment) {
    return (ImageRequestManager) com.bumptech.glide.Glide.with(fragment);
  }

  @NonNull
  public static ImageRequestManager withActivity(@NonNull FragmentActivity activity) {
    return (ImageRequestManager) com.bumptech.glide.Glide.with(activity);
  }
}
