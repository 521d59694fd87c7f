/*
 * Android activity hosting the game: loading the class loads the native UE3 library, onCreate
 * builds an Amazon store and the PlayHaven and Vungle helpers, and later lifecycle events are
 * passed on to them. The native methods carry purchase results, product lists and watched ads back
 * into the engine. onResume, onPause, onActivityResult and onDestroy all rely on onCreate having
 * set mStore and VungleSupport first.
 */
package com.evrivel.EpicCitadel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UE3JavaApp extends Activity
{
	static
	{
		System.loadLibrary("UE3");
	}

	/**
	 * Null until onCreate; as built here it is always the Amazon store.
	 */
	public UE3JavaStore mStore = null;

	public native void NativeCallback_PurchaseComplete(boolean bSuccess, String ProductID, String ReceiptData);

	public native void NativeCallback_ProcessProductList(int NumProducts, String[] ProductIDs, String[] DisplayNames, String[] Descriptions, String[] Prices);

	public native void NativeCallback_VungleAdWatched(boolean bCompleted);

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mStore = new UE3JavaAmazonStore();
		mStore.Init(this);

		UE3JavaPlayhaven.PlayhavenSupport = new UE3JavaPlayhaven();
		UE3JavaPlayhaven.PlayhavenSupport.Init(this);
		UE3JavaPlayhaven.PlayhavenSupport.initPlayHaven();

		UE3JavaVungle.VungleSupport = new UE3JavaVungle();
		UE3JavaVungle.VungleSupport.Init(this);
		UE3JavaVungle.VungleSupport.onAppCreate();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		UE3JavaVungle.VungleSupport.onAppResume();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		UE3JavaVungle.VungleSupport.onAppPause();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		mStore.OnAppActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy()
	{
		mStore.onDestroy();
		super.onDestroy();
	}
}
