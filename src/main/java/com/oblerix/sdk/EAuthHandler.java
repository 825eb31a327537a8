package com.oblerix.sdk;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Handles only messages whose obj is an EAuthRequest. Other messages, unknown what codes and
 * thrown errors are dropped silently.
 */
final class EAuthHandler
  extends Handler
{
  EAuthHandler(Looper paramLooper)
  {
    super(paramLooper);
  }
  
  @Override
  public void handleMessage(Message paramMessage)
  {
    try
    {
      if ((paramMessage.obj != null) && ((paramMessage.obj instanceof EAuthRequest)))
      {
        Bundle localBundle = paramMessage.getData();
        EAuthRequest localEAuthRequest = (EAuthRequest)paramMessage.obj;
        // 101 initializes the SDK, 102 sends a request
        switch (paramMessage.what)
        {
        case 101:
          localEAuthRequest.initialize(localBundle);
          break;
        case 102:
          localEAuthRequest.dispatchRequest();
          break;
        default:
          break;
        }
      }
    }
    catch (Throwable e) {}
  }
}
