/*
 * Takes two names, derives a percentage score and one trait word for each name, and passes them to
 * the result screen. The pairing type arrives as the "type" extra (FM, FF or MM). It selects both
 * the field labels in onCreate and the scoring formula in calc. A click on the calculate button
 * reads and strips the names, scores them and starts Result with the values as extras. Two
 * counters in the "LoveTester" preferences control how often the interstitial ad runs and when the
 * rating dialog appears.
 */
package com.melrorio.love.meter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TableLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Calculator extends Activity implements View.OnClickListener{
	EditText eText1;
	EditText eText2;
	/**
	 * Names with spaces removed, set in onClick before calc reads them, so calc depends on that
	 * order.
	 */
	String stext1;
	String stext2;
	ImageButton calcButton;
	ImageButton backButton;
	String type;
	TextView text1;
	TextView text2;
	
	private InterstitialAd interstitial;
	
	private void showInterstitial(){
		if (interstitial.isLoaded()){
			interstitial.show();
		}
	}
	
	/**
	 * Folds the uppercased characters into a running product, so the score ignores case, and maps
	 * the product through a sine onto 0 to 1000. Example "AB": 3*65=195, then 196*66=12936;
	 * sin(12.936) is about 0.362, giving 0.681 and a score of 680. Long names overflow int, which
	 * wraps silently and still yields a value.
	 */
	public int calcFM(String s){
		int i;
		int cal = 2;
		s = s.toUpperCase();
		for(i=0; i<s.length(); i++){
		cal = (cal+1) * s.charAt(i);	
		}
		return ((int) ((Math.sin((double)cal/1000)*0.5 + 0.5)*1000));
		}

	/**
	 * Same scheme as calcFM, but it adds 2 at each step and uses cosine, so the same names score
	 * differently for this type.
	 */
	public int calcFF(String s){
		int i;
		int cal = 2;
		s = s.toUpperCase();
		for(i=0; i<s.length(); i++){
		cal= (cal+2) * s.charAt(i);	
		}
		return ((int) ((Math.cos((double)cal/1000)*0.5 + 0.5)*1000));
		}

	/**
	 * Subtracts 1 at each step; this is the same fold calcSingleName uses, scaled to 1000 instead
	 * of 10.
	 */
	public int calcMM(String s){
		int i;
		int cal = 2;
		s = s.toUpperCase();
		for(i=0; i<s.length(); i++){
		cal= (cal-1) * s.charAt(i);	
		}
		return ((int) ((Math.sin((double)cal/1000)*0.5 + 0.5)*1000));
		}
	
	/**
	 * Picks one of the ten traits from the calcMM fold scaled to 0..10. Example "AB": 1*65=65,
	 * then 64*66=4224; sin(4.224) is about -0.883, giving 0.058, so index 0, "strength". Index 10
	 * comes only from a sine of exactly 1, and the fallback text covers that case.
	 */
	public String calcSingleName(String s){
		String behaviour [] = {"strength", "intelligence", "wisdom", "beauty", "humor", "fidelity", "courage", "endurance", "sociability", "luck"};
		int    i;
		int    cal = 2;
		int    num;
		
		s = s.toUpperCase();
		for(i=0; i<s.length(); i++){
		  cal = (cal-1) * s.charAt(i);	
		  }
		num = ((int) ((Math.sin((double)cal/1000)*0.5 + 0.5)*10));
		
		       
		if (num<behaviour.length) {
			return (behaviour[num]);
		} else return ("wake up ... the matrix has you");
	}

	

	/**
	 * Joins both names before scoring, so swapping them can change the result. A type other than
	 * the three codes keeps the default 420. The float return makes the caller's division by 10
	 * keep one decimal.
	 */
	public float calc(){
		int score=420;
	    if(type.equals("FM")) score = calcFM(stext1+stext2);
	    if(type.equals("FF")) score = calcFF(stext1+stext2);
	    if(type.equals("MM")) score = calcMM(stext1+stext2);
	    return score;	
        }

	
	public void onCreate(Bundle savedInstanceState)
    {
        
    	/* Hide Title Bar on Top*/
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
    	/* Hide Notification Bar*/
    	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,     
   		WindowManager.LayoutParams.FLAG_FULLSCREEN);
    	// The window feature and fullscreen flag come first, because a feature cannot be requested
    	// once content has been added.
    	super.onCreate(savedInstanceState);
    	
    	// The banner is built before the layout exists and is attached only after setContentView,
    	// since its container is looked up from that layout.
    	AdView adView = new AdView(this);
    	adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
    	adView.setAdSize(AdSize.BANNER);

    	setContentView(R.layout.calculator);

    	TableLayout adLayout = (TableLayout) findViewById(R.id.AdMobTabLay1);
    	adLayout.addView(adView);
    	AdRequest bannerRequest = new AdRequest.Builder().build();
    	adView.loadAd(bannerRequest);
    	
    	// Makes the ad container and its children unable to take focus.
    	adLayout.setFocusable(false); 
    	for(int i=0; i<adView.getChildCount();i++) 
    	{ 
    		adView.getChildAt(i).setFocusable(false); 
    		}
    	
    	
        text1 = (TextView) findViewById(R.id.textView1);
    	text2 = (TextView) findViewById(R.id.textView2);
    	eText1 = (EditText) findViewById(R.id.editText1);
    	eText2 = (EditText) findViewById(R.id.editText2);
    	calcButton = (ImageButton) findViewById(R.id.calcButton);
    	calcButton.setOnClickListener(this);
    	backButton = (ImageButton) findViewById(R.id.backButtonC);
    	backButton.setOnClickListener(this);
    	// Expects the "type" extra from the menu screen. An unknown code leaves the label texts
    	// from the layout unchanged.
    	Bundle extras = getIntent().getExtras(); 
        type = extras.getString("type");
        if (type.equals("FM")) {
    			text1.setText(getString(R.string.girlText));
    			text2.setText(getString(R.string.boyText));
    		    }
        if (type.equals("FF")) {
    			text1.setText(getString(R.string.girlText));
    			text2.setText(getString(R.string.girlText));
    		    }
        if (type.equals("MM")) {
    			text1.setText(getString(R.string.boyText));
    			text2.setText(getString(R.string.boyText));
    		    }
        
        // Loaded once per screen. showInterstitial shows it only if loading has finished, otherwise
        // that chance is skipped.
        interstitial = new InterstitialAd(this);

		// Set the adUnitId
		interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
	    
	    AdRequest adRequest = new AdRequest.Builder().build();

	    // Load the interstitial ad.
	    interstitial.loadAd(adRequest);
    }

    public void onClick(View v)
	{
	   
	    switch (v.getId())
	    {
	     case R.id.calcButton:
	    	 stext1 = eText1.getText().toString();
	    	 stext2 = eText2.getText().toString();
	    	 
	    	 // Removes every space, so a name made only of spaces counts as empty and no result is
	    	 // started.
	    	 stext1 = stext1.replaceAll(" ", "");
	    	 stext2 = stext2.replaceAll(" ", "");
	    	 
	    	 if ((stext1.length()>0) && (stext2.length()>0)) { 
	    		 Intent resultIntent = new Intent(this, Result.class);    	
	    		 resultIntent.putExtra("name1", stext1);
	    		 resultIntent.putExtra("name2", stext2);
	    		 
	    		 resultIntent.putExtra("prop1", calcSingleName(stext1));
	    		 resultIntent.putExtra("prop2", calcSingleName(stext2));
	    		 
	    		 
	    		 // Float division gives one decimal, for example 680 becomes "68.0%".
	    		 resultIntent.putExtra("result", calc()/10+"%");
	    		 
	    		 // Wait x-times before calling Interstitial AD
	    		 SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
	    	     // The default of 4 makes the first calculation try the interstitial, and after
	    	     // that every fourth one tries it (stored counts 8, 12 and so on). The counter
	    	     // advances even when no ad was ready.
	    	     int calcCount = settings.getInt("LTCalced", 4);
	    	     if (calcCount%4 == 0 ) {
		    	    showInterstitial();
	    	     }
	  
	    		       calcCount = calcCount+1;
	    		       SharedPreferences.Editor editor = settings.edit();
	    		       editor.putInt("LTCalced", calcCount);
	    		       editor.commit();	     
	    	         
	    	   startActivity(resultIntent); 	 
	    	 }
	    break;
	    	 
	       
	    case R.id.backButtonC:	 
	     // Closes this screen and returns to the screen that started it.
	     super.finishFromChild(this);
	    break;
	    }
	}
    
    
 // START - Rate App  
    public static final String PREFS_NAME = "LoveTester";

    public static final String RATE_URL = "market://details?id=com.example.lovemeter";
    
    @Override
   	public void onResume() {
   	super.onResume();
   	    
   	SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
   	       // Counts every resume, including returns from Result, starting at 1. The dialog shows
   	       // only when the stored value is exactly 10, so once, and the count keeps rising after
   	       // that.
   	       int used = settings.getInt("LTUsed", 1);
   	       if (used==10) showDialog(DIALOG_RATE);
   	       used+=1;
   	       SharedPreferences.Editor editor = settings.edit();
   	       editor.putInt("LTUsed", used);
   	       editor.commit();
   }

	public static final int DIALOG_RATE = 0;

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;

		// Any other id returns null.
		switch (id) {
		case DIALOG_RATE:
			dialog = new AlertDialog.Builder(this)
		    .setTitle("Do you want to rate this App? :-)")
			.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
								
					Intent rateIntent = new Intent();  
					rateIntent.setAction(android.content.Intent.ACTION_VIEW);  
					rateIntent.addCategory(Intent.CATEGORY_BROWSABLE);
					rateIntent.setData(Uri.parse(RATE_URL));
					startActivity(rateIntent);

                     
				}
			})
			.setNegativeButton("No", new DialogInterface.OnClickListener() {
				// The dialog closes by itself. It is never offered again, because the resume
				// counter has already passed 10.
				public void onClick(DialogInterface dialog, int whichButton) {
                    
				}
			})
			.create();				
		}

		return dialog;
	}
	// STOP - Rate App	

	
   
    
}
