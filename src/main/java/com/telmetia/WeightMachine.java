/*
 * Simulates a thumb-scan weighing. A random weight from 38 to 79 is picked at creation; pressing
 * the thumb view starts a frame animation, a bouncing scan bar, a scan sound, a countdown of
 * weight×100 ms and a background thread that counts the shown value up to the weight, one per 100
 * ms. When the countdown ends, phase becomes 2 and scanFlag 1, the animations stop, touch on the
 * thumb view is disabled and the check/next buttons appear. Lifting the finger while phase is
 * still 1 restarts the activity with a new weight. Back returns to StartMain.
 */
package com.telmetia;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Random;

import unnamed.AdHelper;
import unnamed.AdRequestParams;
import unnamed.ConnectionChecker;
import unnamed.FullScreenAd;

public class WeightMachine extends Activity implements AnimationListener
{ 
   ImageView machineImage;//image view to display animation
   AnimationDrawable frameAnimation;
   TextView thumbView; //thumb place text
   
   /**
    * Set on the UI thread at each count step; being public and static, it outlives this activity
    * instance.
    */
   public static String weightText; //to store weight
   MediaPlayer scanSound,buzzerSound; //mediaplayer to store sound resourse
   FrameLayout frameLayout;
   CountDownTimer t; //count down timer for showing animation	
   int maintimerTimeInMillis;
   Thread progressThread;//thread for showing result
   /**
    * 1 means no scan yet; the first press sets it to 2, so the countdown and the thread are never
    * started twice.
    */
   int scanStage;
   
   
   
   
   LinearLayout scanbar; //to hold scan animation
   static TranslateAnimation scanAnimation; //to set scan bar animation
   
   LinearLayout addLayout;
   TextView statusText; //to show result status
   TextView valueText;//to show weight value
   
   int weight;
   /**
    * Stays 0 until the countdown finishes; ACTION_UP uses it to decide whether to warn.
    */
   int scanFlag = 0;
   
   int rand_min=0,rand_max;
   int SweightReturned=0;
   
   
   AdHelper helper = new AdHelper(); //creating admob pbject
   LinearLayout adLayout,adView;
   TextView mainNext,mainCheck;
    
   /**
    * 1 while scanning, 2 once the countdown has finished; ACTION_UP in phase 1 restarts the
    * screen.
    */
   int phase = 1;
   /**
    * Created while the activity is constructed on the main thread, so runnables posted from the
    * worker thread run on the UI thread.
    */
   final Handler uiHandler = new Handler();
   /**
    * A posted runnable reads this when it runs, not when it is posted.
    */
   private int progressStatus = 0;
   Thread spareThread = new Thread(); //never started
   private static final int INVALID_POINTER_ID = -1;
   
