package com.zenravia.FreecellSolitaire;

import com.zenravia.FreecellSolitaire.gptouchplus.GpTouchRenderer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for a device: starts MainActivity under Robolectric, gives its renderer a 480x800
 * surface and one frame through StandInGL, and prints what reached the stand-ins.
 * Run: mvn -B -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch
{
  @Test
  public void start()
  {
    ShadowLog.stream = System.out;
    Robolectric.buildActivity(MainActivity.class).setup();
    GL10 gl = StandInGL.create();
    // Gets a null EGLConfig, which a real GLSurfaceView never passes.
    GpTouchRenderer.mRenderer.onSurfaceCreated(gl, null);
    GpTouchRenderer.mRenderer.onSurfaceChanged(gl, 480, 800);
    GpTouchRenderer.mRenderer.onDrawFrame(gl);
  }
}
