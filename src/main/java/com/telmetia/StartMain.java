/*
 * Builds the start screen and wires its buttons. When the device reports a connection, it adds a
 * banner ad, fills a container with an app list and shows the online view; otherwise it hides the
 * list and shows the offline view. The buttons come in pairs (rate/rate1, start/start1,
 * share/share1) with matching handlers, except that start1 also requests a full-screen ad after
 * opening About. Both share handlers write the app icon as a JPEG into the cache and send it
 * through a FileProvider along with a text line. Back closes this screen and opens Exit.
 */
package com.telmetia;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.AdHelper;
import unnamed.AdRequestParams;
import unnamed.ConnectionChecker;
import unnamed.FullScreenAd;
import unnamed.AppListLoader;

public class StartMain extends Activity {
AdHelper helper = new AdHelper();
LinearLayout recyclerLayout,recyclerContent;
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
setContentView(R.layout.start);
// The banner is added only when the check reports online; offline, the ad container stays empty.
if(ConnectionChecker.getInstance(this).isOnline()){
	LinearLayout admobAD = (LinearLayout)findViewById(R.id.aad);
	View ad = helper.createBanner(this);
	admobAD.addView(ad);
	helper.loadAd(this);
}
// Connectivity is queried again rather than reusing the first result, so the two blocks decide
// separately.
if(ConnectionChecker.getInstance(this).isOnline()){

	
	findViewById(R.id.with_internet).setVisibility(View.VISIBLE);
	findViewById(R.id.without_internet).setVisibility(View.INVISIBLE);

	AppListLoader appList = new AppListLoader();	
	// The list is loaded before createLayout builds the view that is appended to the container
	// below.
	appList.load(this,"RSK");
	recyclerLayout = (LinearLayout) findViewById(R.id.recyclerView_layout);	
	recyclerContent = appList.createLayout(StartMain.this);
	recyclerLayout.addView(recyclerContent);

}


else{
	((LinearLayout) findViewById(R.id.recyclerView_layout)).setVisibility(View.GONE);
	// INVISIBLE keeps the layout space of the online view, while the list container above is GONE
	// and takes none.
	findViewById(R.id.with_internet).setVisibility(View.INVISIBLE);
	findViewById(R.id.without_internet).setVisibility(View.VISIBLE);
	
}






findViewById(R.id.rate).setOnClickListener(new OnClickListener() {

	@Override 
	public void onClick(View v) {
            AdHelper.rateApp(StartMain.this);
		}
	});findViewById(R.id.rate1).setOnClickListener(new OnClickListener() {

		@Override 
		public void onClick(View v) {
		AdHelper.rateApp(StartMain.this);
			}
		});



findViewById(R.id.start).setOnClickListener(new OnClickListener() 
{
	
	@Override
	public void onClick(View v) 
	{
		Intent next = new Intent(getApplicationContext(),About.class);
		startActivity(next);
	}
});	findViewById(R.id.start1).setOnClickListener(new OnClickListener() 
{
	
	@Override
	public void onClick(View v) 
	{
		Intent next = new Intent(getApplicationContext(),About.class);
		startActivity(next);
		//load the full screen ad and show it once it is ready
		helper.startInterstitial = new FullScreenAd(StartMain.this);
		// The ad object is stored on the shared helper with its unit id taken from
		// helper.startAdId, and the listener is attached after load is called.
		helper.startInterstitial.setUnitId(helper.startAdId);
		AdRequestParams request = new AdRequestParams.Builder().build();
		helper.startInterstitial.load(request);
		helper.startInterstitial.setListener(new AdHelper.StartInterstitialListener(helper, StartMain.this));
		
	}
});





findViewById(R.id.share).setOnClickListener(new OnClickListener() 

{
	@Override
	public void onClick(View view) 
	{

		final String application = "Weight Scanner";
		final String applicationURL = "https://play.google.com/store/apps/details?id=com.telmetia";
		final String applicationStatus = application+"\n"+applicationURL;

		Bitmap iconBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.icon);

		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("image/jpeg");
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Quality 100 is the highest JPEG setting; the bytes are buffered in memory and then
		// written to the file.
		iconBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
		// Every share uses the same cache path, so each press overwrites the previous image;
		// createNewFile returning false for an existing file is ignored.
		File f = new File(getCacheDir() + File.separator + "temporary_file.jpg");
		// If creating or writing the file throws, the trace is printed and the handler returns
		// without sharing anything.
		try{f.createNewFile();try(FileOutputStream fo = new FileOutputStream(f)){
		fo.write(bytes.toByteArray());}}
		catch (IOException e){e.printStackTrace();return;}
		// The authority must match a FileProvider declared for the app and the file must lie in a
		// path it exposes, otherwise getUriForFile throws IllegalArgumentException.
		sharingIntent.putExtra(Intent.EXTRA_STREAM,FileProvider.getUriForFile(StartMain.this,"com.telmetia.fileprovider",f));
		// Without this grant the receiving app could not open the content URI.
		sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

		sharingIntent.putExtra(Intent.EXTRA_TITLE, application);
		sharingIntent.putExtra(Intent.EXTRA_SUBJECT, application);
		sharingIntent.putExtra(Intent.EXTRA_TEXT, applicationStatus);
		startActivity(Intent.createChooser(sharingIntent, "Send your image"));
	}
});findViewById(R.id.share1).setOnClickListener(new OnClickListener() 
{
	
	@Override
	public void onClick(View view) 
	{
		
		// Same as the share handler above; a change to one must be repeated in the other.
		final String application = "Weight Scanner";
		final String applicationURL = "https://play.google.com/store/apps/details?id=com.telmetia";
		final String applicationStatus = application+"\n"+applicationURL;
		
		Bitmap iconBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.icon);
		
		
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("image/jpeg");
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		iconBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
		File f = new File(getCacheDir() + File.separator + "temporary_file.jpg");
		try{f.createNewFile();try(FileOutputStream fo = new FileOutputStream(f)){
		fo.write(bytes.toByteArray());}}
		catch (IOException e){e.printStackTrace();return;}
		sharingIntent.putExtra(Intent.EXTRA_STREAM,FileProvider.getUriForFile(StartMain.this,"com.telmetia.fileprovider",f));
		sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

		sharingIntent.putExtra(Intent.EXTRA_TITLE, application);
		sharingIntent.putExtra(Intent.EXTRA_SUBJECT, application);
		sharingIntent.putExtra(Intent.EXTRA_TEXT, applicationStatus);
		startActivity(Intent.createChooser(sharingIntent, "Send your image"));
	}
});

	
	
	
	

}@Override
public void onBackPressed(){
	super.onBackPressed();
	// super.onBackPressed finishes this screen first; CLEAR_TOP with SINGLE_TOP reuses an Exit
	// already in the task and drops the activities above it instead of stacking a new one.
	Intent exitAPP=new Intent(getApplicationContext(),Exit.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
	startActivity(exitAPP);
}
}
