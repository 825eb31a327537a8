/**
 * Build configuration of the headicon module (the app's debug build).
 */
package com.renvodex.eastjourney.headicon;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
}
