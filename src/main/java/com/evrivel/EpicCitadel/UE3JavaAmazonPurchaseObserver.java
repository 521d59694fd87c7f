/*
 * Receives Amazon in-app purchasing callbacks and passes their results to the game through the
 * UE3JavaApp native callbacks, while updating the shared UE3JavaAmazonStore. When the SDK reports
 * it is available, the observer marks the store connected and requests the user ID. The store's
 * item-data and purchase requests later come back here as responses. Each response is handed to
 * its own AsyncTask, so parsing and the native callbacks run in doInBackground rather than on the
 * thread that delivered the callback.
 */
package com.evrivel.EpicCitadel;

import android.os.AsyncTask;

import com.amazon.inapp.purchasing.BasePurchasingObserver;
import com.amazon.inapp.purchasing.GetUserIdResponse;
import com.amazon.inapp.purchasing.Item;
import com.amazon.inapp.purchasing.ItemDataResponse;
import com.amazon.inapp.purchasing.PurchaseResponse;
import com.amazon.inapp.purchasing.PurchasingManager;

import java.util.Map;

/*
 * Receives Amazon IAP responses and forwards the results to the game.
 */
public class UE3JavaAmazonPurchaseObserver extends BasePurchasingObserver 
{
	/**
	 * Game activity that receives the purchase and product-list callbacks; it is also passed to
	 * the base observer as its context.
	 */
	private final UE3JavaApp JavaApp;
	/**
	 * Store whose connection flag gates item and purchase requests; this observer sets that flag
	 * and the store's user ID.
	 */
	private final UE3JavaAmazonStore mStore;

	public UE3JavaAmazonPurchaseObserver(UE3JavaApp InJavaApp, UE3JavaAmazonStore InStore) 
	{
		super(InJavaApp);
		JavaApp = InJavaApp;
		mStore = InStore;
	}

	@Override
	public void onSdkAvailable(final boolean isSandboxMode) 
	{
		if(isSandboxMode == false)
			Logger.LogOut("*********Connected to Amazon Live servers!");
		else
			Logger.LogOut("*********Connected to SDK Tester!");
			
		//Inform the store that we've connected
		mStore.SetConnectionStatus(true);
		// The store is marked connected before the user ID is requested, so store requests can
		// proceed even if the user-ID lookup later fails.
		PurchasingManager.initiateGetUserIdRequest();
	}

	@Override
	public void onGetUserIdResponse(final GetUserIdResponse getUserIdResponse) {
		// Processing, including the call to mStore.SetUserID, moves off the callback thread into
		// the task.
		new GetUserIdAsyncTask().execute(getUserIdResponse);
	}
	
	@Override
	public void onItemDataResponse(final ItemDataResponse itemDataResponse) {
		
		Logger.LogOut("onItemDataResponse received");
		Logger.LogOut("ItemDataRequestStatus" + itemDataResponse.getItemDataRequestStatus());
		Logger.LogOut("ItemDataRequestId" +  itemDataResponse.getRequestId());
		
		// The product list reaches the game from the background task, not from this callback.
		new ItemDataAsyncTask().execute(itemDataResponse);
	}

	@Override
	public void onPurchaseResponse(final PurchaseResponse purchaseResponse) {

		Logger.LogOut("onPurchaseResponse received");
		Logger.LogOut("PurchaseRequestStatus:" + purchaseResponse.getPurchaseRequestStatus());
		
		// The game learns of the purchase outcome only through the task's
		// NativeCallback_PurchaseComplete.
		new PurchaseAsyncTask().execute(purchaseResponse);
	}
	
	private class PurchaseAsyncTask extends AsyncTask<PurchaseResponse, Void, Boolean> {

