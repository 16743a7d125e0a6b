package com.zenravia.FreecellSolitaire;

import android.util.Log;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;
import javax.microedition.khronos.opengles.GL11Ext;

/**
 * Stand-in for the OpenGL ES device, which Robolectric does not have: a GL10, GL11 and GL11Ext
 * that logs each call with its arguments (tag "GL") and hands out new texture names.
 */
public class StandInGL implements InvocationHandler
{
  private int mNextName = 1;

  public static GL10 create()
  {
    return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
        new Class<?>[] { GL10.class, GL11.class, GL11Ext.class }, new StandInGL());
  }

  @Override
  public Object invoke(Object proxy, Method method, Object[] args) throws Exception
  {
    if (method.getDeclaringClass() == Object.class)
    {
      return method.invoke(this, args);
    }
    if (method.getName().equals("glGenTextures"))
    {
      int[] names = (int[]) args[1];
      for (int i = 0; i < (Integer) args[0]; i++)
      {
        // Names only count up from 1, and glDeleteTextures frees none for reuse.
        names[(Integer) args[2] + i] = mNextName++;
      }
    }
    StringBuilder line = new StringBuilder(method.getName());
    for (Object arg : args == null ? new Object[0] : args)
    {
      line.append(' ').append(arg instanceof int[] ? Arrays.toString((int[]) arg) : arg);
    }
    Log.d("GL", line.toString());
    Class<?> type = method.getReturnType();
    // Every int query gives 0 and every object return, such as glGetString, gives null, where real
    // GL gives values.
    return type == int.class ? (Object) 0 : type == boolean.class ? (Object) false : null;
  }
}
