/*
 * Shows the weight held in WeightMachine's static weightText with a kg suffix in a custom font,
 * and offers rating, sharing and moving on to Exit. When online, an app list is added below the
 * result; when offline, that area is removed. Sharing renders the result layout to a JPEG in the
 * cache directory and hands it to a chooser through a FileProvider URI.
 */
package com.telmetia;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.AdHelper;
import unnamed.AppListLoader;
import unnamed.ConnectionChecker;

public class Result extends Activity {
	AdHelper adHelper = new AdHelper();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AdHelper.prepare(this);
		setContentView(R.layout.activity_result);

		this.resultLayout = ((RelativeLayout) findViewById(R.id.rrl));
		if (ConnectionChecker.getInstance(this).isOnline()) {
			AppListLoader appList = new AppListLoader();
			appList.load(this, "F2D");
			this.recyclerLayout = ((LinearLayout) findViewById(R.id.recyclerView_layout));
			this.recyclerContent = appList.createLayout(this);
			this.recyclerLayout.addView(this.recyclerContent);
		} else {
			((LinearLayout) findViewById(R.id.recyclerView_layout)).setVisibility(View.GONE);
		}

		this.resultText = ((TextView) findViewById(R.id.text));

		this.resultText.setText(WeightMachine.weightText + "kg");
		this.resultText.setTypeface(Typeface.createFromAsset(getAssets(), "textdigit.ttf"));

		// Like Button
		findViewById(R.id.like).setOnClickListener(new View.OnClickListener() {
			public final void onClick(View paramAnonymousView) {
				AdHelper.rateApp(Result.this);
			}
		});

		// Share Button
		findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
			public final void onClick(View paramAnonymousView) {
				// The drawing cache captures the relative layout as currently drawn, so the shared
				// image contains the weight text along with everything else in that layout.
				Result.this.resultLayout.setDrawingCacheEnabled(true);
				Result.this.resultLayout.buildDrawingCache(true);
				Bitmap localBitmap = Result.this.resultLayout.getDrawingCache();
				ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
				// Quality 100 is the highest JPEG setting. The compressed bytes are held in memory
				// until they are written to the file.
				localBitmap.compress(Bitmap.CompressFormat.JPEG, 100, localByteArrayOutputStream);
				// Because the file name is fixed, each share replaces the previous image: the old
				// copy is deleted and then the file is created again.
				File localFile = new File(Result.this.getCacheDir() + File.separator +
						"temporary_file.jpg");
				if (localFile.exists()) {
					localFile.delete();
				}
				try {
					localFile.createNewFile();
					try (FileOutputStream localFileOutputStream = new FileOutputStream(localFile)) {
						localFileOutputStream.write(localByteArrayOutputStream.toByteArray());
					}
				} catch (IOException localIOException) {
					localIOException.printStackTrace();
					return;
				}
				Intent localIntent = new Intent("android.intent.action.SEND");
				localIntent.setType("image/jpeg");
				// The read permission lets the receiving app open the content URI. The authority
				// string must match a FileProvider declared for the app, and the cache path must
				// be one that provider serves, or getUriForFile throws.
				localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
				localIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				localIntent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(Result.this,
						"com.telmetia.fileprovider", localFile));
				localIntent.putExtra("android.intent.extra.TEXT", "Weight Scanner\n" + "https://play.google" +
						".com/store/apps/details?id=com.telmetia");
				try {
					Result.this.startActivity(Intent.createChooser(localIntent, "Share with"));
					return;
				} catch (ActivityNotFoundException localActivityNotFoundException) {
					Toast.makeText(Result.this.getApplicationContext(), " Whatsapp have not been installed.", Toast.LENGTH_LONG).show();
				}
			}
		});

		findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
			public final void onClick(View paramAnonymousView) {
				startActivity(new Intent(getApplicationContext(), Exit.class).addFlags(Intent
						.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
			}
		});
	}

	@Override
	public void onBackPressed() {
		// super finishes Result, and then Exit is brought forward with clear-top and single-top,
		// so back always leads to Exit.
		super.onBackPressed();
		startActivity(new Intent(getApplicationContext(), Exit.class)
				.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
				.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
	}
	
	LinearLayout recyclerLayout;
	LinearLayout recyclerContent;
	RelativeLayout resultLayout;
	TextView resultText;
}
