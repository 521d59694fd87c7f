/*
 * Wraps the Vungle publisher SDK for video ads. onAppCreate gets the shared VunglePub, initialises
 * it and registers this object as its event listener. Until then vunglePub is null, and resume,
 * pause, playAd and isAdAvailable do nothing or return false. Only the video-view event reaches
 * the game; the other events are just logged.
 */
package com.evrivel.EpicCitadel;

import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

public class UE3JavaVungle  implements EventListener
{

	public static UE3JavaVungle VungleSupport;
	
	
	private UE3JavaApp mGameActivity = null;
	
	private VunglePub vunglePub = null;
	
	
	//Class infrastructure
	public UE3JavaVungle()
	{
	}
	
	public void Init(UE3JavaApp InActivity)
	{
		mGameActivity = InActivity;
	}
	
	/**
	 * Init must run first, because mGameActivity is passed to the SDK's init.
	 */
	public void onAppCreate()
	{
		Logger.LogOut("vungle onAppCreate");
		vunglePub = VunglePub.getInstance();
	    vunglePub.init(mGameActivity, "YOUR_VUNGLE_APP_ID");
	    vunglePub.setEventListener(this);
	    Logger.LogOut("vungle onAppCreate finished");
	}

	public void onAppResume()
	{
	    Logger.LogOut("vungle onAppResume");
		if(vunglePub != null)
		{
			vunglePub.onResume();
		}
	}
	
	public void onAppPause()
	{
		Logger.LogOut("vungle onAppPause");
		if(vunglePub != null)
		{
			vunglePub.onPause();
		}
	}
	
	public void playAd()
	{
		if(vunglePub != null)
		{
			vunglePub.playAd();
		}
	}
	
	/**
	 * Returns false before onAppCreate; afterwards it reports whether a cached ad is ready.
	 */
	public boolean isAdAvailable()
	{
		if(vunglePub != null)
		{
			return vunglePub.isCachedAdAvailable();
		}
		
		return false;
	}
	
	@Override
    public void onAdEnd(boolean wasCallToActionClicked) {
        Logger.LogOut("vungle onAdEnd " + wasCallToActionClicked);
	}
	
	@Override
    public void onAdStart() {
        Logger.LogOut("vungle onAdStart");
	}
	
	@Override
    public void onAdUnavailable(String reason) {
        Logger.LogOut("vungle onAdUnavailable " + reason);
	}

	@Override
    public void onCachedAdAvailable() {
        Logger.LogOut("vungle onCachedAdAvailable");
	}
	
	@Override
	 public void onVideoView(boolean isCompletedView, int watchedMillis, int videoMillis) {
        Logger.LogOut("vungle onVideoView " + isCompletedView);
		// Only whether the video was watched to the end is passed on; watchedMillis and
		// videoMillis are ignored.
		mGameActivity.NativeCallback_VungleAdWatched( isCompletedView );
	}
}
