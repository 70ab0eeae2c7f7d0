/*
 * Builds the closing screen, which may show a full-screen rating dialog whose buttons are
 * RateNowListener and RemindLaterListener; both listeners reach back into this activity's prefs
 * and dialog fields. A stored one-time counter can send the user on to StartMain. Online status
 * chooses between an app list and an offline layout, and the buttons either return to StartMain or
 * finish the screen.
 */
package com.telmetia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import unnamed.AdHelper;
import unnamed.AppListLoader;
import unnamed.ConnectionChecker;

public class Exit extends Activity {

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exit);

		prefs = this.getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();

		// Replaces the MyPref handle with the default preferences. RATEME is read here, and both
		// dialog listeners write it through this same field, so choosing later keeps the dialog
		// appearing and rating stops it.
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		rateMe = prefs.getBoolean("RATEME", true);
		if (rateMe) {
			// The dialog is made non-cancelable, so back or an outside tap cannot close it; only
			// its yes or no button dismisses it.
			dialog = new Dialog(this, android.R.style.Theme_NoTitleBar_Fullscreen);
			dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			dialog.setContentView(R.layout.dialogue);
			dialog.findViewById(R.id.no).setOnClickListener(new RemindLaterListener(this));
			dialog.findViewById(R.id.yes).setOnClickListener(new RateNowListener(this));

			dialog.setCancelable(false);
			dialog.show();
		}

		// The counter is read from MyPref. A value of 1 is rewritten as 2 through AdHelper and
		// StartMain is opened; any other value, including the default 0, skips this step.
		int onetime = getSharedPreferences("MyPref", Context.MODE_PRIVATE).getInt("onetime", 0);
		if (onetime == 1) {
			AdHelper.putPreference(this, "onetime", 2);
			startActivity(new Intent(getApplicationContext(), StartMain.class));
		}

		// When online, the list loader is given the code as it stands, its layout fills the
		// recycler area, and the with-internet view is shown. When offline, the list area is
		// removed from layout and the without-internet view is shown.
		if (ConnectionChecker.getInstance(this).isOnline()) {
			findViewById(R.id.with_internet).setVisibility(View.VISIBLE);
			findViewById(R.id.without_internet).setVisibility(View.INVISIBLE);
			AppListLoader appList = new AppListLoader();
			appList.load(this, "ENJ");
			this.recyclerLayout = ((LinearLayout) findViewById(R.id.recyclerView_layout));
			this.recyclerContent = appList.createLayout(this);
			this.recyclerLayout.addView(this.recyclerContent);
		} else {
			((LinearLayout) findViewById(R.id.recyclerView_layout)).setVisibility(View.GONE);
			findViewById(R.id.with_internet).setVisibility(View.INVISIBLE);
			findViewById(R.id.without_internet).setVisibility(View.VISIBLE);
		}
		// These lookups search the activity's own layout, not the dialog's, so this no button is a
		// different view from the dialog's no button.
		findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
			public final void onClick(View paramAnonymousView) {
				startActivity(new Intent(getApplicationContext(), StartMain.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
						.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
			}
		});

		findViewById(R.id.no1).setOnClickListener(new View.OnClickListener() {
			public final void onClick(View paramAnonymousView) {
				startActivity(new Intent(getApplicationContext(), StartMain.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
						.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
			}
		});

		findViewById(R.id.exit).setOnClickListener(new View.OnClickListener() {
			public final void onClick(View paramAnonymousView) {
				Exit.this.finish();
			}
		});

		findViewById(R.id.exit1).setOnClickListener(new View.OnClickListener() {
			public final void onClick(View paramAnonymousView) {
				Exit.this.finish();
			}
		});
	}

	private void ShowDailog() {
		// custom dialog
		dialog = new Dialog(this, android.R.style.Theme_NoTitleBar_Fullscreen);
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.dialogue);
		dialog.findViewById(R.id.no).setOnClickListener(new RemindLaterListener(this));
		dialog.findViewById(R.id.yes).setOnClickListener(new RateNowListener(this));

		dialog.setCancelable(false);
		dialog.show();
	}

	/**
	 * Left empty so that back is swallowed; the screen can only be left through its exit or no
	 * buttons.
	 */
	@Override
	public void onBackPressed() {

	}

	LinearLayout recyclerLayout;
	LinearLayout recyclerContent;
	AdHelper adHelper = new AdHelper();

	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	Dialog dialog;
	boolean rateMe = true;
}
