/*
 * Initialises the StartApp and AppLovin SDKs, then each showAllAdds call randomly picks one to
 * show an interstitial, falling back to StartApp when no AppLovin ad is ready.
 */
package com.garmerex.sexy.assass.hot.livewallpaper;

import android.app.Activity;
import android.content.Context;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.util.Random;

public class AllAddManager {
	StartAppAd startAppAd;
	Context context;
	Activity activity;
	public AllAddManager(Activity act,Context _context) {
		 this.activity=act;
		 this.context=_context.getApplicationContext();
		 StartAppSDK.init(context, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", false);
		startAppAd=new StartAppAd(context);
		AppLovinSdk.initializeSdk(_context.getApplicationContext());
	}

	public void showAllAdds(){
		Random rand=new Random();
		// Values 0 or 1 give roughly even odds; 0 means StartApp.
		int val=rand.nextInt(2);
		try {
			if(val==0){
				startAppAd.showAd();
				// Reloading after showing readies the next StartApp ad.
				startAppAd.loadAd();
			}else{
				if(AppLovinInterstitialAd.isAdReadyToDisplay(activity)){
					AppLovinInterstitialAd.show(activity);
					}else{
						startAppAd.showAd();
						startAppAd.loadAd();
					}
			}
						
			
		} catch (Exception e) {
			// Exceptions from either SDK are logged and swallowed here.
			e.printStackTrace();
		}
	}
}
