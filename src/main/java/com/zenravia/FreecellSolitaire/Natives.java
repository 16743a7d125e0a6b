/*
 * Declares the Java side of the native game library: static entry points for setup, rendering,
 * touches and purchase results, plus the web view the activity shares.
 */
package com.zenravia.FreecellSolitaire;

import android.webkit.WebView;

/**
 * JNI bridge to the native game engine, which holds the game logic and draws every frame.
 */
public class Natives
{
  /**
   * This is null until MainActivity.onCreate sets it.
   */
  public static WebView webview;

  static
  {
    // This runs once, when the class is first used, so a missing library fails at that first use.
    System.loadLibrary("game");
  }

  public static native void nativeSetPaths(String apkPath);

  public static native int nativeCheckGameState();

  public static native void getAdSize();

  public static native void nativeReInit(int width, int height);

  public static native void nativeGetOrientation(int orientation);

  public static native void nativeRender();

  public static native void nativeTouchesBegin(int id, float x, float y);

  public static native void nativeTouchesEnd(int id, float x, float y);

  public static native void nativeTouchesMove(int[] ids, float[] xs, float[] ys);

  public static native void nativeTouchesClear(int id, float x, float y);

  public static native void nativePurchaseState(int productID, int code);
}
