package com.oblerix.sdk;

import android.os.Build;

/**
 * Tells whether the device runs at least a given API level.
 */
final class VersionCheck
{
  static boolean isApiLevelAtLeast(int apiLevel)
  {
    return Build.VERSION.SDK_INT >= apiLevel;
  }
}
