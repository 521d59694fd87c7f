/*
 * Base for store back ends: Init keeps the game activity in mGameActivity for subclasses, and
 * UE3JavaApp calls Init right after building one, then forwards activity results and its own
 * destruction to it.
 */
package com.evrivel.EpicCitadel;

import android.content.Intent;

public abstract class UE3JavaStore
{
	protected UE3JavaApp mGameActivity = null;

	public void Init(UE3JavaApp InActivity)
	{
		mGameActivity = InActivity;
	}

	public abstract void CreateStore(String ProductKey, String[] ProductIDs, boolean[] bConsumable);

	public abstract boolean CanMakePurchases();

	public abstract void RequestPurchase(String Product, String Nonce, boolean bConsume);

	public abstract void OnAppActivityResult(int requestCode, int resultCode, Intent data);

	public abstract void onDestroy();
}
