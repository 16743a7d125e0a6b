/*
 * The strike bitmap and its canvas exist only between beginAdding and endAdding. The crop list
 * lasts until the next beginAdding, so label ids stay valid for drawing after the upload. The
 * calls go in this order: initialize with a current GL context, beginAdding, add for each label,
 * endAdding, then any number of beginDrawing, draw and endDrawing rounds. Finally, shutdown frees
 * the texture.
 */
package com.zenravia.FreecellSolitaire.spritetext;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;
import javax.microedition.khronos.opengles.GL11Ext;

/**
 * Draws strings into one texture, the strike, and draws them from it in GL. Labels are added
 * between beginAdding and endAdding, left to right in rows, and drawn by their ids between
 * beginDrawing and endDrawing.
 */
public class LabelMaker
{
    /**
     * This picks together the bitmap config, the GL pixel format and the blend source factor.
     */
    private final boolean mFullColor;
    private final int mStrikeWidth;
    private final int mStrikeHeight;
    /**
     * A value of 0 means no texture, which shutdown relies on.
     */
    private int mTextureID;
    private Bitmap mBitmap;
    private Canvas mCanvas;
    /**
     * mU and mV give the top-left pixel of the next label, and mLineHeight holds the tallest label
     * in the current row.
     */
    private int mU, mV, mLineHeight;
    // One crop rectangle per label: left, bottom, width and minus height, in strike pixels
    private final ArrayList<int[]> mCrops = new ArrayList<int[]>();

    public LabelMaker(boolean fullColor, int strikeWidth, int strikeHeight)
    {
        mFullColor = fullColor;
        mStrikeWidth = strikeWidth;
        mStrikeHeight = strikeHeight;
    }

    public void initialize(GL10 gl)
    {
        int[] textures = new int[1];
        // No mipmaps are ever uploaded, so the min filter must be a non-mipmap mode. Under the
        // default mipmap filter the texture would be incomplete.
        gl.glGenTextures(1, textures, 0);
        mTextureID = textures[0];
        gl.glBindTexture(GL10.GL_TEXTURE_2D, mTextureID);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
        // Clamping stops labels at the strike's edges from sampling the opposite edge.
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
    }

    public void shutdown(GL10 gl)
    {
        // The guard makes a second shutdown do nothing.
        if (mTextureID != 0)
        {
            gl.glDeleteTextures(1, new int[] { mTextureID }, 0);
            mTextureID = 0;
        }
    }

    public void beginAdding(GL10 gl)
    {
        mBitmap = Bitmap.createBitmap(mStrikeWidth, mStrikeHeight, mFullColor ? Bitmap.Config.ARGB_8888 : Bitmap.Config.ALPHA_8);
        mCanvas = new Canvas(mBitmap);
        // Ids from an earlier round are dropped here and restart at 0.
        mCrops.clear();
        mU = 0;
        mV = 0;
        mLineHeight = 0;
    }

    /** Draws the text into the strike, after the last label or on a new row, and returns its id. */
    public int add(GL10 gl, String text, Paint paint)
    {
        // Paint.ascent is negative, and both ascent and descent are rounded up to cover partial
        // pixels. For example, ascent -22.3 and descent 5.9 give ascent 23 and height 29.
        int ascent = (int) Math.ceil(-paint.ascent());
        int height = ascent + (int) Math.ceil(paint.descent());
        int width = (int) Math.ceil(paint.measureText(text));
        // A new row starts only when the current row is not empty. A label wider than the strike
        // is left to the check below, which throws.
        if (mU > 0 && mU + width > mStrikeWidth)
        {
            mU = 0;
            mV += mLineHeight;
            mLineHeight = 0;
        }
        // On a 128-pixel strike with 29-pixel labels, rows start at 0, 29, 58 and 87. A fifth row
        // at 116 would need 145, so the label is refused. The row may already have advanced before
        // the throw.
        if (width > mStrikeWidth || mV + height > mStrikeHeight)
        {
            throw new IllegalArgumentException("Out of texture space: \"" + text + "\" does not fit in the "
                + mStrikeWidth + "x" + mStrikeHeight + " strike");
        }
        // drawText takes the baseline as y, so adding the ascent puts the glyph tops at mV.
        mCanvas.drawText(text, mU, mV + ascent, paint);
        mCrops.add(new int[] { mU, mV + height, width, -height });
        mU += width;
        mLineHeight = Math.max(mLineHeight, height);
        // Ids are consecutive from 0 in the order the labels were added.
        return mCrops.size() - 1;
    }

    /** Loads the strike into the texture. */
    public void endAdding(GL10 gl)
    {
        // The byte count is width times height times 4 for ARGB_8888 or times 1 for ALPHA_8.
        ByteBuffer pixels = ByteBuffer.allocateDirect(mBitmap.getByteCount());
        mBitmap.copyPixelsToBuffer(pixels);
        // copyPixelsToBuffer advances the buffer position, so it is rewound before upload.
        pixels.position(0);
        int format = mFullColor ? GL10.GL_RGBA : GL10.GL_ALPHA;
        gl.glBindTexture(GL10.GL_TEXTURE_2D, mTextureID);
        gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, format, mStrikeWidth, mStrikeHeight, 0, format, GL10.GL_UNSIGNED_BYTE, pixels);
        // After this, add fails until beginAdding makes a new canvas.
        mBitmap.recycle();
        mBitmap = null;
        mCanvas = null;
    }

    public float getWidth(int labelID)
    {
        // The width is the stored crop width, in strike pixels.
        return mCrops.get(labelID)[2];
    }

    public float getHeight(int labelID)
    {
        // This undoes the negative height stored in the crop.
        return -mCrops.get(labelID)[3];
    }

    /** Sets up drawing in the pixels of a view of that size, origin at the bottom left. */
    public void beginDrawing(GL10 gl, float viewWidth, float viewHeight)
    {
        gl.glBindTexture(GL10.GL_TEXTURE_2D, mTextureID);
        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnable(GL10.GL_BLEND);
        // The strike holds premultiplied colour; an alpha strike is coloured by glColor
        gl.glBlendFunc(mFullColor ? GL10.GL_ONE : GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        gl.glTexEnvf(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL10.GL_MODULATE);
        // This resets any earlier tint. A caller can set glColor after this call to colour an
        // alpha strike.
        gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        gl.glMatrixMode(GL10.GL_PROJECTION);
        // Both matrices are pushed here, so every beginDrawing must be paired with an endDrawing
        // to pop them.
        gl.glPushMatrix();
        gl.glLoadIdentity();
        gl.glOrthof(0.0f, viewWidth, 0.0f, viewHeight, 0.0f, 1.0f);
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glPushMatrix();
        gl.glLoadIdentity();
    }

    /** Draws the label with its bottom-left corner at (x, y). */
    public void draw(GL10 gl, float x, float y, int labelID)
    {
        // The GL object must also implement GL11 and GL11Ext, or the casts throw. The crop is set
        // on the bound texture, so beginDrawing must come first.
        int[] crop = mCrops.get(labelID);
        ((GL11) gl).glTexParameteriv(GL10.GL_TEXTURE_2D, GL11Ext.GL_TEXTURE_CROP_RECT_OES, crop, 0);
        ((GL11Ext) gl).glDrawTexfOES(x, y, 0.0f, crop[2], -crop[3]);
    }

    public void endDrawing(GL10 gl)
    {
        // Blending and texturing are switched off whatever they were before beginDrawing.
        gl.glDisable(GL10.GL_BLEND);
        gl.glDisable(GL10.GL_TEXTURE_2D);
        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glPopMatrix();
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glPopMatrix();
    }
}
