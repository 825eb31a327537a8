package com.oblerix.sdk;

import java.lang.reflect.Method;

/**
 * Told before and after ProxyInvocationHandler forwards a call to its target.
 */
interface InvocationInterceptor
{
  void beforeInvoke(Object proxy, Method method, Object[] args);

  void afterInvoke(Object proxy, Method method, Object[] args, Object result);
}
