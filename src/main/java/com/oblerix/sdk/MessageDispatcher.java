/*
 * Runs all HTTP exchanges on one looper thread, started once when the class loads, so posted
 * requests go out strictly one after another. A sender posts a Message to handler with the body as
 * obj and, optionally, an int "timeout" in its data. handleMessage posts the body, reads the whole
 * reply, and ends every byte[] message by calling EAuthRequest.onResponse, whether the exchange
 * worked or threw.
 */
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
  /**
   * Used for both the connect and the read timeout when the message data has no "timeout" entry,
   * so each phase gives up after 10 seconds.
   */
  private static final int DEFAULT_TIMEOUT_MS = 10000;
  static final Handler handler;

  static
  {
    HandlerThread thread = new HandlerThread("EAuthDispatcher");
    thread.start();
    handler = new DispatchHandler(thread.getLooper());
  }

  private static final class DispatchHandler
    extends Handler
  {
    DispatchHandler(Looper looper)
    {
      super(looper);
    }

    @Override
    public void handleMessage(Message msg)
    {
      // A message without a byte[] body is dropped, and no onResponse call is made for it.
      if (!(msg.obj instanceof byte[])) {
        return;
      }
      int timeout = msg.getData().getInt("timeout", DEFAULT_TIMEOUT_MS);
      Bundle reply = new Bundle();
      reply.putString("action", "SMS");
      HttpURLConnection connection = null;
      try
      {
        connection = (HttpURLConnection)new URL(EAuthRequest.BASE_URL).openConnection();
        connection.setConnectTimeout(timeout);
        connection.setReadTimeout(timeout);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        OutputStream out = connection.getOutputStream();
        out.write((byte[])msg.obj);
        out.close();
        int status = connection.getResponseCode();
        // HttpURLConnection throws from getInputStream on 4xx and 5xx replies, so those bodies are
        // read from the error stream, which is null when the server sent no body.
        InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
        ByteArrayOutputStream replyBytes = new ByteArrayOutputStream();
        if (in != null)
        {
          byte[] buffer = new byte[4096];
          for (int n; (n = in.read(buffer)) != -1; ) {
            replyBytes.write(buffer, 0, n);
          }
          in.close();
        }
        connection.disconnect();
        reply.putInt("status", status);
        reply.putString("message", replyBytes.toString("UTF-8"));
      }
      catch (Throwable e)
      {
        // Any failure before the reply is read, such as a timeout or an unknown host, reports the
        // non-HTTP status 600. The exception text is wrapped as JSON, for example
        // {"errorMessage":"timeout"}, and a null message becomes the text "null".
        reply.putInt("status", 600);
        reply.putString("message", "{\"errorMessage\":" + JSONObject.quote(String.valueOf(e.getMessage())) + "}");
      }
      finally
      {
        if (connection != null) {
          connection.disconnect();
        }
      }
      // Runs after finally, so onResponse gets the reply on this dispatcher thread, not on the
      // thread that posted the request.
      EAuthRequest.getInstance().onResponse(reply);
    }
  }
}
