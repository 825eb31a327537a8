/*
 * Routes SDK messages on the looper it is built with. Messages carrying an EAuthRequest go to
 * initialize for what 101 or to dispatchRequest for 102. Any other message, and any exception
 * thrown, is dropped.
 */
package com.oblerix.sdk;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class EAuthHandler
  extends Handler
{
  EAuthHandler(Looper looper)
  {
    super(looper);
  }
  
  @Override
  public void handleMessage(Message msg)
  {
    try
    {
      if ((msg.obj != null) && ((msg.obj instanceof EAuthRequest)))
      {
        Bundle data = msg.getData();
        EAuthRequest request = (EAuthRequest)msg.obj;
        // 101 initializes the SDK, 102 sends a request
        switch (msg.what)
        {
        case 101:
          request.initialize(data);
          break;
        case 102:
          request.dispatchRequest();
          break;
        default:
          break;
        }
      }
    }
    catch (Throwable e) {}
  }
}