		@Override
		protected Boolean doInBackground(PurchaseResponse... params) {
			boolean bIsSuccess = false;
			// Only the first argument is read; every execute call in this class passes exactly one
			// response.
			PurchaseResponse purchaseResponse = params[0];
			
			switch (purchaseResponse.getPurchaseRequestStatus()) 
	        {
		        case SUCCESSFUL:
		        {
		        	String Sku = purchaseResponse.getReceipt().getSku();
		        	//Purchase was successful.
		        	String Payload = "{\n\t\"userId\" : \"" + purchaseResponse.getUserId() + "\",\n\t\"purchaseToken\" : \"" + purchaseResponse.getReceipt().getPurchaseToken() + "\"\n}";
		        	// The payload is a two-field JSON object, such as userId u1 and purchaseToken
		        	// t1, with values inserted as-is between quotes.
		        	JavaApp.NativeCallback_PurchaseComplete(true, Sku, Payload);
		        	bIsSuccess = true;
		        }
		        break;

		        case FAILED:
		        	Logger.LogOut("AmazonIAP Error: Purchase failed!");
		        	// Failure statuses send an empty SKU and payload, so the game still gets a
		        	// completion for each handled status.
		        	JavaApp.NativeCallback_PurchaseComplete(false, "", "");
		        break;
		        
		        case INVALID_SKU:
		        	Logger.LogOut("AmazonIAP Error: Invalid SKU!");
		        	JavaApp.NativeCallback_PurchaseComplete(false, "", "");
		        break;
		        // The game is told the purchase did not complete, while the task's own result
		        // counts this status as success.
		        case ALREADY_ENTITLED:
		        	Logger.LogOut("AmazonIAP Error: Item already owned!");
		        	JavaApp.NativeCallback_PurchaseComplete(false, "", "");
		        	bIsSuccess = true;
		        break;
		        	
	        }

			// Statuses not matched above send no callback and return false.
			return bIsSuccess;
		}
		
	}
	
	private class ItemDataAsyncTask extends AsyncTask<ItemDataResponse, Void, Void> {

		@Override
		protected Void doInBackground(ItemDataResponse... params) {

			ItemDataResponse itemDataResponse = params[0];
			
			switch(itemDataResponse.getItemDataRequestStatus())
			{
					
				// Unavailable SKUs are only logged, then control falls through into SUCCESSFUL, so
				// the list is built from the items that were returned.
				case SUCCESSFUL_WITH_UNAVAILABLE_SKUS:
					for(String s : itemDataResponse.getUnavailableSkus())
						Logger.LogOut("Unavailable SKU:" + s);
				case SUCCESSFUL:
				{
					Map<String, Item> products = itemDataResponse.getItemData();
							
					int ProductNum = 0;
					// The four arrays are parallel, and index i describes one product; for
					// example, a map of 3 items fills indices 0 to 2 and leaves ProductNum at 3.
					String[] ids = new String[products.size()];
					String[] names = new String[products.size()];
					String[] descriptions = new String[products.size()];
					String[] prices = new String[products.size()];
					for(String key : products.keySet()) {
						Item item = products.get(key);
						ids[ProductNum] = key;
						names[ProductNum] = item.getTitle();
						descriptions[ProductNum] = item.getDescription();
						prices[ProductNum] = item.getPrice();
						
						ProductNum++;
					}
					JavaApp.NativeCallback_ProcessProductList(ProductNum, ids, names, descriptions, prices);
				}
				break;
				
				case FAILED:
				{
					Logger.LogOut("ERROR: Failed to build list of purchasable products!");
					// On failure the count is zero and the arrays are null rather than empty.
					JavaApp.NativeCallback_ProcessProductList(0, null, null, null, null);
				}
				break;
			}

			return null;
		}
	}
	
	private class GetUserIdAsyncTask extends AsyncTask<GetUserIdResponse, Void, Boolean> {

		@Override
		protected Boolean doInBackground(GetUserIdResponse... params) {

			GetUserIdResponse    getUserIdResponse = params[0];
			// Any status other than SUCCESSFUL leaves the store's current user ID unchanged.
			if (getUserIdResponse.getUserIdRequestStatus() == GetUserIdResponse.GetUserIdRequestStatus.SUCCESSFUL) 
			{
				final String userID = getUserIdResponse.getUserId();
				Logger.LogOut("*********User ID Response: " + userID);
				mStore.SetUserID(userID);
				return true;
			}
			else
			{
				Logger.LogOut("onGetUserIdResponse: Unable to get user ID.");
				return false;
			}
		}
	}
}
