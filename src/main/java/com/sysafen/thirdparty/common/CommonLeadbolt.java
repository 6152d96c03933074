/*
 * Starts the AppTracker advertising SDK once per process and fans its callbacks out to listeners
 * for each ad format. The first constructed instance becomes the shared one returned by
 * getInstance. It reads the API key and enable flags from app metadata, registers its two internal
 * listeners with AppTracker and starts the session, recording success in m_configured. The module
 * listener routes callbacks by location string to the interstitial or rewarded listener, and the
 * native listener forwards to the banner listener, in each case only if one has been registered
 * through the setters.
 */
package com.sysafen.thirdparty.common;

import com.apptracker.android.listener.AppModuleListener;
import com.apptracker.android.nativead.ATNativeAd;
import com.apptracker.android.nativead.ATNativeAdCollection;
import com.apptracker.android.nativead.ATNativeListener;
import com.apptracker.android.track.AppTracker;
import com.sysafen.enhance.Enhance;
import com.sysafen.enhance.sdks.implementation.CommonSdk;
import com.sysafen.enhance.sdks.implementation.InterstitialAdSdk;
import com.sysafen.enhance.sdks.implementation.OverlayAdSdk;
import com.sysafen.enhance.sdks.implementation.RewardedAdSdk;

public class CommonLeadbolt extends CommonSdk
{
	public static final String SDK_ID = "leadbolt";
	public static final String SDK_NAME = "Leadbolt";
	public static final String SDK_VERSION = "8.3.0";
	
	
	/**
	 * Set only by the first constructor call and never cleared, so instances created later are not
	 * returned by getInstance.
	 */
	private static CommonLeadbolt 			m_instance;
	/**
	 * Stays false when metadata is missing, when startup throws, or for any instance after the
	 * first.
	 */
	private boolean							m_configured;
	
	private String 							apiKey;
	
	private AppModuleListener 				interstitialListener;
	private AppModuleListener 				rewardedListener;
	
	/**
	 * Routes by location: "inapp" goes to the interstitial listener and "video" to the rewarded
	 * one. Any other location, or one whose listener is unset, is dropped. The fields are read
	 * when each callback arrives, so a listener set after startup still receives later events.
	 */
	private AppModuleListener 				leadboltListener = new AppModuleListener()
	{
		@Override
		public void onModuleLoaded(String location) {
			if (interstitialListener != null && location.equals("inapp")) {
				interstitialListener.onModuleLoaded(location);
			}
			else if (rewardedListener != null && location.equals("video")) {
				rewardedListener.onModuleLoaded(location);
			}
		}

		@Override
		public void onModuleFailed(String location, String error, boolean ondemand) {
			if (interstitialListener != null && location.equals("inapp")) {
				interstitialListener.onModuleFailed(location, error, ondemand);
			}
			else if (rewardedListener != null && location.equals("video")) {
				rewardedListener.onModuleFailed(location, error, ondemand);
			}
		}

		@Override
		public void onModuleClosed(String location, boolean isLoaded) {
			if (interstitialListener != null && location.equals("inapp")) {
				interstitialListener.onModuleClosed(location, isLoaded);
			}
			else if (rewardedListener != null && location.equals("video")) {
				rewardedListener.onModuleClosed(location, isLoaded);
			}
		}

		@Override
		public void onModuleClicked(String location) {
			if (interstitialListener != null && location.equals("inapp")) {
				interstitialListener.onModuleClicked(location);
			}
			else if (rewardedListener != null && location.equals("video")) {
				rewardedListener.onModuleClicked(location);
			}
		}

		@Override
		public void onModuleCached(String location) {
			if (interstitialListener != null && location.equals("inapp")) {
				interstitialListener.onModuleCached(location);
			}
			else if (rewardedListener != null && location.equals("video")) {
				rewardedListener.onModuleCached(location);
			}
		}

	};
	
	private ATNativeListener 				bannerNativeListener;
	/**
	 * Forwards only while a banner listener is set; native-ad results arriving before
	 * setBannerNativeListener are discarded.
	 */
	private ATNativeListener				nativeListener = new ATNativeListener()
	{	
		public void onAdsLoaded(ATNativeAdCollection ads) { 
			if (bannerNativeListener != null) {
				bannerNativeListener.onAdsLoaded(ads);	
			}
		}

		public void onAdsFailed(String adsFailedMessage) { 
			if (bannerNativeListener != null) {
				bannerNativeListener.onAdsFailed(adsFailedMessage);	
			}
		}

		public void onAdClicked(ATNativeAd clickedAd) { 
			if (bannerNativeListener != null) {
				bannerNativeListener.onAdClicked(clickedAd);
			}
		}
	};

	public CommonLeadbolt()
	{
		// Later instances skip all setup and keep m_configured false.
		if (m_instance == null)
		{
			m_instance = this;

			this.apiKey = Enhance.getStringMetadata("fgl.leadbolt.api_key");
			// Setup needs an API key plus at least one of the interstitial, banner or rewarded
			// flags; with a key but all three flags false, no session is started.
			if (this.apiKey == null || (!InterstitialAdSdk.getBooleanMetadata("fgl.leadbolt.interstitial.enabled") 
					&& !OverlayAdSdk.getBooleanMetadata("fgl.leadbolt.banner.enabled") 
					&& !RewardedAdSdk.getBooleanMetadata("fgl.leadbolt.rewarded.enabled")))
			{
				this.logDebug("not configured");
				return;
			}
			
			Enhance.getForegroundActivity();
			try 
			{
				this.logDebug("initialize SDK");
				
				AppTracker.setNativeListener(nativeListener);
				AppTracker.setModuleListener(leadboltListener);
				
				AppTracker.startSession(Enhance.getApplicationContext(), this.apiKey, AppTracker.DISABLE_AUTO_CACHE);
				
				// Reached only if startSession returns without throwing.
				m_configured = true;
				return ;
			} 
			catch (Exception ex)
			{
				this.logError("exception in Leadbolt: " + ex.toString(), ex);
			}
			catch (Error er)
			{
				this.logError("error in Leadbolt: " + er.toString(), er);
			}
		}
	}
	
	public void setInterstitialListener(AppModuleListener interstitialListener)
	{
		this.interstitialListener = interstitialListener;
	}
	
	public void setRewardedListener(AppModuleListener rewardedListener)
	{
		this.rewardedListener = rewardedListener;
	}
	

	public boolean isConfigured()
	{
		return m_configured;
	}
	
	public String getSdkName()
	{
		return SDK_NAME;
	}

	public String getSdkVersion()
	{
		return SDK_VERSION;
	}

	public String getSdkId()
	{
		return SDK_ID;
	}


	/**
	 * Null until the first constructor call; after that it returns that first instance even if it
	 * failed to configure, so callers should check isConfigured.
	 */
	public static CommonLeadbolt getInstance()
	{
		return m_instance;
	}
	
	public void setBannerNativeListener(ATNativeListener listener)
	{
		bannerNativeListener = listener;
	}
	
}
