/*
 * Robolectric tests of the GpTouchRenderer that a launched MainActivity reaches through
 * GpTouchRenderer.mRenderer. Native engine calls and GL calls are read back as log lines under the
 * Natives and GL tags. The log is cleared after each launch, so only the test's own calls are
 * seen. The tests cover surface sizing, frame pacing, touch delivery on the GL thread, purchase
 * results and text labels.
 */
package com.zenravia.FreecellSolitaire.gptouchplus;

import static com.zenravia.FreecellSolitaire.gptouchplus.GpTouchActivityTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.opengl.GLSurfaceView;
import android.view.MotionEvent;
import android.view.MotionEvent.PointerCoords;
import android.view.MotionEvent.PointerProperties;
import android.view.ViewGroup;

import com.zenravia.FreecellSolitaire.MainActivity;
import com.zenravia.FreecellSolitaire.StandInGL;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import javax.microedition.khronos.opengles.GL10;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GpTouchRendererTest
{
  private MainActivity activity;
  private GpTouchRenderer renderer;
  private final GL10 gl = StandInGL.create();

  @Before
  public void launch()
  {
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    renderer = GpTouchRenderer.mRenderer;
    ShadowLog.clear();
  }

  /**
   * The name plus a space is matched so that glTexParameterf lines never count as glTexParameteriv
   * lines.
   */
  private static List<String> glCalls(String name)
  {
    List<String> calls = new ArrayList<String>();
    for (String call : logs("GL"))
    {
      if (call.startsWith(name + " "))
      {
        calls.add(call);
      }
    }
    return calls;
  }

  @Test
  public void surfaceSizeReInitsTheEngineWithItsOrientation()
  {
    renderer.onSurfaceChanged(gl, 480, 800);
    // A portrait 480x800 surface gives orientation 0, and a landscape 800x480 surface gives 1.
    assertEquals(List.of("getAdSize", "nativeReInit 480 800", "nativeGetOrientation 0"), logs("Natives"));
    ShadowLog.clear();
    renderer.onSurfaceChanged(gl, 800, 480);
    assertEquals(List.of("getAdSize", "nativeReInit 800 480", "nativeGetOrientation 1"), logs("Natives"));
    ShadowLog.clear();
    renderer.onSurfaceChanged(gl, 600, 600);
    // A square 600x600 surface only asks for the ad size; the engine is not re-initialised.
    assertEquals(List.of("getAdSize"), logs("Natives"));
  }

  @Test
  public void framesRenderPacedToTheInterval()
  {
    // At 0.2 seconds a frame, two frames must take at least one interval; the 150 ms bound leaves
    // slack for timer jitter.
    GpTouchRenderer.setAnimationInterval(0.2);
    long start = System.nanoTime();
    renderer.onDrawFrame(gl);
    renderer.onDrawFrame(gl);
    long took = System.nanoTime() - start;
    // The interval is reset before the assertions, so a failing check does not slow later tests.
    GpTouchRenderer.setAnimationInterval(1.0 / 60.0);
    assertEquals(List.of("nativeRender", "nativeRender"), logs("Natives"));
    assertTrue("two frames took " + took + " ns", took >= 150000000L);
  }

  /**
   * These arrays are filled by the touch test; touch passes the first pointerCount entries of
   * each.
   */
  private final PointerProperties[] pointers = new PointerProperties[2];
  private final PointerCoords[] coords = new PointerCoords[2];

  private void touch(int action, int pointerCount)
  {
    activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, pointerCount, pointers, coords, 0, 0, 1, 1, 0, 0, 0, 0));
  }

  @Test
  public void touchesReachTheEngineOnTheGlThread() throws Exception
  {
    GLSurfaceView view = (GLSurfaceView) ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
    // This queued task holds the GL thread until the latch opens, so every touch Runnable waits
    // behind it. That proves no native call happens on the UI thread.
    CountDownLatch glThreadHeld = new CountDownLatch(1);
    view.queueEvent(() ->
    {
      try
      {
        glThreadHeld.await();
      }
      catch (InterruptedException e)
      {
      }
    });
    for (int i = 0; i < 2; i++)
    {
      pointers[i] = new PointerProperties();
      pointers[i].id = i;
      coords[i] = new PointerCoords();
      // Pointer 0 sits at (10, 20) and pointer 1 at (30, 40).
      coords[i].x = 10 + 20 * i;
      coords[i].y = 20 + 20 * i;
    }
    // The pointer index is shifted into the action bits, so POINTER_DOWN | second means the finger
    // at index 1.
    int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
    List<String> beforeTheGlThreadRuns;
    try
    {
      touch(MotionEvent.ACTION_DOWN, 1);
      touch(MotionEvent.ACTION_POINTER_DOWN | second, 2);
      touch(MotionEvent.ACTION_MOVE, 2);
      touch(MotionEvent.ACTION_POINTER_UP | second, 2);
      touch(MotionEvent.ACTION_UP, 1);
      beforeTheGlThreadRuns = logs("Natives");
    }
    finally
    {
      // The latch is opened in finally so that a failing dispatch cannot leave the GL thread
      // blocked.
      glThreadHeld.countDown();
    }
    assertEquals(List.of(), beforeTheGlThreadRuns);
    // This polls for up to 100 times 50 ms, that is 5 seconds, for all five native calls.
    for (int wait = 0; wait < 100 && logs("Natives").size() < 5; wait++)
    {
      Thread.sleep(50);
    }
    // The calls arrive in queue order, with ids and coordinates copied from each event.
    assertEquals(List.of("nativeTouchesBegin 0 10.0 20.0", "nativeTouchesBegin 1 30.0 40.0",
        "nativeTouchesMove [0, 1] [10.0, 30.0] [20.0, 40.0]", "nativeTouchesEnd 1 30.0 40.0", "nativeTouchesEnd 0 10.0 20.0"),
        logs("Natives"));
  }

  @Test
  public void purchaseStateReachesTheEngineUnchanged()
  {
    renderer.handlePurchaseState(3, 1);
    assertEquals(List.of("nativePurchaseState 3 1"), logs("Natives"));
  }

  @Test
  public void labelIsMeasuredAndDrawnWithItsTopAtY()
  {
    // A surface must exist first, since labels get their texture there.
    renderer.onSurfaceCreated(gl, null);
    renderer.initLabelText("Moves: 12", 24, 255, 255, 255, 0);
    renderer.drawLabelText(10, 100, 0, 0);
    assertEquals(1, glCalls("glTexImage2D").size());
    String crop = glCalls("glTexParameteriv").get(0);
    // The crop's last value before ']' is minus the label height, so "[0, 29, 93, -29]" gives 29.
    int height = -Integer.parseInt(crop.substring(crop.lastIndexOf(", ") + 2, crop.indexOf(']')));
    int width = renderer.getLabelTextWidth(0, 0);
    assertTrue("height " + height, height > 24 && height < 40);
    assertTrue("width " + width, width > 80 && width < 140);
    // y is counted from the top, so the label's bottom lands at screenHeight - (100 + height). For
    // example, 800 - (100 + 29) = 671 keeps its top 100 pixels down.
    assertEquals(List.of("glDrawTexfOES 10.0 " + (float) (GpTouchActivity.screenHeight - (100 + height)) + " 0.0 "
        + (float) width + " " + (float) height), glCalls("glDrawTexfOES"));
  }

  @Test
  public void multiTextGivesOneLabelPerStringUntilTheStrikeIsFull()
  {
    renderer.onSurfaceCreated(gl, null);
    // The count 3 means only the first three strings become labels; the null slots are not read.
    renderer.initLabelMultiText("A", "BB", "CCC", null, null, null, null, null, null, 3, 24, 0, 0, 0, 1);
    for (int index = 0; index < 3; index++)
    {
      renderer.drawLabelText(0, 0, index, 1);
    }
    assertEquals(3, glCalls("glDrawTexfOES").size());
    // Widths grow with string length, from A to BB to CCC.
    assertTrue(renderer.getLabelTextWidth(0, 1) < renderer.getLabelTextWidth(1, 1));
    assertTrue(renderer.getLabelTextWidth(1, 1) < renderer.getLabelTextWidth(2, 1));
    final String line = "Freecell Solitaire";
    // Nine copies of the line at size 48 need more rows than 128 pixels hold, so the strike
    // overflows.
    IllegalArgumentException full = assertThrows(IllegalArgumentException.class, () -> renderer.initLabelMultiText(
        line, line, line, line, line, line, line, line, line, 9, 48, 0, 0, 0, 1));
    assertTrue(full.getMessage(), full.getMessage().contains("512x128 strike"));
  }

  @Test
  public void labelsNeedASurfaceAndDeleteFreesTheTexture()
  {
    // Before any surface, init, draw and delete make no GL call at all.
    renderer.initLabelText("Moves: 12", 24, 255, 255, 255, 2);
    renderer.drawLabelText(10, 100, 0, 2);
    renderer.deleteLabelText(2);
    assertEquals(List.of(), logs("GL"));
    renderer.onSurfaceCreated(gl, null);
    ShadowLog.clear();
    renderer.initLabelText("Moves: 12", 24, 255, 255, 255, 2);
    // The texture id is the third field of the glGenTextures log line; delete must free that same
    // id.
    String texture = glCalls("glGenTextures").get(0).split(" ")[2];
    renderer.deleteLabelText(2);
    assertEquals(List.of("glDeleteTextures 1 " + texture + " 0"), glCalls("glDeleteTextures"));
  }
}
