package com.oblerix.sdk;

import java.lang.reflect.Method;

/**
 * Told before and after ProxyInvocationHandler forwards a call to its target.
 */
interface InvocationInterceptor
{
  void beforeInvoke(Object paramObject, Method paramMethod, Object[] paramArrayOfObject);

  void afterInvoke(Object paramObject, Method paramMethod, Object[] paramArrayOfObject, Object paramResult);
}
