/*
 * Custom view that draws a compass dial rotated by a heading. When QiblaDetector reports Islamic
 * mode and a known location, it also draws a line and the qaba image toward the qibla bearing.
 * Callers push new angles through updateData, which stores them and triggers a redraw.
 * onSizeChanged scales the dial image that onDraw then draws.
 */
package com.velmebex.risalenurhaber;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class CompassView extends View {

	/**
	 * Dial scaled to the view size in onSizeChanged; onDraw draws this copy, never
	 * mOriginalCompassImage.
	 */
	protected Bitmap mCompassImage;
	protected Bitmap mOriginalCompassImage;
	/**
	 * Heading in degrees; the dial is rotated by its negative.
	 */
	protected float degree;
	protected Paint mPaint;
	protected TextPaint mTextPaint;	
	/**
	 * Qibla bearing in degrees, combined with degree to place the marker.
	 */
	protected float qibla;
	protected Bitmap mQiblaImage;

	public CompassView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public CompassView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CompassView(Context context) {
		super(context);
		init();
	}

	/**
	 * Decodes the three bitmaps each time a view is built, and sets the background only if its
	 * resource decodes. mPaint is a green stroke for the qibla line; mTextPaint draws centred
	 * green text of size 35 with a green shadow.
	 */
	protected void init() {
		Bitmap image = BitmapFactory.decodeResource(getResources(),
				R.drawable.background_1);
		mQiblaImage = BitmapFactory.decodeResource(getResources(),
				R.drawable.qaba);
		mOriginalCompassImage = BitmapFactory.decodeResource(getResources(),
				R.drawable.compass);

		if (image != null) {
			Drawable d = new BitmapDrawable(image);
			this.setBackgroundDrawable(d);
		}

		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setStrokeWidth(2);

		mPaint.setTextSize(15);
		mPaint.setColor(Color.GREEN);
		mPaint.setStyle(Style.STROKE);

		mTextPaint = new TextPaint();
		mTextPaint.setColor(Color.GREEN);
		mTextPaint.setTextAlign(Align.CENTER);
		mTextPaint.setStrokeWidth(2);
		mTextPaint.setTextSize(35);

		mTextPaint.setShadowLayer(1, 1, 1, Color.GREEN);

	}

	@Override
	protected void onDraw(Canvas canvas) {
		mPaint.setColor(Color.GREEN);

		// Example: a 480x800 view gives centre (240,400) and radius max(240,400)*0.6 = 240.
		int x = getMeasuredWidth() / 2;
		int y = getMeasuredHeight() / 2;
		float radius = Math.max(x, y) * 0.6f;

		// Saving and restoring the matrix keeps the rotation on the dial alone, so the qibla line,
		// marker and text below are drawn unrotated.
		canvas.save(Canvas.MATRIX_SAVE_FLAG);
		canvas.rotate(-degree, x, y);
		// Subtracting half the bitmap's width and height centres the dial on (x,y).
		canvas.drawBitmap(mCompassImage, x - mCompassImage.getWidth() / 2, y
				- mCompassImage.getHeight() / 2, mPaint);
		canvas.restore();

		// Draw kaa
		if (QiblaDetector.isInIslamicMode() && QiblaDetector.hasKnownLocation()) {			
			// The relative angle qibla - degree is turned into radians, with 3.1416 standing for
			// pi. sin gives the x offset and -cos the y offset because screen y grows downward, so
			// 0 points straight up. Example: degree 90 and qibla 135 give 45°, ending near
			// (x+0.707r, y-0.707r).
			canvas.drawLine(x, y, (float) (x + radius
					* Math.sin((-degree + qibla) / 180.0 * 3.1416)), (float) (y - radius
					* Math.cos((-degree + qibla) / 180.0 * 3.1416)), mPaint);

			// Same end point as the line, shifted by half the image size so the image's centre
			// sits on the line's end.
			canvas.drawBitmap(mQiblaImage, (float) (x - mQiblaImage.getWidth()
					/ 2 + radius
					* Math.sin((-degree + qibla) / 180.0 * 3.1416)), (float) (y
					- mQiblaImage.getHeight() / 2 - radius
					* Math.cos((-degree + qibla) / 180.0 * 3.1416)), mPaint);
		}

		// Shown whenever the location is unknown, a tenth of the height from the top, centred on x
		// by the CENTER alignment.
		if (!QiblaDetector.hasKnownLocation()) {
			canvas.drawText("waiting for location.", x,
					getMeasuredHeight() / 10, mTextPaint);
		}
		
		
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Uses 0.7 of the longer side, so a 480x800 view gets a 560x560 dial; the square target
		// ignores the source aspect ratio.
		float radius = Math.max(w, h) * 0.7f;
		Log.d("View", "Radius=" + radius + " h=" + h + " w=" + w);
		mCompassImage = Bitmap.createScaledBitmap(mOriginalCompassImage,
				(int) radius, (int) radius, false);

	}

	/**
	 * Stores both angles and calls invalidate, so the view redraws with the new values on its next
	 * draw.
	 */
	public void updateData(float degree, float qibla) {
		this.degree = degree;
		this.qibla = qibla;
		invalidate();
	}

}
