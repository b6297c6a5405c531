/*
 * Shows the start menu with a banner ad and three pairing buttons. Each button starts Calculator
 * with a "type" extra of FM, FF or MM, and Calculator uses it to pick its field labels and scoring
 * formula. That code is the only data passed on.
 */
package com.melrorio.love.meter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TableLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class LoveTester extends Activity implements View.OnClickListener
{
 

	   public void onClick(View v){
		// One intent is built per click but started only for the three known buttons; other views
		// do nothing.
		Intent calculatorIntent = new Intent(this, Calculator.class);
		
		switch (v.getId()){
		  case R.id.fmButton:
		    calculatorIntent.putExtra("type", "FM");
		    startActivity(calculatorIntent);
		  break;
		  
	         case R.id.ffButton:
	            calculatorIntent.putExtra("type", "FF");
	            startActivity(calculatorIntent);
	            
	          break;  
		  
		  case R.id.mmButton:
 		   calculatorIntent.putExtra("type", "MM");
 		   startActivity(calculatorIntent);
 		  
 		  break;
		}
	}
	   
  /**
   * Title and fullscreen settings come before super.onCreate and setContentView, because window
   * features must be requested before content is added. The banner joins the ad table only after
   * setContentView makes that table findable.
   */
  public void onCreate(Bundle savedInstanceState)
    {
    
    	
    	/* Hide Title Bar on Top*/
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
    	/* Hide Notification Bar*/
    	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,     
           WindowManager.LayoutParams.FLAG_FULLSCREEN);
    	super.onCreate(savedInstanceState);
    
      
    	AdView adView = new AdView(this);
    	adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
    	adView.setAdSize(AdSize.BANNER);
    	
    	setContentView(R.layout.menu);
    	
    	TableLayout adLayout = (TableLayout) findViewById(R.id.AdMobTabLay1);
    	adLayout.addView(adView);
    	
    	AdRequest adRequest = new AdRequest.Builder().build();
    	adView.loadAd(adRequest);
    	
    	ImageButton fmButton = (ImageButton) findViewById(R.id.fmButton);
		ImageButton ffButton = (ImageButton) findViewById(R.id.ffButton); 
		ImageButton mmButton = (ImageButton) findViewById(R.id.mmButton);                        
       
        fmButton.setOnClickListener(this);
        ffButton.setOnClickListener(this);
        mmButton.setOnClickListener(this);
   
    }
  
    

}
