package com.oblerix.sdk;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * Sends a request body (Message.obj, a byte[]) to the EAuth service by HTTP POST on a worker thread,
 * and hands the reply to EAuthRequest.onResponse as a Bundle {action:"SMS", status, message}: the
 * HTTP status and the reply's text. A request that gets no reply is answered with status 600.
 */
final class MessageDispatcher
{
  private static final int DEFAULT_TIMEOUT_MS = 10000;
  static final Handler handler;

  static
  {
    HandlerThread localHandlerThread = new HandlerThread("EAuthDispatcher");
    localHandlerThread.start();
    handler = new DispatchHandler(localHandlerThread.getLooper());
  }

  private static final class DispatchHandler
    extends Handler
  {
    DispatchHandler(Looper paramLooper)
    {
      super(paramLooper);
    }

    @Override
    public void handleMessage(Message paramMessage)
    {
      if (!(paramMessage.obj instanceof byte[])) {
        return;
      }
      int timeout = paramMessage.getData().getInt("timeout", DEFAULT_TIMEOUT_MS);
      Bundle localBundle = new Bundle();
      localBundle.putString("action", "SMS");
      HttpURLConnection localConnection = null;
      try
      {
        localConnection = (HttpURLConnection)new URL(EAuthRequest.BASE_URL).openConnection();
        localConnection.setConnectTimeout(timeout);
        localConnection.setReadTimeout(timeout);
        localConnection.setRequestMethod("POST");
        localConnection.setDoOutput(true);
        localConnection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        OutputStream localOutputStream = localConnection.getOutputStream();
        localOutputStream.write((byte[])paramMessage.obj);
        localOutputStream.close();
        int status = localConnection.getResponseCode();
        InputStream localInputStream = status < 400 ? localConnection.getInputStream() : localConnection.getErrorStream();
        ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
        if (localInputStream != null)
        {
          byte[] buffer = new byte[4096];
          for (int n; (n = localInputStream.read(buffer)) != -1; ) {
            localByteArrayOutputStream.write(buffer, 0, n);
          }
          localInputStream.close();
        }
        localConnection.disconnect();
        localBundle.putInt("status", status);
        localBundle.putString("message", localByteArrayOutputStream.toString("UTF-8"));
      }
      catch (Throwable localThrowable)
      {
        localBundle.putInt("status", 600);
        localBundle.putString("message", "{\"errorMessage\":" + JSONObject.quote(String.valueOf(localThrowable.getMessage())) + "}");
      }
      finally
      {
        if (localConnection != null) {
          localConnection.disconnect();
        }
      }
      EAuthRequest.getInstance().onResponse(localBundle);
    }
  }
}
