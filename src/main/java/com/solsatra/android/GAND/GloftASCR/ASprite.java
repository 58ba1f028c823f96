package com.solsatra.android.GAND.GloftASCR;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * A sprite of the installer's menus. Its raw resource is either a sheet image whose frames are
 * listed, one a line, in the raw resource of the same name ending in "_frames" (index, x, y,
 * width and height in the sheet, then the offset from the point a frame is painted at), or,
 * where no frame list exists, a TrueType font that draws the menu texts.
 */
public class ASprite {
	/** Anchors of DrawString and DrawWrap: the text is centred on x, on y, or both (3). */
	public static final int HCENTER = 1;
	public static final int VCENTER = 2;
	static final int FONT_SIZE = 18;

	/** While false, frames are painted only inside the rectangle of setClip. */
	public static boolean overrideClip = true;
	static final Rect sClip = new Rect();

	Bitmap mImage;
	int[][] mFrames;
	Typeface mFont;
	int mSubStart = -1;
	int mSubEnd = -1;
	final Vector<String> mLines = new Vector<String>();

	public void Load(int rawId) {
		Context context = GameInstaller.m_sInstance;
		Resources res = context.getResources();
		byte[] data = GLResLoader.getRawResource(rawId, context);
		String name = res.getResourceEntryName(rawId);
		int framesId = res.getIdentifier(name + "_frames", "raw", res.getResourcePackageName(rawId));
		if (framesId != 0) {
			mImage = BitmapFactory.decodeByteArray(data, 0, data.length);
			mFrames = parseFrames(new String(GLResLoader.getRawResource(framesId, context)));
		} else {
			File file = new File(context.getCacheDir(), name + ".ttf");
			try {
				FileOutputStream out = new FileOutputStream(file);
				out.write(data);
				out.close();
				mFont = Typeface.createFromFile(file);
			} catch (IOException e) {
				GLDebug.debugMessage(GLDebug.LOG_ERROR, "ASprite", "font " + name + ": " + e);
				mFont = Typeface.DEFAULT_BOLD;
			}
		}
	}

	static int[][] parseFrames(String text) {
		Vector<int[]> frames = new Vector<int[]>();
		for (String line : text.split("\n")) {
			line = line.trim();
			if (line.length() == 0 || line.startsWith("#")) {
				continue;
			}
			String[] fields = line.split("\\s+");
			int[] frame = new int[6];
			for (int i = 0; i < 6; i++) {
				frame[i] = Integer.parseInt(fields[i + 1]);
			}
			int index = Integer.parseInt(fields[0]);
			frames.setSize(Math.max(frames.size(), index + 1));
			frames.set(index, frame);
		}
		return frames.toArray(new int[frames.size()][]);
	}

	public static void setClip(int x, int y, int w, int h) {
		sClip.set(x, y, x + w, y + h);
	}

	public void PaintFrame(Canvas c, int frame, int x, int y, int flags, int hx, int hy, Paint p) {
		int[] f = mFrames[frame];
		if (f[2] == 0 || f[3] == 0) {
			return;
		}
		Rect src = new Rect(f[0], f[1], f[0] + f[2], f[1] + f[3]);
		Rect dst = new Rect(x + f[4], y + f[5], x + f[4] + f[2], y + f[5] + f[3]);
		c.save();
		if (!overrideClip) {
			c.clipRect(sClip);
		}
		c.drawBitmap(mImage, src, dst, p);
		c.restore();
	}

	/** Fills rect with the x, y, width and height the frame would cover if painted at x, y. */
	public void GetFrameRect(int[] rect, int frame, int x, int y, int flags, int hx, int hy) {
		int[] f = mFrames[frame];
		rect[0] = x + f[4];
		rect[1] = y + f[5];
		rect[2] = f[2];
		rect[3] = f[3];
	}

	public int GetFrameWidth(int frame) {
		return mFrames[frame][2];
	}

	public int GetFrameHeight(int frame) {
		return mFrames[frame][3];
	}

	/** Limits the next DrawString to characters start..end of its text; -1, -1: all of it. */
	public void SetSubString(int start, int end) {
		mSubStart = start;
		mSubEnd = end;
	}

	Paint textPaint(Paint p) {
		Paint paint = new Paint(p);
		paint.setTypeface(mFont);
		paint.setTextSize(FONT_SIZE);
		paint.setColor(Color.WHITE);
		return paint;
	}

	public void DrawString(Canvas c, String s, int x, int y, int anchor, Paint p) {
		if (s == null) {
			return;
		}
		if (mSubStart >= 0 && mSubEnd >= mSubStart) {
			s = s.substring(mSubStart, Math.min(mSubEnd, s.length()));
		}
		Paint paint = textPaint(p);
		drawLine(c, s, x, y, anchor, paint);
	}

	static void drawLine(Canvas c, String s, int x, int y, int anchor, Paint paint) {
		float left = ((anchor & HCENTER) != 0) ? x - paint.measureText(s) / 2 : x;
		Paint.FontMetrics fm = paint.getFontMetrics();
		float baseline = ((anchor & VCENTER) != 0) ? y - (fm.ascent + fm.descent) / 2 : y - fm.ascent;
		c.drawText(s, left, baseline, paint);
	}

	/** Breaks the first length characters of s into lines no wider than width, for DrawWrap. */
	public void WrapText(String s, int length, int width) {
		mLines.clear();
		Paint paint = textPaint(new Paint());
		String line = "";
		for (String word : s.substring(0, length).split(" ")) {
			String longer = line.length() == 0 ? word : line + " " + word;
			if (line.length() > 0 && paint.measureText(longer) > width) {
				mLines.add(line);
				line = word;
			} else {
				line = longer;
			}
		}
		mLines.add(line);
	}

	/**
	 * Draws the lines of the last WrapText from firstLine on (count -1: all), one under the other
	 * from y, each placed on x by anchor, with extra pixels of spacing between them.
	 */
	public void DrawWrap(Canvas c, String s, int x, int y, int firstLine, int count, int anchor,
			int spacing, Paint p) {
		Paint paint = textPaint(p);
		int last = (count < 0) ? mLines.size() : Math.min(mLines.size(), firstLine + count);
		int lineHeight = paint.getFontMetricsInt(null) + spacing;
		for (int i = firstLine; i < last; i++) {
			drawLine(c, mLines.get(i), x, y + (i - firstLine) * lineHeight, anchor & HCENTER, paint);
		}
	}

	public void FreeAll() {
		if (mImage != null) {
			mImage.recycle();
		}
		mImage = null;
		mFrames = null;
		mFont = null;
		mLines.clear();
	}
}
