package com.oblerix.sdk;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

final class ProxyInvocationHandler
  implements InvocationHandler
{
  final InvocationInterceptor interceptor;
  final Object target;
  
  ProxyInvocationHandler(InvocationInterceptor interceptor, Object target)
  {
    this.interceptor = interceptor;
    this.target = target;
  }
  
  @Override
  public Object invoke(Object proxy, Method method, Object[] args)
    throws IllegalAccessException, InvocationTargetException
  {
    // Notify the interceptor before and after forwarding the call to the real target
    this.interceptor.beforeInvoke(proxy, method, args);
    // Exceptions from the target are unwrapped from InvocationTargetException, rethrown as is, and skip afterInvoke.
    // Method.invoke accepts a null argument array for no-argument methods.
    Object result;
    try
    {
      result = method.invoke(this.target, args);
    }
    catch (InvocationTargetException e)
    {
      throw ProxyInvocationHandler.<RuntimeException>rethrow(e.getCause());
    }
    this.interceptor.afterInvoke(proxy, method, args, result);
    return result;
  }
  
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> T rethrow(Throwable throwable)
    throws T
  {
    throw (T) throwable;
  }
}
