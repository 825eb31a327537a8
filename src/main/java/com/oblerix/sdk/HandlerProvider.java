package com.oblerix.sdk;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Gives the EAuthHandler that EAuthApi posts its requests to. It runs on a worker thread of its own,
 * started on first use, so requests are built off the caller's thread and one at a time.
 */
final class HandlerProvider
{
  private static Handler handler = null;

  static synchronized Handler getHandler()
  {
    if (handler == null)
    {
      HandlerThread thread = new HandlerThread("EAuthHandler");
      thread.start();
      handler = new EAuthHandler(thread.getLooper());
    }
    return handler;
  }
}