   SharedPreferences settings;
   
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{

		super.onCreate(savedInstanceState);
		AdHelper.prepare(this);
		setContentView(R.layout.activity_weight_machine);
		
		//ADD ADMODS
		if(ConnectionChecker.getInstance(this).isOnline()){
			adLayout = (LinearLayout)findViewById(R.id.admobAD);
			adView = helper.createBanner(this);
			adLayout.addView(adView);
			helper.loadAd(this);
		}
				
		// This player is released and recreated at each scan start.
		scanSound = MediaPlayer.create(getApplicationContext(), R.raw.scanning );
		
		buzzerSound = MediaPlayer.create(getApplicationContext(), R.raw.buzzer );
		
		settings=PreferenceManager.getDefaultSharedPreferences(this);
				
		scanStage=1;
		frameLayout = (FrameLayout)findViewById(R.id.frame_layout);//get id of main frame layout
			
		machineImage=(ImageView)findViewById(R.id.machine); //get the id of animation area
		
		thumbView = (TextView) findViewById(R.id.thumb); //get the id of thumb touch place
		valueText = (TextView) findViewById(R.id.value);
		
		
	    rand_max=80;//generating random answer
		rand_min=38;
		
							
		// nextInt(80 - 38) returns 0 to 41, so the weight is 38 to 79; 80 is never produced.
		weight = new Random().nextInt(rand_max - rand_min) + rand_min; //random value
		SweightReturned=weight;
		statusText=(TextView) findViewById(R.id.text);
		scanbar = (LinearLayout)findViewById(R.id.scanbar);
		addLayout = (LinearLayout) findViewById(R.id.middile_linear_layout);
		
		mainCheck=(TextView)findViewById(R.id.check);
		mainNext=(TextView)findViewById(R.id.next);
		
		valueText.setText(""); 
		
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		
	    // Screen height sets both the thumb area height and the scan bar travel.
	    int height=metrics.heightPixels;
	    
		scanbar.setVisibility(View.INVISIBLE);//hide
		addLayout.setVisibility(View.INVISIBLE);//hide
		
		
				thumbView.setHeight(height/10);//set the height to a tenth of the screen height
				// Integer math: a height of 1920 gives 960 - 480 = 480 px of downward travel.
				scanAnimation = new TranslateAnimation(0 , 0 , 0 ,height/2-height/4 );
				//(fromXDelta,toXDelta,fromYDelta,toYDelta)
				//here x coordinates will remain static
		    	scanAnimation.setDuration(800);
		    	scanAnimation.setFillAfter(true);
		    	// With INFINITE and REVERSE, the bar goes down in 800 ms and back, repeating until
		    	// clearAnimation is called.
		    	scanAnimation.setRepeatCount(Animation.INFINITE);
		    	scanAnimation.setRepeatMode(Animation.REVERSE);
		

			mainCheck.setOnClickListener(new OnClickListener() 
			{
				
			@Override
			public void onClick(View v) 
			{
				scanStage=1;
				
				Intent nextIntentActivity = new Intent(getApplicationContext(),About.class);
				// CLEAR_TOP with SINGLE_TOP reuses an About already in the task rather than
				// creating another.
				nextIntentActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				nextIntentActivity.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(nextIntentActivity);
					
			}});mainNext.setOnClickListener(new OnClickListener() 
			{
				
			@Override
			public void onClick(View v) 
			{
				scanStage=1;	
		
				
				// Result is started first; the full-screen ad request follows on the helper's
				// nextInterstitial.
				Intent nextIntentActivity = new Intent(getApplicationContext(),Result.class);
				nextIntentActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				nextIntentActivity.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(nextIntentActivity);

				 //load the full screen ad and show it once it is ready
				 helper.nextInterstitial = new FullScreenAd(WeightMachine.this);
				 helper.nextInterstitial.setUnitId(helper.nextAdId);
				 AdRequestParams request = new AdRequestParams.Builder().build();
				 helper.nextInterstitial.load(request);
				 helper.nextInterstitial.setListener(new AdHelper.NextInterstitialListener(helper, WeightMachine.this));
					
			}});
			
		
		
		
		//progress thread to show result
		progressThread = new Thread(new Runnable()
	    {
	    	@Override
	      public void run ()
	           {
	           // Count the shown weight up
	           while (progressStatus < weight)
	           {
	           progressStatus++;
	          
	           uiHandler.post(new Runnable()
	           {
	        	   
	        	   @Override
	        	   public void run ()
	           {
	                valueText.setText(""+progressStatus);
	                weightText=valueText.getText().toString();	       
	    			// The font is loaded from assets again at every step.
	    			Typeface custom_font =Typeface.createFromAsset(getAssets(), "textdigit.ttf");	
	    			valueText.setTypeface(custom_font);

	        	}
	           });
	           try
	           {
	            // Sleep for 100 milliseconds
	            Thread.sleep(100);
	           }

	           catch (InterruptedException e)
	           {
	            // ACTION_UP in phase 1 interrupts the thread, which ends it during its sleep.
	            return; //the scan was given up
	           }
	           }

	           }

	    });
		
		
		thumbView.setOnTouchListener(new View.OnTouchListener() 
		{	
			//ontouch listener on thumb place
		    
			@Override
			public boolean onTouch(View v, MotionEvent event) 
			{
								
				// The frame animation starts on every press, but the timer, thread and sound start
				// only when scanStage is 1.
				if(event.getAction() == MotionEvent.ACTION_DOWN)
				{
					machineImage = (ImageView)findViewById(R.id.machine);//image in frame
					
					machineImage.setBackgroundResource(R.drawable.bb);
					
					// The cast requires drawable bb to be an animation list; otherwise a
					// ClassCastException is thrown.
					frameAnimation = (AnimationDrawable) machineImage.getBackground();//get the background value of image
					
					frameAnimation.setOneShot(false);//if true images will load only once
					//when false they will get repeated
					frameAnimation.start();//start the animation

					
					if(scanStage==1)
					{	
				 
						
						scanStage=2;
						// Weight 50 gives 5000 ms.
						maintimerTimeInMillis= weight*100;//timer length from the weight
		    			scanbar.setVisibility(View.VISIBLE);//show aniamtion area
		    			scanbar.startAnimation(scanAnimation);//aniamte object
		    			// A stopped MediaPlayer cannot be started again without preparing it, so a
		    			// fresh player is created instead.
		    			scanSound.release();
		    			scanSound = MediaPlayer.create(getApplicationContext(), R.raw.scanning );
						scanSound.start();
						scanSound.setLooping(false);
					
					
						try
						{
					   		 // onTick is empty; only onFinish matters, so the 1000 ms interval has
					   		 // no visible effect.
					   		 t= new CountDownTimer(maintimerTimeInMillis, 1000) {
					 			public void onTick(long millisUntilFinished)
					 			                 {                }
					 			public void onFinish()
					 			{
					 				t.cancel();
					 				phase = 2;
					 				scanFlag = 1;
					 				scanbar.clearAnimation();
					 				if(scanSound.isPlaying())
					 					
					 				{scanSound.stop();
					 				}
					 				
					 				
					 				scanbar.setVisibility(View.INVISIBLE);
					 				frameAnimation.stop();
					 				machineImage.setBackgroundResource(R.drawable.four);
					 				
					 				// Removing the listener ends all further thumb handling once a
					 				// result is shown.
					 				thumbView.setOnTouchListener(null);
					 				addLayout.setVisibility(View.VISIBLE);
									scanSound.stop();
									buzzerSound.stop();
					 			                   }
					 		   }.start();

	}
					 		
					 		 		   
					 		   
					 		
					
					
					catch(Exception e)
					{
						e.printStackTrace();
					}
					
					progressThread.start();

				
				
				}
			}
		
				
				
					if(event.getAction() == MotionEvent.ACTION_UP)
				{
					
					scanSound.stop();
					scanbar.clearAnimation();
					scanbar.setVisibility(View.INVISIBLE);
					
					
				
					 if( phase == 1)
					
					 {
						 // Lifting early cancels the timer and the counting thread, then replaces
						 // this screen with a new WeightMachine, which draws a new weight.
						 t.cancel();
						 progressThread.interrupt();
		    	  Intent nextIntent = new Intent(getApplicationContext(),WeightMachine.class);
				  startActivity(nextIntent);
				  finish();
					 }
				
				  
				  // While no result has been reached, a toast and a freshly created buzzer player
				  // warn the user.
				  if(scanFlag==0)
				  {
					  frameAnimation.stop();
					  Toast.makeText(getApplicationContext(), "place thumb correctly", Toast.LENGTH_LONG).show();
					  buzzerSound.release();
					  buzzerSound = MediaPlayer.create(getApplicationContext(), R.raw.buzzer );
					  buzzerSound.start();

				  }
				 

				  
				  
				  
				  }
					// Returning true consumes ACTION_DOWN, which is what lets the rest of the
					// gesture, including ACTION_UP, reach this listener.
					return true;
				  
				  }//on touch ends
				  
				  
		});
		

	}//oncreate ens
	
		
	@Override
	protected void onResume() 
	{
		super.onResume();
	}

	
	@Override
	protected void onPause() 
	{
	    super.onPause();
	}
	@Override
	public void onBackPressed()
	{
		// super.onBackPressed finishes this screen, then StartMain is brought forward with
		// CLEAR_TOP and SINGLE_TOP.
		super.onBackPressed();
	   	Intent intent = new Intent(getApplicationContext(),StartMain.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
		
		
		
		
	}

	
	@Override
	public void onAnimationStart(Animation animation) 
	{
	}

	@Override
	public void onAnimationEnd(Animation animation) 
	{
	}

	@Override
	public void onAnimationRepeat(Animation animation) 
	{
	}
		
	}
