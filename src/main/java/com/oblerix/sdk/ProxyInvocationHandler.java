package com.oblerix.sdk;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

final class ProxyInvocationHandler
  implements InvocationHandler
{
  final InvocationInterceptor interceptor;
  final Object target;
  
  ProxyInvocationHandler(InvocationInterceptor paramInterceptor, Object paramObject)
  {
    this.interceptor = paramInterceptor;
    this.target = paramObject;
  }
  
  @Override
  public Object invoke(Object paramObject, Method paramMethod, Object[] paramArrayOfObject)
    throws IllegalAccessException, InvocationTargetException
  {
    // Notify the interceptor before and after forwarding the call to the real target
    this.interceptor.beforeInvoke(paramObject, paramMethod, paramArrayOfObject);
    // Exceptions from the target are unwrapped from InvocationTargetException, rethrown as is, and skip afterInvoke.
    // Method.invoke accepts a null argument array for no-argument methods.
    Object result;
    try
    {
      result = paramMethod.invoke(this.target, paramArrayOfObject);
    }
    catch (InvocationTargetException e)
    {
      throw ProxyInvocationHandler.<RuntimeException>rethrow(e.getCause());
    }
    this.interceptor.afterInvoke(paramObject, paramMethod, paramArrayOfObject, result);
    return result;
  }
  
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> T rethrow(Throwable paramThrowable)
    throws T
  {
    throw (T) paramThrowable;
  }
}
