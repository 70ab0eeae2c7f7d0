/*
 * Builds an information screen that adds a banner only when online, shows a privacy page in an
 * embedded web view on request, and moves on to Activate. The web view field is shared between the
 * privacy listener and onBackPressed: while the page is visible, back hides it instead of closing
 * the screen.
 */
package com.telmetia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import unnamed.AdHelper;
import unnamed.ConnectionChecker;

public class About extends Activity {

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AdHelper.prepare(this);
		setContentView(R.layout.activity_about);
		if (ConnectionChecker.getInstance(this).isOnline()) {
			((LinearLayout) findViewById(R.id.admobAD))
					.addView(adHelper.createBanner(this));
			adHelper.loadAd(this);
		}

		policyWebView = ((WebView) findViewById(R.id.policy_webView));
		privacyButton = ((Button) findViewById(R.id.privacy));
		nextButton = ((Button) findViewById(R.id.next));

		this.privacyButton.setOnClickListener(new View.OnClickListener() {
			public final void onClick(View paramAnonymousView) {
				policyWebView.setVisibility(View.VISIBLE);
				policyWebView
						.loadUrl("https://policy.example/privacy");
			}
		});

		// This must come after setOnClickListener, because setting a listener makes a view
		// clickable. When offline, it turns the button back off so the page is not requested
		// without a connection.
		if (ConnectionChecker.getInstance(this).isOnline())
			privacyButton.setClickable(true);
		else
			privacyButton.setClickable(false);

		this.nextButton.setOnClickListener(new View.OnClickListener() {
			public final void onClick(View paramAnonymousView) {
				startActivity(new Intent(getApplicationContext(),
						Activate.class));
			}
		});

	}

	@Override
	public void onBackPressed() {
		if (this.policyWebView.getVisibility() == View.VISIBLE) {
			policyWebView.setVisibility(View.INVISIBLE);
		} else {
			super.onBackPressed();
		}
	}

	WebView policyWebView;
	Button nextButton;
	Button privacyButton;
	AdHelper adHelper = new AdHelper();
}
