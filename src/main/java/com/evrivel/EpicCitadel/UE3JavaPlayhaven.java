/*
 * Shows PlayHaven placements full screen for the game. initPlayHaven configures the SDK and sends
 * an open request once. showPlacement works only after that: it preloads a placement with this
 * object as its listener, and contentLoaded then launches the full-screen activity unless display
 * was switched off through setEnabled. Init must run first, because it sets the activity that
 * every SDK call uses.
 */
package com.evrivel.EpicCitadel;

import android.os.Bundle;

import com.playhaven.android.Placement;
import com.playhaven.android.PlacementListener;
import com.playhaven.android.PlayHaven;
import com.playhaven.android.PlayHavenException;
import com.playhaven.android.req.OpenRequest;
import com.playhaven.android.view.FullScreen;
import com.playhaven.android.view.PlayHavenView;

public class UE3JavaPlayhaven implements PlacementListener {

    /**
     * Static instance holder; nothing in this class assigns it.
     */
    public static UE3JavaPlayhaven PlayhavenSupport;

	private UE3JavaApp mGameActivity = null;

    private boolean bInitialized = false;
    /**
     * Only the latest placement is kept, and each showPlacement call replaces it.
     */
    private Placement placement = null;
    private boolean bIsEnabled = true;


	public UE3JavaPlayhaven()
	{
	}
	
	public void Init(UE3JavaApp InActivity)
	{
		mGameActivity = InActivity;
	}

    public void contentLoaded( Placement placement )
    {
        // Disabling stops only the display step; preloading still happens.
        if ( bIsEnabled )
        {
            mGameActivity.startActivity(FullScreen.createIntent(mGameActivity, placement));
        }
    }

    public void contentFailed( Placement placement, PlayHavenException e )
    {
        Logger.LogOut( "Playhaven content failed... " + e.getMessage() );
    }

    public void contentDismissed( Placement placement, PlayHavenView.DismissType type, Bundle data )
    {
        Logger.LogOut( "Playhaven content dimissed... " );
    }

    public void initPlayHaven()
	{
		Logger.LogOut( "initPlayHaven" );

        if(bInitialized == false)
        {
            try
            {
                PlayHaven.configure(mGameActivity, "YOUR_PLAYHAVEN_TOKEN", "YOUR_PLAYHAVEN_SECRET");

                //Send the open request.
                OpenRequest open = new OpenRequest();
                open.send(mGameActivity);

                // The flag is set only after configure and the open request both finish without an
                // exception, so a failed attempt can be retried.
                bInitialized = true;
            }
            catch (PlayHavenException e)
            {
            	// Only PlayHavenException is caught, and it is reported and then ignored.
            	Logger.ReportException("Couldn't initialize playhaven", e);
            }
        }
	}

    public void showPlacement( final String placementId )
    {
        if ( bInitialized )
        {
            // Each call creates a new Placement, so showing the same ID twice preloads it twice.
            placement = new Placement(placementId);
            placement.setListener(this);
            placement.preload(mGameActivity);
        }
        else
        {
            Logger.LogOut( "Trying to show playhave placement, but playhaven hasn't been initialized..." );
        }
    }

    public void setEnabled(boolean bEnabled ){
    	bIsEnabled = bEnabled;
    }

}
