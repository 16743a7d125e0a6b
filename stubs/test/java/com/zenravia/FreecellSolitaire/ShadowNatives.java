package com.zenravia.FreecellSolitaire;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Arrays;

/**
 * Stand-in for the native game engine, which is not in this repository: a Robolectric shadow of
 * Natives that logs each call with its arguments (tag "Natives"). Its one state is the game state:
 * 1 once nativeReInit has given the engine a size (a game is on screen), 0 from the app's start
 * (nativeSetPaths) until then.
 */
@Implements(Natives.class)
public class ShadowNatives
{
  /**
   * Holds only 0 or 1; touches, rendering, ads and purchases never change it.
   */
  private static int sGameState;

  private static void log(String call, Object... args)
  {
    StringBuilder line = new StringBuilder(call);
    for (Object arg : args)
    {
      line.append(' ').append(arg);
    }
    Log.d("Natives", line.toString());
  }

  @Implementation
  protected static void nativeSetPaths(String apkPath)
  {
    sGameState = 0;
    log("nativeSetPaths", apkPath);
  }

  @Implementation
  protected static int nativeCheckGameState()
  {
    log("nativeCheckGameState", sGameState);
    return sGameState;
  }

  @Implementation
  protected static void getAdSize()
  {
    log("getAdSize");
  }

  @Implementation
  protected static void nativeReInit(int width, int height)
  {
    sGameState = 1;
    log("nativeReInit", width, height);
  }

  @Implementation
  protected static void nativeGetOrientation(int orientation)
  {
    log("nativeGetOrientation", orientation);
  }

  @Implementation
  protected static void nativeRender()
  {
    log("nativeRender");
  }

  @Implementation
  protected static void nativeTouchesBegin(int id, float x, float y)
  {
    log("nativeTouchesBegin", id, x, y);
  }

  @Implementation
  protected static void nativeTouchesEnd(int id, float x, float y)
  {
    log("nativeTouchesEnd", id, x, y);
  }

  @Implementation
  protected static void nativeTouchesMove(int[] ids, float[] xs, float[] ys)
  {
    log("nativeTouchesMove", Arrays.toString(ids), Arrays.toString(xs), Arrays.toString(ys));
  }

  @Implementation
  protected static void nativeTouchesClear(int id, float x, float y)
  {
    log("nativeTouchesClear", id, x, y);
  }

  @Implementation
  protected static void nativePurchaseState(int productID, int code)
  {
    log("nativePurchaseState", productID, code);
  }
}
