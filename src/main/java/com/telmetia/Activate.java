/*
 * Runs an activation screen. Online status decides whether a banner is added, a raw GIF resource
 * is decoded into a Movie for the loader view, and the activate button starts a timed series of
 * visibility changes. The series ends by showing the next button, which opens WeightMachine, while
 * back returns to StartMain.
 */
package com.telmetia;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Movie;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.AdHelper;
import unnamed.ConnectionChecker;

public class Activate extends Activity {

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_activate);

		if (ConnectionChecker.getInstance(this).isOnline()) {
			((LinearLayout) findViewById(R.id.admobAD))
					.addView(adHelper.createBanner(this));
			adHelper.loadAd(this);
		}

		loaderGif = (AnimatedGif) findViewById(R.id.animatedGifImageView);

		loaderGif.setImageBitmap(null);

		// Layer types exist only from API 11. From that level on, the loader is put on a software
		// layer so that it draws its Movie frames on a software canvas.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			loaderGif.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

		loaderGif.decodeMode = AnimatedGif.DecodeMode.STREAM;
		loaderGif.playing = true;
		loaderGif.stream = loaderGif.getContext().getResources()
				.openRawResource(R.raw.loader);
		// If decoding from the stream throws, the same stream is read into a byte array and
		// decoded from memory instead. The Paint is set up after either path.
		try {
			loaderGif.movie = Movie.decodeStream(loaderGif.stream);
		} catch (Exception e) {
			e.printStackTrace();
			byte[] bytes = AnimatedGif.readBytes(loaderGif.stream);
			loaderGif.movie = Movie.decodeByteArray(bytes, 0, bytes.length);
		}
		loaderGif.paint = new Paint();

		activateButton = (Button) findViewById(R.id.activate);
		statusTextView = (TextView) findViewById(R.id.txt);
		nextButton = (Button) findViewById(R.id.next);
		infoTextView = (TextView) findViewById(R.id.tst);
		contentView = (TextView) findViewById(R.id.content);

		this.nextButton.setOnClickListener(new View.OnClickListener() {
			public final void onClick(View paramAnonymousView) {
				startActivity(new Intent(getApplicationContext(),
						WeightMachine.class));
			}
		});

		// Activation is staged: the loader shows at once, and the result views appear after the
		// 3000 ms delay plus a further 1000 ms delay.
		this.activateButton.setOnClickListener(new View.OnClickListener() {
			public final void onClick(View paramAnonymousView) {
				activateButton.setVisibility(View.INVISIBLE);
				loaderGif.setVisibility(View.VISIBLE);
				statusTextView.setVisibility(View.VISIBLE);
				// A Handler made with no arguments binds to this thread's looper, which is the
				// main thread here, so both delayed runnables may change views. For a tap at 0 ms,
				// the content hides at 3000 ms, and at 4000 ms the loader and status give way to
				// the info text and the next button.
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					@Override
					public final void run() {
						contentView.setVisibility(View.INVISIBLE);
						loaderGif.clearAnimation();
						loaderGif.setVisibility(View.VISIBLE);
						handler.postDelayed(new Runnable() {
							@Override
							public final void run() {
								loaderGif.setVisibility(View.INVISIBLE);
								statusTextView.setVisibility(View.INVISIBLE);
								infoTextView.setVisibility(View.VISIBLE);
								nextButton.setVisibility(View.VISIBLE);
								contentView.setVisibility(View.INVISIBLE);
								activateButton.setVisibility(View.INVISIBLE);
							}
						}, 1000);
					}
				}, 3000);
			}
		});

	}

	@Override
	public void onBackPressed() {
		// super finishes this screen. The clear-top and single-top flags then bring an existing
		// StartMain forward and drop the screens above it, rather than stacking a new copy.
		super.onBackPressed();
		startActivity(new Intent(getApplicationContext(), StartMain.class)
				.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
				.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
	}

	AnimatedGif loaderGif;
	Button activateButton;
	TextView statusTextView;
	Button nextButton;
	TextView infoTextView;
	TextView contentView;
	int attempts = 0;
	AdHelper adHelper = new AdHelper();
}
