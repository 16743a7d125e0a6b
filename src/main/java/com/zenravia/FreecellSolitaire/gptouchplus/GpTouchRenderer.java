/*
 * Connects a GLSurfaceView to a native game engine and keeps up to eight slots of GPU text labels.
 * GL callbacks pass through to native code: surface size changes re-init the engine with an
 * orientation flag, and each frame calls nativeRender and then sleeps to hold a target frame
 * period. Touch and purchase events are forwarded straight to native methods. The label methods
 * work on LabelMaker objects in static fields, using the GL handle saved when the surface was
 * created, so createSurfaceLabel must run before any text can be built or drawn.
 */
package com.zenravia.FreecellSolitaire.gptouchplus;

import android.graphics.Paint;
import android.opengl.GLSurfaceView;

import com.zenravia.FreecellSolitaire.Natives;
import com.zenravia.FreecellSolitaire.spritetext.LabelMaker;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GpTouchRenderer implements GLSurfaceView.Renderer {
	
	/**
	 * Points at the most recently constructed renderer, since the constructor overwrites it each
	 * time, so other code can reach the live instance without holding a reference.
	 */
	public static GpTouchRenderer mRenderer = null;
	
    /**
     * Target frame period in nanoseconds: 1/60 s gives 16,666,666 ns after the cast truncates. It
     * is static, so setAnimationInterval changes it for every instance.
     */
    private static long animationInterval = (long)(1.0 / 60.0 * 1000000000.0);
    private static final long NANOSECONDSPERSECOND = 1000000000;
    private static final long NANOSECONDSPERMILLISECOND = 1000000;
    /**
     * Time in nanoseconds at which the previous frame finished pacing. It starts at 0, so on the
     * first frame the measured interval is far above animationInterval and no sleep happens.
     */
    private long last;
	
	/**
	 * GL handle saved by createSurfaceLabel. Until then every label method that checks it returns
	 * without doing anything.
	 */
	private GL10 mGL = null;
	
    /**
     * Label sets 1 to 8 serve slots 0 to 7. They are static, so they outlive any one renderer
     * instance and any one surface.
     */
    private static LabelMaker mLabels_1, mLabels_2, mLabels_3, mLabels_4, mLabels_5, mLabels_6, mLabels_7, mLabels_8, mLabels_9;
    private static Paint mLabelPaint;
    /**
     * Each array holds the LabelMaker IDs for one slot, indexed by string position 0 to 8. Arrays
     * 1 to 8 are allocated in the constructor.
     */
    private static int[] mLabelID_1, mLabelID_2, mLabelID_3, mLabelID_4, mLabelID_5, mLabelID_6, mLabelID_7, mLabelID_8, mLabelID_9;
	
	/**
	 * Registers this instance as mRenderer and sets up the shared paint: size 32, anti-aliased,
	 * opaque black. The init methods later change its size and colour and never restore them.
	 */
	public GpTouchRenderer()
    {
        super();
        
        mRenderer = this;
        
        mLabelPaint = new Paint();
        mLabelPaint.setTextSize(32);
        mLabelPaint.setAntiAlias(true);
        mLabelPaint.setARGB(0xff, 0x00, 0x00, 0x00);
        mLabelID_1 = new int[9];
        mLabelID_2 = new int[9];
        mLabelID_3 = new int[9];
        mLabelID_4 = new int[9];
        mLabelID_5 = new int[9];
        mLabelID_6 = new int[9];
        mLabelID_7 = new int[9];
        mLabelID_8 = new int[9];
    }
	
    /**
     * Saves gl for the label methods. A LabelMaker that already exists, for example from an
     * earlier surface, is shut down but kept. A missing one is created as a 512 by 128 maker. None
     * is initialized here; initLabelText or initLabelMultiText does that before adding strings.
     */
    public void createSurfaceLabel(GL10 gl) 
    {
    	mGL = gl;
    	
    	if(mLabels_1 != null)
        	mLabels_1.shutdown(gl);
        else
        	mLabels_1 = new LabelMaker(true, 512, 128);
    	if(mLabels_2 != null)
        	mLabels_2.shutdown(gl);
        else
        	mLabels_2 = new LabelMaker(true, 512, 128);
    	if(mLabels_3 != null)
        	mLabels_3.shutdown(gl);
        else
        	mLabels_3 = new LabelMaker(true, 512, 128);
    	if(mLabels_4 != null)
        	mLabels_4.shutdown(gl);
        else
        	mLabels_4 = new LabelMaker(true, 512, 128);
    	if(mLabels_5 != null)
        	mLabels_5.shutdown(gl);
        else
        	mLabels_5 = new LabelMaker(true, 512, 128);
    	if(mLabels_6 != null)
        	mLabels_6.shutdown(gl);
        else
        	mLabels_6 = new LabelMaker(true, 512, 128);
    	if(mLabels_7 != null)
        	mLabels_7.shutdown(gl);
        else
        	mLabels_7 = new LabelMaker(true, 512, 128);
    	if(mLabels_8 != null)
        	mLabels_8.shutdown(gl);
        else
        	mLabels_8 = new LabelMaker(true, 512, 128);
    }
        
	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) 
	{
		// Runs on every new GL surface, so label textures from a lost context get released and the
		// new GL handle replaces the old one.
		createSurfaceLabel(gl);
	}
	
	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) 
	{
		System.out.println("<<//////// GpTouchRenderer: onSurfaceChanged ////////>>");
		// Ad size is queried on every size change, including a square surface, where neither
		// branch below runs.
		Natives.getAdSize();
		
		// Portrait (width less than height) re-inits the engine with orientation 0 and landscape
		// with orientation 1. When width equals height the engine is not re-initialized.
		if(width < height)
		{
			Natives.nativeReInit(width, height);
			Natives.nativeGetOrientation(0);
		}
		else if(width > height)
		{
			Natives.nativeReInit(width, height);
			Natives.nativeGetOrientation(1);
		}
	}

	@Override
	public void onDrawFrame(GL10 gl) 
	{
		// The native side draws the whole frame before any pacing delay, so the sleep only holds
		// back the start of the next frame.
		Natives.nativeRender();
		
		// Sleeps out the rest of the frame period when this frame came sooner than that
		long interval = System.nanoTime() - last;
		// A frame that already took the full period or longer skips the sleep, and the next frame
		// starts at once.
		if(interval < animationInterval)
		{
			try
			{
				// Converts the remaining nanoseconds to whole milliseconds by truncating division.
				// With the 60 fps default, a 10,000,000 ns frame leaves 6,666,666 ns, so it sleeps
				// 6 ms. An interrupt just ends the sleep early.
				Thread.sleep((animationInterval - interval) / NANOSECONDSPERMILLISECOND);
			}
			catch(InterruptedException e)
			{
			}
		}
		// Taken after the sleep, so the next interval counts rendering plus any wait time but not
		// the earlier sleep twice.
		last = System.nanoTime();
	}
	
	/**
	 * Passes a single pointer's ID and position to the engine as the start of a touch.
	 */
	public void handleActionDown(int id, float x, float y)
	{
		Natives.nativeTouchesBegin(id, x, y);
	}
	
	public void handleActionUp(int id, float x, float y)
	{
		Natives.nativeTouchesEnd(id, x, y);
	}
	
	/**
	 * A move can report several pointers at once, so the ID and coordinate arrays are passed
	 * whole. Entry i of each array describes the same pointer.
	 */
	public void handleActionMove(int[] id, float[] x, float[] y)
	{
		Natives.nativeTouchesMove(id, x, y);
	}
	
	public void handleActionCancel(int[] id, float[] x, float[] y)
	{
	}
	
	/**
	 * Forwards one pointer to nativeTouchesClear with the same ID and coordinate form as the down
	 * and up handlers.
	 */
	public void handleAtcionClear(int id, float x, float y)
	{
		Natives.nativeTouchesClear(id, x, y);
	}
	
	/**
	 * Passes a product ID and result code straight to the engine. Nothing about the codes is read
	 * on the Java side.
	 */
	public void handlePurchaseState(int productID, int code)
	{
		Natives.nativePurchaseState(productID, code);
	}
	
	/**
	 * Takes seconds and stores nanoseconds: 1/30 gives 33,333,333 ns, which halves the frame rate
	 * onDrawFrame paces to.
	 */
	public static void setAnimationInterval(double interval) 
	{
		animationInterval = (long)(interval * NANOSECONDSPERSECOND);
    }
	
	/**
	 * Rebuilds one slot so it holds a single string, using the given font size and opaque RGB
	 * colour. The ID goes to index 0 of the slot's ID array. Slot values outside 0 to 7 do
	 * nothing.
	 */
	public void initLabelText(String str, int fontSize, int red, int green, int blue, int slot)
	{
        // Before onSurfaceCreated has run there is no GL handle and no LabelMaker, so the call is
        // ignored.
        if(mGL == null)
        	return;
        
        if(slot == 0)
        {
	        // Each slot is re-initialized before adding, so this call replaces whatever text the
	        // slot held. The strings are added between beginAdding and endAdding.
	        mLabels_1.initialize(mGL);
	        mLabels_1.beginAdding(mGL);
	        // The paint is shared by every slot, so these settings stay in force for any later
	        // call that does not set its own.
	        mLabelPaint.setTextSize(fontSize);
	        mLabelPaint.setARGB(0xff, red, green, blue);
	        mLabelID_1[0] = mLabels_1.add(mGL, str, mLabelPaint);
	        mLabels_1.endAdding(mGL);
        }
        else if(slot == 1)
        {
	        mLabels_2.initialize(mGL);
	        mLabels_2.beginAdding(mGL);
	        mLabelPaint.setTextSize(fontSize);
	        mLabelPaint.setARGB(0xff, red, green, blue);
	        mLabelID_2[0] = mLabels_2.add(mGL, str, mLabelPaint);
	        mLabels_2.endAdding(mGL);
        }
        else if(slot == 2)
        {
	        mLabels_3.initialize(mGL);
	        mLabels_3.beginAdding(mGL);
	        mLabelPaint.setTextSize(fontSize);
	        mLabelPaint.setARGB(0xff, red, green, blue);
	        mLabelID_3[0] = mLabels_3.add(mGL, str, mLabelPaint);
	        mLabels_3.endAdding(mGL);
        }
        else if(slot == 3)
        {
	        mLabels_4.initialize(mGL);
	        mLabels_4.beginAdding(mGL);
	        mLabelPaint.setTextSize(fontSize);
	        mLabelPaint.setARGB(0xff, red, green, blue);
	        mLabelID_4[0] = mLabels_4.add(mGL, str, mLabelPaint);
	        mLabels_4.endAdding(mGL);
        }
        else if(slot == 4)
        {
	        mLabels_5.initialize(mGL);
	        mLabels_5.beginAdding(mGL);
	        mLabelPaint.setTextSize(fontSize);
	        mLabelPaint.setARGB(0xff, red, green, blue);
	        mLabelID_5[0] = mLabels_5.add(mGL, str, mLabelPaint);
	        mLabels_5.endAdding(mGL);
        }
        else if(slot == 5)
        {
	        mLabels_6.initialize(mGL);
	        mLabels_6.beginAdding(mGL);
	        mLabelPaint.setTextSize(fontSize);
	        mLabelPaint.setARGB(0xff, red, green, blue);
	        mLabelID_6[0] = mLabels_6.add(mGL, str, mLabelPaint);
	        mLabels_6.endAdding(mGL);
        }
        else if(slot == 6)
        {
	        mLabels_7.initialize(mGL);
	        mLabels_7.beginAdding(mGL);
	        mLabelPaint.setTextSize(fontSize);
	        mLabelPaint.setARGB(0xff, red, green, blue);
	        mLabelID_7[0] = mLabels_7.add(mGL, str, mLabelPaint);
	        mLabels_7.endAdding(mGL);
        }
        else if(slot == 7)
        {
	        mLabels_8.initialize(mGL);
	        mLabels_8.beginAdding(mGL);
	        mLabelPaint.setTextSize(fontSize);
	        mLabelPaint.setARGB(0xff, red, green, blue);
	        mLabelID_8[0] = mLabels_8.add(mGL, str, mLabelPaint);
	        mLabels_8.endAdding(mGL);
        }
	}
	
	/**
	 * Releases the GL resources of one slot's LabelMaker. The object stays in its field, so an
	 * init call can fill the slot again later. Other slot values are ignored.
	 */
	public void deleteLabelText(int slot)
	{
        if(mGL == null)
        	return;
        
        if(slot == 0)
        {
        	mLabels_1.shutdown(mGL);
        }
        else if(slot == 1)
        {
        	mLabels_2.shutdown(mGL);
        }
        else if(slot == 2)
        {
        	mLabels_3.shutdown(mGL);
        }
        else if(slot == 3)
        {
        	mLabels_4.shutdown(mGL);
        }
        else if(slot == 4)
        {
        	mLabels_5.shutdown(mGL);
        }
        else if(slot == 5)
        {
        	mLabels_6.shutdown(mGL);
        }
        else if(slot == 6)
        {
        	mLabels_7.shutdown(mGL);
        }
        else if(slot == 7)
        {
        	mLabels_8.shutdown(mGL);
        }
	}
	
	/**
	 * Like initLabelText, but packs up to nine strings into one slot's texture. numStr picks how
	 * many of str1 to str9 are added, in order. A value of 0 or less adds none, and anything above
	 * 9 acts as 9.
	 */
	public void initLabelMultiText(String str1, String str2, String str3, String str4, String str5, String str6, 
		String str7, String str8, String str9, int numStr, int fontSize, int red, int green, int blue, int slot)
	{
        if(mGL == null)
        	return;
        
        if(slot == 0)
        {
	        mLabels_1.initialize(mGL);
	        mLabels_1.beginAdding(mGL);
	        mLabelPaint.setTextSize(fontSize);
	        mLabelPaint.setARGB(0xff, red, green, blue);
	        
	        // The if chain stores IDs only at indices 0 to numStr minus 1. With numStr 3, indices
	        // 3 to 8 keep IDs from an earlier call on that slot and are no longer valid for the
	        // rebuilt texture.
	        if(numStr >= 1)
	        	mLabelID_1[0] = mLabels_1.add(mGL, str1, mLabelPaint);
	        if(numStr >= 2)
	        	mLabelID_1[1] = mLabels_1.add(mGL, str2, mLabelPaint);
	        if(numStr >= 3)
	        	mLabelID_1[2] = mLabels_1.add(mGL, str3, mLabelPaint);
	        if(numStr >= 4)
	        	mLabelID_1[3] = mLabels_1.add(mGL, str4, mLabelPaint);
	        if(numStr >= 5)
	        	mLabelID_1[4] = mLabels_1.add(mGL, str5, mLabelPaint);
	        if(numStr >= 6)
	        	mLabelID_1[5] = mLabels_1.add(mGL, str6, mLabelPaint);
	        if(numStr >= 7)
	        	mLabelID_1[6] = mLabels_1.add(mGL, str7, mLabelPaint);
	        if(numStr >= 8)
	        	mLabelID_1[7] = mLabels_1.add(mGL, str8, mLabelPaint);
	        if(numStr >= 9)
	        	mLabelID_1[8] = mLabels_1.add(mGL, str9, mLabelPaint);
	        
	        mLabels_1.endAdding(mGL);
        }
        else if(slot == 1)
        {
	        mLabels_2.initialize(mGL);
	        mLabels_2.beginAdding(mGL);
	        mLabelPaint.setTextSize(fontSize);
	        mLabelPaint.setARGB(0xff, red, green, blue);
	        
	        if(numStr >= 1)
	        	mLabelID_2[0] = mLabels_2.add(mGL, str1, mLabelPaint);
	        if(numStr >= 2)
	        	mLabelID_2[1] = mLabels_2.add(mGL, str2, mLabelPaint);
	        if(numStr >= 3)
	        	mLabelID_2[2] = mLabels_2.add(mGL, str3, mLabelPaint);
	        if(numStr >= 4)
	        	mLabelID_2[3] = mLabels_2.add(mGL, str4, mLabelPaint);
	        if(numStr >= 5)
	        	mLabelID_2[4] = mLabels_2.add(mGL, str5, mLabelPaint);
	        if(numStr >= 6)
	        	mLabelID_2[5] = mLabels_2.add(mGL, str6, mLabelPaint);
	        if(numStr >= 7)
	        	mLabelID_2[6] = mLabels_2.add(mGL, str7, mLabelPaint);
	        if(numStr >= 8)
	        	mLabelID_2[7] = mLabels_2.add(mGL, str8, mLabelPaint);
	        if(numStr >= 9)
	        	mLabelID_2[8] = mLabels_2.add(mGL, str9, mLabelPaint);
	        
	        mLabels_2.endAdding(mGL);
        }
        else if(slot == 2)
        {
	        mLabels_3.initialize(mGL);
	        mLabels_3.beginAdding(mGL);
	        mLabelPaint.setTextSize(fontSize);
	        mLabelPaint.setARGB(0xff, red, green, blue);
	        
	        if(numStr >= 1)
	        	mLabelID_3[0] = mLabels_3.add(mGL, str1, mLabelPaint);
	        if(numStr >= 2)
	        	mLabelID_3[1] = mLabels_3.add(mGL, str2, mLabelPaint);
	        if(numStr >= 3)
	        	mLabelID_3[2] = mLabels_3.add(mGL, str3, mLabelPaint);
	        if(numStr >= 4)
	        	mLabelID_3[3] = mLabels_3.add(mGL, str4, mLabelPaint);
	        if(numStr >= 5)
	        	mLabelID_3[4] = mLabels_3.add(mGL, str5, mLabelPaint);
	        if(numStr >= 6)
	        	mLabelID_3[5] = mLabels_3.add(mGL, str6, mLabelPaint);
	        if(numStr >= 7)
	        	mLabelID_3[6] = mLabels_3.add(mGL, str7, mLabelPaint);
	        if(numStr >= 8)
	        	mLabelID_3[7] = mLabels_3.add(mGL, str8, mLabelPaint);
	        if(numStr >= 9)
	        	mLabelID_3[8] = mLabels_3.add(mGL, str9, mLabelPaint);
	        
	        mLabels_3.endAdding(mGL);
        }
        else if(slot == 3)
        {
	        mLabels_4.initialize(mGL);
	        mLabels_4.beginAdding(mGL);
	        mLabelPaint.setTextSize(fontSize);
	        mLabelPaint.setARGB(0xff, red, green, blue);
	        
	        if(numStr >= 1)
	        	mLabelID_4[0] = mLabels_4.add(mGL, str1, mLabelPaint);
	        if(numStr >= 2)
	        	mLabelID_4[1] = mLabels_4.add(mGL, str2, mLabelPaint);
	        if(numStr >= 3)
	        	mLabelID_4[2] = mLabels_4.add(mGL, str3, mLabelPaint);
	        if(numStr >= 4)
	        	mLabelID_4[3] = mLabels_4.add(mGL, str4, mLabelPaint);
	        if(numStr >= 5)
	        	mLabelID_4[4] = mLabels_4.add(mGL, str5, mLabelPaint);
	        if(numStr >= 6)
	        	mLabelID_4[5] = mLabels_4.add(mGL, str6, mLabelPaint);
	        if(numStr >= 7)
	        	mLabelID_4[6] = mLabels_4.add(mGL, str7, mLabelPaint);
	        if(numStr >= 8)
	        	mLabelID_4[7] = mLabels_4.add(mGL, str8, mLabelPaint);
	        if(numStr >= 9)
	        	mLabelID_4[8] = mLabels_4.add(mGL, str9, mLabelPaint);
	        
	        mLabels_4.endAdding(mGL);
        }
        else if(slot == 4)
        {
	        mLabels_5.initialize(mGL);
	        mLabels_5.beginAdding(mGL);
	        mLabelPaint.setTextSize(fontSize);
	        mLabelPaint.setARGB(0xff, red, green, blue);
	        
	        if(numStr >= 1)
	        	mLabelID_5[0] = mLabels_5.add(mGL, str1, mLabelPaint);
	        if(numStr >= 2)
	        	mLabelID_5[1] = mLabels_5.add(mGL, str2, mLabelPaint);
	        if(numStr >= 3)
	        	mLabelID_5[2] = mLabels_5.add(mGL, str3, mLabelPaint);
	        if(numStr >= 4)
	        	mLabelID_5[3] = mLabels_5.add(mGL, str4, mLabelPaint);
	        if(numStr >= 5)
	        	mLabelID_5[4] = mLabels_5.add(mGL, str5, mLabelPaint);
	        if(numStr >= 6)
	        	mLabelID_5[5] = mLabels_5.add(mGL, str6, mLabelPaint);
	        if(numStr >= 7)
	        	mLabelID_5[6] = mLabels_5.add(mGL, str7, mLabelPaint);
	        if(numStr >= 8)
	        	mLabelID_5[7] = mLabels_5.add(mGL, str8, mLabelPaint);
	        if(numStr >= 9)
	        	mLabelID_5[8] = mLabels_5.add(mGL, str9, mLabelPaint);
	        
	        mLabels_5.endAdding(mGL);
        }
        else if(slot == 5)
        {
	        mLabels_6.initialize(mGL);
	        mLabels_6.beginAdding(mGL);
	        mLabelPaint.setTextSize(fontSize);
	        mLabelPaint.setARGB(0xff, red, green, blue);
	        
	        if(numStr >= 1)
	        	mLabelID_6[0] = mLabels_6.add(mGL, str1, mLabelPaint);
	        if(numStr >= 2)
	        	mLabelID_6[1] = mLabels_6.add(mGL, str2, mLabelPaint);
	        if(numStr >= 3)
	        	mLabelID_6[2] = mLabels_6.add(mGL, str3, mLabelPaint);
	        if(numStr >= 4)
	        	mLabelID_6[3] = mLabels_6.add(mGL, str4, mLabelPaint);
	        if(numStr >= 5)
	        	mLabelID_6[4] = mLabels_6.add(mGL, str5, mLabelPaint);
	        if(numStr >= 6)
	        	mLabelID_6[5] = mLabels_6.add(mGL, str6, mLabelPaint);
	        if(numStr >= 7)
	        	mLabelID_6[6] = mLabels_6.add(mGL, str7, mLabelPaint);
	        if(numStr >= 8)
	        	mLabelID_6[7] = mLabels_6.add(mGL, str8, mLabelPaint);
	        if(numStr >= 9)
	        	mLabelID_6[8] = mLabels_6.add(mGL, str9, mLabelPaint);
	        
	        mLabels_6.endAdding(mGL);
        }
        else if(slot == 6)
        {
	        mLabels_7.initialize(mGL);
	        mLabels_7.beginAdding(mGL);
	        mLabelPaint.setTextSize(fontSize);
	        mLabelPaint.setARGB(0xff, red, green, blue);
	        
	        if(numStr >= 1)
	        	mLabelID_7[0] = mLabels_7.add(mGL, str1, mLabelPaint);
	        if(numStr >= 2)
	        	mLabelID_7[1] = mLabels_7.add(mGL, str2, mLabelPaint);
	        if(numStr >= 3)
	        	mLabelID_7[2] = mLabels_7.add(mGL, str3, mLabelPaint);
	        if(numStr >= 4)
	        	mLabelID_7[3] = mLabels_7.add(mGL, str4, mLabelPaint);
	        if(numStr >= 5)
	        	mLabelID_7[4] = mLabels_7.add(mGL, str5, mLabelPaint);
	        if(numStr >= 6)
	        	mLabelID_7[5] = mLabels_7.add(mGL, str6, mLabelPaint);
	        if(numStr >= 7)
	        	mLabelID_7[6] = mLabels_7.add(mGL, str7, mLabelPaint);
	        if(numStr >= 8)
	        	mLabelID_7[7] = mLabels_7.add(mGL, str8, mLabelPaint);
	        if(numStr >= 9)
	        	mLabelID_7[8] = mLabels_7.add(mGL, str9, mLabelPaint);
	        
	        mLabels_7.endAdding(mGL);
        }
        else if(slot == 7)
        {
	        mLabels_8.initialize(mGL);
	        mLabels_8.beginAdding(mGL);
	        mLabelPaint.setTextSize(fontSize);
	        mLabelPaint.setARGB(0xff, red, green, blue);
	        
	        if(numStr >= 1)
	        	mLabelID_8[0] = mLabels_8.add(mGL, str1, mLabelPaint);
	        if(numStr >= 2)
	        	mLabelID_8[1] = mLabels_8.add(mGL, str2, mLabelPaint);
	        if(numStr >= 3)
	        	mLabelID_8[2] = mLabels_8.add(mGL, str3, mLabelPaint);
	        if(numStr >= 4)
	        	mLabelID_8[3] = mLabels_8.add(mGL, str4, mLabelPaint);
	        if(numStr >= 5)
	        	mLabelID_8[4] = mLabels_8.add(mGL, str5, mLabelPaint);
	        if(numStr >= 6)
	        	mLabelID_8[5] = mLabels_8.add(mGL, str6, mLabelPaint);
	        if(numStr >= 7)
	        	mLabelID_8[6] = mLabels_8.add(mGL, str7, mLabelPaint);
	        if(numStr >= 8)
	        	mLabelID_8[7] = mLabels_8.add(mGL, str8, mLabelPaint);
	        if(numStr >= 9)
	        	mLabelID_8[8] = mLabels_8.add(mGL, str9, mLabelPaint);
	        
	        mLabels_8.endAdding(mGL);
        }
	}
	
	// y is given from the top; the label is placed in bottom-up GL coordinates
	private void drawLabel(GL10 gl, int x, int y, int labelID, int slot)
	{
        // The GL y is screenHeight minus (y + label height): with screenHeight 800, y 100 and a
        // 40-pixel label, the label is drawn at GL y 660. Its top edge then sits 100 pixels below
        // the top of the screen. Slots outside 0 to 7 draw nothing.
        if(slot == 0)
	        mLabels_1.draw(gl, x, GpTouchActivity.screenHeight - (y + mLabels_1.getHeight(labelID)), labelID);
	    else if(slot == 1)
	    	mLabels_2.draw(gl, x, GpTouchActivity.screenHeight - (y + mLabels_2.getHeight(labelID)), labelID);
	    else if(slot == 2)
	    	mLabels_3.draw(gl, x, GpTouchActivity.screenHeight - (y + mLabels_3.getHeight(labelID)), labelID);
	    else if(slot == 3)
	    	mLabels_4.draw(gl, x, GpTouchActivity.screenHeight - (y + mLabels_4.getHeight(labelID)), labelID);
	    else if(slot == 4)
	    	mLabels_5.draw(gl, x, GpTouchActivity.screenHeight - (y + mLabels_5.getHeight(labelID)), labelID);
	    else if(slot == 5)
	    	mLabels_6.draw(gl, x, GpTouchActivity.screenHeight - (y + mLabels_6.getHeight(labelID)), labelID);
	    else if(slot == 6)
	    	mLabels_7.draw(gl, x, GpTouchActivity.screenHeight - (y + mLabels_7.getHeight(labelID)), labelID);
	    else if(slot == 7)
	    	mLabels_8.draw(gl, x, GpTouchActivity.screenHeight - (y + mLabels_8.getHeight(labelID)), labelID);
	}
	
	/**
	 * Draws one stored string. index picks the entry in the slot's ID array, and the x and y pixel
	 * position is measured from the screen's top-left. Each call opens and closes its own drawing
	 * pass, sized to the activity's screen dimensions.
	 */
	public void drawLabelText(int x, int y, int index, int slot)
	{
        if(mGL == null)
        	return;
        
	    if(slot == 0)
	    {
	        mLabels_1.beginDrawing(mGL, GpTouchActivity.screenWidth, GpTouchActivity.screenHeight);
	        // index must be 0 to 8, or the array access throws ArrayIndexOutOfBoundsException. The
	        // ID it yields is only current if an init call stored one at that index.
	        drawLabel(mGL, x, y, mLabelID_1[index], slot);
	        mLabels_1.endDrawing(mGL);
	    }
	    else if(slot == 1)
	    {
	        mLabels_2.beginDrawing(mGL, GpTouchActivity.screenWidth, GpTouchActivity.screenHeight);
	        drawLabel(mGL, x, y, mLabelID_2[index], slot);
	        mLabels_2.endDrawing(mGL);
	    }
	    else if(slot == 2)
	    {
	        mLabels_3.beginDrawing(mGL, GpTouchActivity.screenWidth, GpTouchActivity.screenHeight);
	    	drawLabel(mGL, x, y, mLabelID_3[index], slot);
	        mLabels_3.endDrawing(mGL);
	    }
	    else if(slot == 3)
	    {
	        mLabels_4.beginDrawing(mGL, GpTouchActivity.screenWidth, GpTouchActivity.screenHeight);
	    	drawLabel(mGL, x, y, mLabelID_4[index], slot);
	        mLabels_4.endDrawing(mGL);
	    }
	    else if(slot == 4)
	    {
	        mLabels_5.beginDrawing(mGL, GpTouchActivity.screenWidth, GpTouchActivity.screenHeight);
	    	drawLabel(mGL, x, y, mLabelID_5[index], slot);
	        mLabels_5.endDrawing(mGL);
	    }
	    else if(slot == 5)
	    {
	        mLabels_6.beginDrawing(mGL, GpTouchActivity.screenWidth, GpTouchActivity.screenHeight);
	    	drawLabel(mGL, x, y, mLabelID_6[index], slot);
	        mLabels_6.endDrawing(mGL);
	    }
	    else if(slot == 6)
	    {
	        mLabels_7.beginDrawing(mGL, GpTouchActivity.screenWidth, GpTouchActivity.screenHeight);
	    	drawLabel(mGL, x, y, mLabelID_7[index], slot);
	        mLabels_7.endDrawing(mGL);
	    }
	    else if(slot == 7)
	    {
	        mLabels_8.beginDrawing(mGL, GpTouchActivity.screenWidth, GpTouchActivity.screenHeight);
	    	drawLabel(mGL, x, y, mLabelID_8[index], slot);
	        mLabels_8.endDrawing(mGL);
	    }
	}
	
	/**
	 * Returns a label's pixel width truncated to int. Unlike the drawing methods, it does not
	 * check mGL first.
	 */
	public int getLabelTextWidth(int index, int slot)
	{
	    if(slot == 0)
	    {
	    	// index is passed to getWidth as the LabelMaker label ID itself, not looked up through
	    	// the slot's ID array as drawLabelText does.
	    	return (int)mLabels_1.getWidth(index);
	    }
	    else if(slot == 1)
	    {
	    	return (int)mLabels_2.getWidth(index);
	    }
	    else if(slot == 2)
	    {
		    return (int)mLabels_3.getWidth(index);
	    }
	    else if(slot == 3)
	    {
	    	return (int)mLabels_4.getWidth(index);
	    }
	    else if(slot == 4)
	    {
		    return (int)mLabels_5.getWidth(index);
	    }
	    else if(slot == 5)
	    {
		    return (int)mLabels_6.getWidth(index);
	    }
	    else if(slot == 6)
	    {
		    return (int)mLabels_7.getWidth(index);
	    }
	    else if(slot == 7)
	    {
		    return (int)mLabels_8.getWidth(index);
	    }
		
		// Any slot outside 0 to 7 reports a width of 0.
		return 0;
	}
}
