/*
 * Shows the outcome built by Calculator and lets the user share it on Facebook. onCreate reads the
 * extras name1, name2, prop1, prop2 and result, writes the trait text and the percentage into
 * separate views, and stores a share title and description in fields. postOnFacebook, run from the
 * share button, opens the feed dialog with those fields, so it depends on onCreate having filled
 * them. This activity also listens for the dialog's outcome and shows a toast for each case.
 */
package com.melrorio.love.meter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class Result extends Activity implements View.OnClickListener, Facebook.DialogListener {
	TextView res;
	ImageButton backButton;
	ImageButton facebookButton;

	// START Facebook
	private Facebook facebookClient;

	// just fill in you api id here
	private final String APP_API_ID = "YOUR_FACEBOOK_APP_ID";
	
	private final String FB_LINK = "https://market.android.com/details?id=com.example.lovemeter";
	private final String FB_PICTURE = "http://images.example/data/uploads/512grafik3.png";
	/**
	 * Set in onCreate from the extras and read by postOnFacebook.
	 */
	private       String FBdescription;
	private       String FBname;
	private       String FBcaption = "Find your true love with Love Meter for Android!"; 
	
	private void postOnFacebook() {
		// A new client is created on every tap of the share button.
		facebookClient = new Facebook(APP_API_ID);
		Bundle parameters = new Bundle();
		parameters.putString("link", FB_LINK);
		parameters.putString("picture", FB_PICTURE);
		parameters.putString("name", FBname);
		parameters.putString("caption", FBcaption);
		parameters.putString("description", FBdescription);
		// Passing this as the listener sends completion, cancel and errors to the callbacks below.
		facebookClient.dialog(this, "feed", parameters, this);
	}
    // STOP Facebook
	
	
	public void onCreate(Bundle savedInstanceState) {
		
		/* Hide Title Bar on Top*/
    	    requestWindowFeature(Window.FEATURE_NO_TITLE);
    	    /* Hide Notification Bar*/
    	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,     
    		               WindowManager.LayoutParams.FLAG_FULLSCREEN);
    	    super.onCreate(savedInstanceState);
    	
    	    setContentView(R.layout.result);
    	
        TableLayout adLayout = (TableLayout) findViewById(R.id.AdMobTabLay1);
	    AdView adView = new AdView(this);
    	adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
    	adView.setAdSize(AdSize.BANNER);
		
    	adLayout.addView(adView);
    	
    	AdRequest adRequest = new AdRequest.Builder().build();
    	adView.loadAd(adRequest);
  
    	
		Bundle extras = getIntent().getExtras();
		res = (TextView) findViewById(R.id.Res);

		backButton = (ImageButton) findViewById(R.id.backButton);
		backButton.setOnClickListener(this);

		facebookButton = (ImageButton) findViewById(R.id.facebookButton);
		facebookButton.setOnClickListener(this);

		
		// Example: "anna" and "ben" give "Anna stands for luck.\nBen stands for strength.\nThey fit
		// together to:". The score goes to the separate percent view.
		String resultText = (toTitleCase(extras.getString("name1"))) + 
				" stands for " + extras.getString("prop1")+ ".\n"+
				(toTitleCase(extras.getString("name2"))) + 
				" stands for " + extras.getString("prop2") +
				".\n" +"They fit together to:"; 
		
		// The description adds the percentage, which the on-screen text leaves to its own view.
		FBdescription = resultText + " " + extras.getString("result");
		
		res.setText(resultText);

		((TextView) findViewById(R.id.percent)).setText(extras.getString("result"));
		
		// Example: "anna", "ben" and "68.0%" give "Anna and Ben fit together to 68.0%".
		FBname = (toTitleCase(extras.getString("name1"))) + " and " + 
				(toTitleCase(extras.getString("name2"))) + 
				" fit together to " + extras.getString("result");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		  
		case R.id.facebookButton:
			postOnFacebook();
			break;

		// Any other registered view, which here is only the back button, closes the screen.
		default:
			super.finishFromChild(this);
		}
	}

	/**
	 * Uppercases only the first character and leaves the rest as typed, so "mARIA" becomes
	 * "MARIA"; an empty string becomes "NoName". Names from Calculator arrive non-empty and
	 * without spaces.
	 */
	String toTitleCase(String str) {
		if (str.length() > 0)
	       {
		     str = str.substring(0, 1).toUpperCase() + str.substring(1);
	       } else
	     str = "NoName";
		return str;
	}

	// START - FACEBOOK PART
	
	@Override
	public void onCancel() {		
		Toast.makeText(this, "Not yet? ;-)", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onComplete(Bundle values) {
		Toast.makeText(this, "result shared", Toast.LENGTH_LONG).show();		
	}

	@Override
	public void onError(DialogError e) {
		Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();		
	}

	@Override
	public void onFacebookError(FacebookError e) {
		Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();		
	}
	// END - FACEBOOK PART
	
	
}
