/*
 * Builds the game screen: a GLSurfaceView drawn by a GpTouchRenderer, under a WebView in a
 * FrameLayout that stays GONE until shown. The web view is shared through the static
 * Natives.webview. Touches are read on the UI thread and replayed on the GL thread through
 * queueEvent, so the renderer's touch handlers never run during a frame.
 */
package com.zenravia.FreecellSolitaire;

import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.zenravia.FreecellSolitaire.gptouchplus.GpTouchActivity;
import com.zenravia.FreecellSolitaire.gptouchplus.GpTouchRenderer;

/**
 * The launcher activity: the engine's GL view with the notice web view hidden over it.
 */
public class MainActivity extends GpTouchActivity
{
  private GLSurfaceView mGLView;

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setPackgeName(getPackageName());
    final GpTouchRenderer renderer = new GpTouchRenderer();
    mGLView = new GLSurfaceView(this);
    mGLView.setRenderer(renderer);
    mGLView.setOnTouchListener(new View.OnTouchListener()
    {
      @Override
      public boolean onTouch(View view, MotionEvent event)
      {
        final int action = event.getActionMasked();
        // The index matters only for the pointer down and up actions. For example, a second finger
        // going down gives POINTER_DOWN with index 1.
        final int index = event.getActionIndex();
        final int count = event.getPointerCount();
        // The pointer data is copied here because the MotionEvent is recycled once onTouch
        // returns, while the Runnable runs later on the GL thread.
        final int[] ids = new int[count];
        final float[] xs = new float[count];
        final float[] ys = new float[count];
        for (int i = 0; i < count; i++)
        {
          ids[i] = event.getPointerId(i);
          xs[i] = event.getX(i);
          ys[i] = event.getY(i);
        }
        mGLView.queueEvent(new Runnable()
        {
          @Override
          public void run()
          {
            // Any other action, such as a hover, is dropped without reaching the renderer.
            switch (action)
            {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
              renderer.handleActionDown(ids[index], xs[index], ys[index]);
              break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
              renderer.handleActionUp(ids[index], xs[index], ys[index]);
              break;
            case MotionEvent.ACTION_MOVE:
              renderer.handleActionMove(ids, xs, ys);
              break;
            case MotionEvent.ACTION_CANCEL:
              renderer.handleActionCancel(ids, xs, ys);
              break;
            }
          }
        });
        // Returning true claims the gesture, so its later MOVE and UP events keep coming to this
        // listener.
        return true;
      }
    });
    FrameLayout layout = new FrameLayout(this);
    layout.addView(mGLView);
    // Each onCreate replaces the static web view, so it always refers to the latest activity's
    // view.
    Natives.webview = new WebView(this);
    Natives.webview.setVisibility(View.GONE);
    layout.addView(Natives.webview);
    setContentView(layout);
  }

  @Override
  protected void onPause()
  {
    super.onPause();
    // The GL view must hear of the pause so that it stops its render thread, which may also
    // release the GL context.
    mGLView.onPause();
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    mGLView.onResume();
  }
}
