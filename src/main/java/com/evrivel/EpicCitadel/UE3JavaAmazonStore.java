/*
 * Amazon-backed store for the game. Init registers a purchase observer, which later sets the
 * connection flag and user ID through SetConnectionStatus and SetUserID once the SDK is available.
 * CreateStore and RequestPurchase post work to the UI thread and issue Amazon requests only while
 * connected. Their results arrive asynchronously at the observer, not as return values.
 */
package com.evrivel.EpicCitadel;

import android.content.Intent;

import com.amazon.inapp.purchasing.PurchasingManager;

import java.util.HashSet;
import java.util.Set;

public class UE3JavaAmazonStore extends UE3JavaStore
{
	private UE3JavaAmazonPurchaseObserver mObserver;
	private boolean mIsConnected = false;
	private String mUserID = "";
	
	@Override
	public void Init(UE3JavaApp InActivity)
	{
		Logger.LogOut("*********Initing UE3JavaAmazonStore!");
		super.Init(InActivity);
		mObserver = new UE3JavaAmazonPurchaseObserver(InActivity, this);
		PurchasingManager.registerObserver(mObserver);

	}
	
	@Override
	public void CreateStore(String ProductKey, final String[] ProductIDs, boolean[] bConsumable)
	{
		// The connection check runs inside the posted Runnable, so it reads the flag when the UI
		// thread runs it, not when CreateStore was called.
		mGameActivity.runOnUiThread(new Runnable() {
			public void run() 
			{
				if(mIsConnected)
				{
					Set<String> SkuSet = new HashSet<String>();
					
					// Duplicate IDs collapse in the set, so each SKU is requested once; ProductKey
					// and bConsumable are not used.
					for(int Product=0; Product<ProductIDs.length; Product++)
					{
						SkuSet.add(ProductIDs[Product]);
					}
					
					Logger.LogOut("*********Retrieving list of products in UE3JavaAmazonStore!");
					// The answer arrives later in the observer's onItemDataResponse.
					PurchasingManager.initiateItemDataRequest(SkuSet);
				}
				else
				{
					Logger.LogOut("Not connected to Amazon IAP! Cannot create store!");
				}
				
			}
		});
	}
	
	@Override
	public boolean CanMakePurchases()
	{
		// This returns true whether or not the store is connected; RequestPurchase checks the
		// connection itself.
		return true;
	}
	
	@Override
	public void RequestPurchase(final String Product, String Nonce, boolean bConsume)
	{
		mGameActivity.runOnUiThread(new Runnable() {
			public void run() 
			{
				if(mIsConnected)
				{
					Logger.LogOut("Requesting Amazon purchase of " + Product);
					// The outcome arrives in onPurchaseResponse, which reports it to the game.
					PurchasingManager.initiatePurchaseRequest(Product);
				}
				else
				{
					Logger.LogOut("Not connected to Amazon IAP! Cannot make purchase!");
					mGameActivity.NativeCallback_ProcessProductList(0, null, null, null, null);
				}
				
			}
		});
	}
	
	@Override
	public void OnAppActivityResult(int requestCode, int resultCode, Intent data)
	{
		//Purchase responses are received directly in the UE3JavaAmazonPurchaseObserver
		//and do not need to be intercepted here.
	}
	
	public void SetConnectionStatus(boolean Connected)
	{
		mIsConnected = Connected;
	}

	public void SetUserID(String UserID)
	{
		mUserID = UserID;
	}
	
	@Override
	public void onDestroy()
	{
		// Clears the connection state and user ID; the observer stays registered.
		if(mIsConnected)
		{
			mIsConnected = false;
			mUserID = "";
		}
	}
}
