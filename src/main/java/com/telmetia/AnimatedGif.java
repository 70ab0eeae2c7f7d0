package com.telmetia;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * ImageView that plays a GIF decoded into a Movie; Activate sets it up with the loader.
 */
public class AnimatedGif extends ImageView {

	/** How the GIF is decoded into the movie. */
	public static final class DecodeMode {
		public static final int STREAM = 0;
	}

	int decodeMode;
	boolean playing;
	InputStream stream;
	Movie movie;
	Paint paint;
	long movieStart;

	public AnimatedGif(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Reads what is left of the stream; on a read error, what was read up to then. */
	static byte[] readBytes(InputStream in) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		try {
			for (int n; (n = in.read(buffer)) != -1;)
				out.write(buffer, 0, n);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return out.toByteArray();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Movie.decode* answers null for data it can not decode: then there is no frame to draw.
		if (!playing || movie == null) {
			super.onDraw(canvas);
			return;
		}
		long now = SystemClock.uptimeMillis();
		// 0 means not started; the first drawn frame sets the start.
		if (movieStart == 0)
			movieStart = now;
		// Falls back to 1000 ms so the modulo never divides by zero.
		int duration = movie.duration() > 0 ? movie.duration() : 1000;
		movie.setTime((int) ((now - movieStart) % duration));
		canvas.save();
		// Stretches without keeping aspect: a 100x50 movie in a 300x300 view scales by 3 and 6.
		canvas.scale((float) getWidth() / movie.width(), (float) getHeight() / movie.height());
		movie.draw(canvas, 0, 0, paint);
		canvas.restore();
		// Requests the next onDraw, so frames keep coming while playing.
		invalidate();
	}
}
