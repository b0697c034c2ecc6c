/*
 * Supplies the MaskedImage base class with a mask the size of the view, drawn fresh on each
 * createMask call from the current width and height.
 */
package com.um.qianqian.app.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

public class CircularImage extends MaskedImage {

	public CircularImage(Context context) {
		super(context);
	}

	public CircularImage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CircularImage(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public Bitmap createMask() {
		// A width or height of zero, as before layout, makes createBitmap throw; an ARGB_8888
		// bitmap starts fully transparent, so only the oval drawn below becomes opaque.
		Bitmap mask = Bitmap.createBitmap(getWidth(), getHeight(),
				Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(mask);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		float realWidth = getWidth();
		float realHeight = getHeight();
		// The oval spans the whole bitmap, so a 100x100 view yields a circle and a 200x100 view a
		// wide ellipse; Paint's default opaque black fill marks the area kept.
		canvas.drawOval(new RectF(0, 0, realWidth, realHeight), paint);

		return mask;
	}

}
